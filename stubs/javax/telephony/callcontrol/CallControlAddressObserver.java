// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

import javax.telephony.AddressObserver;

public interface CallControlAddressObserver extends AddressObserver {
}
