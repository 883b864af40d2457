// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

import javax.telephony.Terminal;

public interface TermEv extends Ev {
	public Terminal getTerminal();
}
