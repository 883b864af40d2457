// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

/**
 * This stub lacks getObserved, which JTAPI's Ev also declares.
 */
public interface Ev {
	public static final int CAUSE_NORMAL = 100;
	public static final int CAUSE_UNKNOWN = 101;
	public static final int CAUSE_CALL_CANCELLED = 102;
	public static final int CAUSE_DEST_NOT_OBTAINABLE = 103;
	public static final int CAUSE_INCOMPATIBLE_DESTINATION = 104;
	public static final int CAUSE_LOCKOUT = 105;
	public static final int CAUSE_NEW_CALL = 106;
	public static final int CAUSE_RESOURCES_NOT_AVAILABLE = 107;
	public static final int CAUSE_NETWORK_CONGESTION = 108;
	public static final int CAUSE_NETWORK_NOT_OBTAINABLE = 109;
	public static final int CAUSE_SNAPSHOT = 110;

	public static final int META_CALL_STARTING = 128;
	public static final int META_CALL_PROGRESS = 129;
	public static final int META_CALL_ADDITIONAL_PARTY = 130;
	public static final int META_CALL_REMOVING_PARTY = 131;
	public static final int META_CALL_ENDING = 132;
	public static final int META_CALL_MERGING = 133;
	public static final int META_CALL_TRANSFERRING = 134;
	public static final int META_SNAPSHOT = 135;
	public static final int META_UNKNOWN = 136;

	public int getID();
	public int getCause();
	public int getMetaCode();
	public boolean isNewMetaEvent();
}
