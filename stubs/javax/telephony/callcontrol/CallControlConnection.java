// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

import javax.telephony.Connection;

/**
 * This stub declares only getCallControlState; JTAPI's interface also declares accept, reject,
 * redirect, addToAddress and park.
 */
public interface CallControlConnection extends Connection {
	public static final int IDLE = 0x50;
	public static final int OFFERED = 0x51;
	public static final int QUEUED = 0x52;
	public static final int ALERTING = 0x53;
	public static final int INITIATED = 0x54;
	public static final int DIALING = 0x55;
	public static final int NETWORK_REACHED = 0x56;
	public static final int NETWORK_ALERTING = 0x57;
	public static final int ESTABLISHED = 0x58;
	public static final int DISCONNECTED = 0x59;
	public static final int FAILED = 0x5A;
	public static final int UNKNOWN = 0x5B;

	public int getCallControlState();
}
