// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

import javax.telephony.AddressListener;

public interface CallControlAddressListener extends AddressListener {
	public void addressDoNotDisturb(CallControlAddressEvent event);
	public void addressForwarded(CallControlAddressEvent event);
	public void addressMessageWaiting(CallControlAddressEvent event);
}
