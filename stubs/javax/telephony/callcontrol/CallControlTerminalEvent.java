// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

import javax.telephony.TerminalEvent;

public interface CallControlTerminalEvent extends CallControlEvent, TerminalEvent {
	public static final int TERMINAL_DO_NOT_DISTURB = 371;

	public boolean getDoNotDisturbState();
}
