// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.Address;
import javax.telephony.Terminal;

public interface RouteEvent extends RouteSessionEvent {
	public RouteAddress getCurrentRouteAddress();
	public Address getCallingAddress();
	public Terminal getCallingTerminal();
}
