// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

import javax.telephony.events.ProvEv;

public interface ProviderObserver {
	public void providerChangedEvent(ProvEv[] eventList);
}
