// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.capabilities;

import javax.telephony.capabilities.TerminalConnectionCapabilities;

public interface CallControlTerminalConnectionCapabilities extends TerminalConnectionCapabilities {
	public boolean canHold();
	public boolean canUnhold();
	public boolean canJoin();
	public boolean canLeave();
}
