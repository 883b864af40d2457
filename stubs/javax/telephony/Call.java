// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

import javax.telephony.capabilities.CallCapabilities;

public interface Call {
	public static final int IDLE = 0x20;
	public static final int ACTIVE = 0x21;
	public static final int INVALID = 0x22;

	public int getState();
	public Provider getProvider();
	public Connection[] getConnections();
	public Connection[] connect(Terminal origterm, Address origaddr, String dialedDigits) throws ResourceUnavailableException, PrivilegeViolationException, InvalidPartyException, InvalidArgumentException, InvalidStateException, MethodNotSupportedException;
	/**
	 * Unlike the JTAPI Call interface, this stub declares no getCallCapabilities(Terminal,
	 * Address); only getCapabilities is offered.
	 */
	public CallCapabilities getCapabilities(Terminal terminal, Address address) throws InvalidArgumentException, PlatformException;
	public void addObserver(CallObserver observer) throws ResourceUnavailableException, MethodNotSupportedException;
	public CallObserver[] getObservers();
	public void removeObserver(CallObserver observer);
	public void addCallListener(CallListener listener) throws ResourceUnavailableException, MethodNotSupportedException;
	public CallListener[] getCallListeners();
	public void removeCallListener(CallListener listener);
}
