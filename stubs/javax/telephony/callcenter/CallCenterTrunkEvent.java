// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

public interface CallCenterTrunkEvent extends CallCenterCallEvent {
	public static final int CALL_CENTER_TRUNK_VALID_EVENT = 317;
	public static final int CALL_CENTER_TRUNK_INVALID_EVENT = 318;

	public CallCenterTrunk getTrunk();
}
