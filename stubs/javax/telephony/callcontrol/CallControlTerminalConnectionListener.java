// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

import javax.telephony.TerminalConnectionListener;

public interface CallControlTerminalConnectionListener extends TerminalConnectionListener {
	public void terminalConnectionBridged(CallControlTerminalConnectionEvent event);
	public void terminalConnectionDropped(CallControlTerminalConnectionEvent event);
	public void terminalConnectionHeld(CallControlTerminalConnectionEvent event);
	public void terminalConnectionInUse(CallControlTerminalConnectionEvent event);
	public void terminalConnectionRinging(CallControlTerminalConnectionEvent event);
	public void terminalConnectionTalking(CallControlTerminalConnectionEvent event);
	public void terminalConnectionUnknown(CallControlTerminalConnectionEvent event);
}
