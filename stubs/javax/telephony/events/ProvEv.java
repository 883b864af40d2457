// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

import javax.telephony.Provider;

public interface ProvEv extends Ev {
	public Provider getProvider();
}
