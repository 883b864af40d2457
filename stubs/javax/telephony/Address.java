// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

import javax.telephony.capabilities.AddressCapabilities;

public interface Address {
	public String getName();
	public Provider getProvider();
	public Terminal[] getTerminals();
	public Connection[] getConnections();
	/**
	 * Unlike the JTAPI Address interface, this stub declares no getAddressCapabilities(Terminal);
	 * only getCapabilities() is offered.
	 */
	public AddressCapabilities getCapabilities();
	public void addObserver(AddressObserver observer) throws ResourceUnavailableException, MethodNotSupportedException;
	public AddressObserver[] getObservers();
	public void removeObserver(AddressObserver observer);
	public void addCallObserver(CallObserver observer) throws ResourceUnavailableException, MethodNotSupportedException;
	public CallObserver[] getCallObservers();
	public void removeCallObserver(CallObserver observer);
	public void addAddressListener(AddressListener listener) throws ResourceUnavailableException, MethodNotSupportedException;
	public AddressListener[] getAddressListeners();
	public void removeAddressListener(AddressListener listener);
	public void addCallListener(CallListener listener) throws ResourceUnavailableException, MethodNotSupportedException;
	public CallListener[] getCallListeners();
	public void removeCallListener(CallListener listener);
}
