// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

import javax.telephony.TerminalConnection;

public interface TermConnEv extends CallEv {
	public TerminalConnection getTerminalConnection();
}
