// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

import javax.telephony.Address;
import javax.telephony.CallEvent;
import javax.telephony.Terminal;

public interface CallControlCallEvent extends CallControlEvent, CallEvent {
	public Address getCallingAddress();
	public Terminal getCallingTerminal();
	public Address getCalledAddress();
	public Address getLastRedirectedAddress();
}
