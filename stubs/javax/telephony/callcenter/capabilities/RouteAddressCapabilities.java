// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.capabilities;

public interface RouteAddressCapabilities extends CallCenterAddressCapabilities {
	public boolean canRouteCalls();
}
