// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

import javax.telephony.events.CallEv;

public interface CallObserver {
	public void callChangedEvent(CallEv[] eventList);
}
