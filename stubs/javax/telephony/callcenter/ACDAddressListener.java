// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.AddressListener;

public interface ACDAddressListener extends AddressListener {
	public void acdAddressBusy(ACDAddressEvent event);
	public void acdAddressLoggedOff(ACDAddressEvent event);
	public void acdAddressLoggedOn(ACDAddressEvent event);
	public void acdAddressNotReady(ACDAddressEvent event);
	public void acdAddressReady(ACDAddressEvent event);
	public void acdAddressUnknown(ACDAddressEvent event);
	public void acdAddressWorkNotReady(ACDAddressEvent event);
	public void acdAddressWorkReady(ACDAddressEvent event);
}
