// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

/**
 * Unlike JTAPI's RouteSession, this stub lacks selectRoute and endRoute.
 */
public interface RouteSession {
	public static final int ROUTE = 1;
	public static final int ROUTE_USED = 2;
	public static final int ROUTE_END = 3;
	public static final int RE_ROUTE = 4;
	public static final int ROUTE_CALLBACK_ENDED = 5;

	public static final int CAUSE_NORMAL = 100;
	public static final int CAUSE_ROUTING_TIMER_EXPIRED = 150;
	public static final int CAUSE_INVALID_DESTINATION = 151;
	public static final int CAUSE_PARAMETER_NOT_SUPPORTED = 152;
	public static final int CAUSE_UNSPECIFIED_ERROR = 153;

	public RouteAddress getRouteAddress();
	public int getState();
	public int getCause();
}
