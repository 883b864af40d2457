// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

public interface RouteCallback {
	public void routeEvent(RouteEvent event);
	public void reRouteEvent(ReRouteEvent event);
	public void routeUsedEvent(RouteUsedEvent event);
	public void routeEndEvent(RouteEndEvent event);
	public void routeCallbackEndedEvent(RouteCallbackEndedEvent event);
}
