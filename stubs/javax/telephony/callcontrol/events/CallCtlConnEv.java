// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.events;

import javax.telephony.events.ConnEv;

public interface CallCtlConnEv extends CallCtlCallEv, ConnEv {
}
