// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public interface CallEvent extends Event {
	public static final int CALL_ACTIVE = 101;
	public static final int CALL_INVALID = 102;
	public static final int CALL_EVENT_TRANSMISSION_ENDED = 103;

	public Call getCall();
}
