// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

import javax.telephony.Address;

public interface AddrEv extends Ev {
	public Address getAddress();
}
