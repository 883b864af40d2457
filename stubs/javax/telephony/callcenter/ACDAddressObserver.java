// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.AddressObserver;

public interface ACDAddressObserver extends AddressObserver {
}
