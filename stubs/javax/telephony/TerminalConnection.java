// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

import javax.telephony.capabilities.TerminalConnectionCapabilities;

/**
 * Unlike JTAPI's TerminalConnection, this stub omits the deprecated
 * getTerminalConnectionCapabilities method.
 */
public interface TerminalConnection {
	public static final int IDLE = 0x40;
	public static final int RINGING = 0x41;
	public static final int PASSIVE = 0x42;
	public static final int ACTIVE = 0x43;
	public static final int DROPPED = 0x44;
	public static final int UNKNOWN = 0x45;

	public int getState();
	public Terminal getTerminal();
	public Connection getConnection();
	public TerminalConnectionCapabilities getCapabilities();
	public void answer() throws PrivilegeViolationException, ResourceUnavailableException, MethodNotSupportedException, InvalidStateException;
}
