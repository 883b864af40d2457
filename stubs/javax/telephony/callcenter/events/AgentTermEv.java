// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.events;

import javax.telephony.callcenter.Agent;
import javax.telephony.events.TermEv;

public interface AgentTermEv extends CallCentEv, TermEv {
	public Agent getAgent();
}
