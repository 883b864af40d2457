// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.events;

import javax.telephony.callcenter.CallCenterTrunk;

public interface CallCentTrunkEv extends CallCentCallEv {
	public CallCenterTrunk getTrunk();
}
