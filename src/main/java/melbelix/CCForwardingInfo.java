package melbelix;

import javax.telephony.callcontrol.CallControlForwarding;

/**
 * Holds one forwarding instruction that an address reported.
 */
public class CCForwardingInfo
{
	/**
	 * Holds the reference it was given, null included.
	 */
	CallControlForwarding forwarding;

	public CCForwardingInfo(CallControlForwarding fwd)
	{
		forwarding = fwd;
	}
}
