// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

/**
 * Lacks JTAPI's getAddresses and getTerminalConnections.
 */
public interface Terminal {
	public String getName();
	public Provider getProvider();
	public void addObserver(TerminalObserver observer) throws ResourceUnavailableException, MethodNotSupportedException;
	public void addTerminalListener(TerminalListener listener) throws ResourceUnavailableException, MethodNotSupportedException;
}
