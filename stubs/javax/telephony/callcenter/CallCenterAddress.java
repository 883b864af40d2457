// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.Address;
import javax.telephony.CallObserver;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.PrivilegeViolationException;
import javax.telephony.ResourceUnavailableException;

public interface CallCenterAddress extends Address {
	public void addCallObserver(CallObserver observer, boolean remainWithCall) throws ResourceUnavailableException, PrivilegeViolationException, MethodNotSupportedException;
}
