// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

import javax.telephony.Call;

public interface CallEv extends Ev {
	public Call getCall();
}
