// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.events;

import javax.telephony.callcenter.Agent;
import javax.telephony.events.AddrEv;

public interface ACDAddrEv extends CallCentEv, AddrEv {
	public Agent getAgent();
}
