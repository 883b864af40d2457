// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

import javax.telephony.CallObserver;

public interface CallControlCallObserver extends CallObserver {
}
