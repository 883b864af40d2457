// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.events;

import javax.telephony.events.Ev;

public interface CallCentEv extends Ev {
	public static final int CAUSE_NO_AVAILABLE_AGENTS = 302;

	public int getCallCenterCause();
}
