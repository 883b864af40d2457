// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

import javax.telephony.events.TermEv;

public interface TerminalObserver {
	public void terminalChangedEvent(TermEv[] eventList);
}
