// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

/**
 * Unlike JTAPI's Provider, this stub lacks getCapabilities, getObservers, removeObserver and the
 * provider-listener methods.
 */
public interface Provider {
	public static final int IN_SERVICE = 0x10;
	public static final int OUT_OF_SERVICE = 0x11;
	public static final int SHUTDOWN = 0x12;

	public String getName();
	public int getState();
	public Call createCall() throws ResourceUnavailableException, InvalidStateException, PrivilegeViolationException, MethodNotSupportedException;
	public Address getAddress(String number) throws InvalidArgumentException;
	public Terminal getTerminal(String name) throws InvalidArgumentException;
	public Address[] getAddresses() throws ResourceUnavailableException;
	public Terminal[] getTerminals() throws ResourceUnavailableException;
	public Call[] getCalls() throws ResourceUnavailableException;
	public void addObserver(ProviderObserver observer) throws ResourceUnavailableException, MethodNotSupportedException;
	public void shutdown();
}
