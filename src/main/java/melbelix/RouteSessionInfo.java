/*
 * Reads a route session's cause, route address name and state once, in the constructor, and turns
 * the two integer codes into their constant names for the trace.
 */
package melbelix;

import javax.telephony.PlatformException;
import javax.telephony.callcenter.RouteSession;

/**
 * The cause, route address name and state of a route session, decoded for the trace.
 */
public class RouteSessionInfo
{
	String cause;
	String routeAddressName;
	String state;

	public RouteSessionInfo(RouteSession session, MyTextArea trace)
	{
		try {
			cause = causeToString(session.getCause());
			// A null route address leaves the name null rather than calling getName on it.
			routeAddressName = (session.getRouteAddress() == null) ? null : session.getRouteAddress().getName();
			state = stateToString(session.getState());
		} catch (PlatformException e) {
			trace.appendText("RouteSessionInfo: caught PlatformException\n");
			trace.appendText("Message: " + e.getMessage() + "\n\n");
		}
	}

	static String stateToString(int state)
	{
		switch (state) {
			case RouteSession.ROUTE: return "ROUTE";
			case RouteSession.ROUTE_USED: return "ROUTE_USED";
			case RouteSession.ROUTE_END: return "ROUTE_END";
			case RouteSession.RE_ROUTE: return "RE_ROUTE";
			case RouteSession.ROUTE_CALLBACK_ENDED: return "ROUTE_CALLBACK_ENDED";
			// An unknown code keeps its number in the text, for example 99 gives "Other: 99".
			default: return "Other: " + state;
		}
	}

	static String causeToString(int cause)
	{
		switch (cause) {
			case RouteSession.CAUSE_NORMAL: return "CAUSE_NORMAL";
			case RouteSession.CAUSE_ROUTING_TIMER_EXPIRED: return "CAUSE_ROUTING_TIMER_EXPIRED";
			case RouteSession.CAUSE_INVALID_DESTINATION: return "CAUSE_INVALID_DESTINATION";
			case RouteSession.CAUSE_PARAMETER_NOT_SUPPORTED: return "CAUSE_PARAMETER_NOT_SUPPORTED";
			case RouteSession.CAUSE_UNSPECIFIED_ERROR: return "CAUSE_UNSPECIFIED_ERROR";
			default: return "Other: " + cause;
		}
	}
}
