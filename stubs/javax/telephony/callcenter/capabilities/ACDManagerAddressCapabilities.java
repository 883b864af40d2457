// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.capabilities;

public interface ACDManagerAddressCapabilities extends CallCenterAddressCapabilities {
	public boolean canGetACDAddresses();
}
