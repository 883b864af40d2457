// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.events;

import javax.telephony.events.ConnEv;

public interface CallCentConnEv extends CallCentCallEv, ConnEv {
}
