// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.MethodNotSupportedException;

public interface ACDManagerAddress extends CallCenterAddress {
	public ACDAddress[] getACDAddresses() throws MethodNotSupportedException;
}
