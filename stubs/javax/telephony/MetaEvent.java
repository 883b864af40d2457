// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public interface MetaEvent extends Event {
	public static final int META_CALL_STARTING = 128;
	public static final int META_CALL_PROGRESS = 129;
	public static final int META_CALL_ADDITIONAL_PARTY = 130;
	public static final int META_CALL_REMOVING_PARTY = 131;
	public static final int META_CALL_ENDING = 132;
	public static final int META_CALL_MERGING = 133;
	public static final int META_CALL_TRANSFERRING = 134;
	public static final int META_SNAPSHOT = 135;
	public static final int META_UNKNOWN = 136;
}
