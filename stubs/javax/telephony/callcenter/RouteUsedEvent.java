// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.Address;
import javax.telephony.Terminal;

public interface RouteUsedEvent extends RouteSessionEvent {
	public Address getRouteUsed();
	public Address getCallingAddress();
	public Terminal getCallingTerminal();
}
