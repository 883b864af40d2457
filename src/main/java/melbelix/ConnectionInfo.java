/*
 * Captures, once at construction, a connection's display name and its state as text. The name is
 * the registry name, or a label-and-index fallback when the connection is not stored.
 */
package melbelix;

import javax.telephony.Connection;
import javax.telephony.PlatformException;

/**
 * The name and the decoded state of a connection, for the trace lines that list connections.
 */
public class ConnectionInfo
{
	String name;
	String state;

	public ConnectionInfo(String label, Connection conn, int index, MyTextArea trace)
	{
		name = Database.getName(conn);
		if (name == null)
			name = label + "[" + index + "]";
		try {
			state = stateToString(conn.getState());
		} catch (PlatformException e) {
			trace.appendText("ConnectionInfo: Connection.getState() caught PlatformException\n");
			trace.appendText("Message: " + e.getMessage() + "\n\n");
			// "?" marks a state that could not be read; the failure has already been traced.
			state = "?";
		}
	}

	static String stateToString(int state)
	{
		switch (state) {
			case Connection.IDLE: return "IDLE";
			case Connection.INPROGRESS: return "INPROGRESS";
			case Connection.ALERTING: return "ALERTING";
			case Connection.CONNECTED: return "CONNECTED";
			case Connection.DISCONNECTED: return "DISCONNECTED";
			case Connection.FAILED: return "FAILED";
			case Connection.UNKNOWN: return "UNKNOWN";
			// Values outside the seven constants are shown with their number, for example "Other:
			// 99".
			default: return "Other: " + state;
		}
	}
}
