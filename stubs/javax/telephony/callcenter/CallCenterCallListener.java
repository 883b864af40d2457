// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.CallListener;

public interface CallCenterCallListener extends CallListener {
	public void applicationData(CallCenterCallEvent event);
	public void trunkValid(CallCenterTrunkEvent event);
	public void trunkInvalid(CallCenterTrunkEvent event);
}
