// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.capabilities;

import javax.telephony.capabilities.AddressCapabilities;

public interface CallCenterAddressCapabilities extends AddressCapabilities {
	public boolean canAddCallObserver(boolean remain);
}
