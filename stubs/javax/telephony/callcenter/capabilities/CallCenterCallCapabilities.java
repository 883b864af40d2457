// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.capabilities;

import javax.telephony.capabilities.CallCapabilities;

public interface CallCenterCallCapabilities extends CallCapabilities {
	public boolean canConnectPredictive();
	public boolean canHandleApplicationData();
	public boolean canGetTrunks();
}
