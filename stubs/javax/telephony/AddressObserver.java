// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

import javax.telephony.events.AddrEv;

public interface AddressObserver {
	public void addressChangedEvent(AddrEv[] eventList);
}
