// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public interface TerminalConnectionListener extends ConnectionListener {
	public void terminalConnectionActive(TerminalConnectionEvent event);
	public void terminalConnectionCreated(TerminalConnectionEvent event);
	public void terminalConnectionDropped(TerminalConnectionEvent event);
	public void terminalConnectionPassive(TerminalConnectionEvent event);
	public void terminalConnectionRinging(TerminalConnectionEvent event);
	public void terminalConnectionUnknown(TerminalConnectionEvent event);
}
