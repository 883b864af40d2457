// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.CallObserver;

public interface CallCenterCallObserver extends CallObserver {
}
