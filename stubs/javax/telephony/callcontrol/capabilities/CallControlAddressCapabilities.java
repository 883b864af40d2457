// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.capabilities;

import javax.telephony.capabilities.AddressCapabilities;

public interface CallControlAddressCapabilities extends AddressCapabilities {
	public boolean canSetForwarding();
	public boolean canGetForwarding();
	public boolean canCancelForwarding();
	public boolean canGetDoNotDisturb();
	public boolean canSetDoNotDisturb();
	public boolean canGetMessageWaiting();
	public boolean canSetMessageWaiting();
}
