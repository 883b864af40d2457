// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.CallCenterAddress;

/**
 * What the switch knows about how a call arrived. Each getter gives null when there is nothing.
 */
public interface LucentCallInfo {

	public ACDAddress getDeliveringACDAddress();

	public CallCenterAddress getDistributingAddress();

	public LookaheadInfo getLookaheadInfo();

	public OriginalCallInfo getOriginalCallInfo();

	public UserEnteredCode getUserEnteredCode();

	public UserToUserInfo getUserToUserInfo();
}
