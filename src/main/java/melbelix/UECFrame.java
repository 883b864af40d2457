package melbelix;

import com.avaya.jtapi.tsapi.UserEnteredCode;

import javax.telephony.Address;

/**
 * Text of UserEnteredCode fields for CallFrame's call information. Not a window: with a null
 * name a helper only returns the text; with a name it also traces the request and the result.
 */
public class UECFrame
{
	/** The device of the VDN that collected the digits. */
	public static String getCollectVDN(UserEnteredCode uec, String name, MyTextArea traceWindow)
	{
		// The collect VDN can be absent; it is then traced and returned as the text "null" instead
		// of being dereferenced.
		Address vdn = uec.getCollectVDN();
		return returned(name, "getCollectVDN()", (vdn == null) ? "null" : vdn.getName(), traceWindow);
	}

	public static String getIndicator(UserEnteredCode uec, String name, MyTextArea traceWindow)
	{
		return returned(name, "getIndicator()", String.valueOf(uec.getIndicator()), traceWindow);
	}

	public static String getType(UserEnteredCode uec, String name, MyTextArea traceWindow)
	{
		return returned(name, "getType()", String.valueOf(uec.getType()), traceWindow);
	}

	private static String returned(String name, String method, String text, MyTextArea traceWindow)
	{
		// With a null name the trace window is never touched, so callers that only want the text
		// may pass a null window.
		if (name != null) {
			traceWindow.appendText("Request: " + name + "." + method + "\n");
			traceWindow.appendText("=>" + name + "." + method + " returned: " + text + "\n\n");
		}
		return text;
	}
}
