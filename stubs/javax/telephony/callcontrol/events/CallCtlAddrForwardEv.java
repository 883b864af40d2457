// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.events;

import javax.telephony.callcontrol.CallControlForwarding;

public interface CallCtlAddrForwardEv extends CallCtlAddrEv {
	public static final int ID = 201;

	public CallControlForwarding[] getForwarding();
}
