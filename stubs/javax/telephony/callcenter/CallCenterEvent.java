// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.Event;

public interface CallCenterEvent extends Event {
	public static final int CAUSE_NO_AVAILABLE_AGENTS = 302;

	public int getCallCenterCause();
}
