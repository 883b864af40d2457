// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

import javax.telephony.TerminalListener;

public interface CallControlTerminalListener extends TerminalListener {
	public void terminalDoNotDisturb(CallControlTerminalEvent event);
}
