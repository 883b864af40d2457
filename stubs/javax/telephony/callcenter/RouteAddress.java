// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.MethodNotSupportedException;
import javax.telephony.ResourceUnavailableException;

public interface RouteAddress extends CallCenterAddress {
	public void registerRouteCallback(RouteCallback routeCallback) throws ResourceUnavailableException, MethodNotSupportedException;
	public void cancelRouteCallback(RouteCallback routeCallback) throws MethodNotSupportedException;
	public RouteCallback[] getRouteCallback() throws MethodNotSupportedException;
	public RouteSession[] getActiveRouteSessions() throws MethodNotSupportedException;
}
