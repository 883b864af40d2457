package melbelix;

import com.avaya.jtapi.tsapi.LookaheadInfo;

/**
 * Text of LookaheadInfo fields for CallFrame's call information. Not a window: with a null name
 * a helper only returns the text; with a name it also traces the request and the result.
 */
public class LAIFrame
{
	public static String getPriority(LookaheadInfo lai, String name, MyTextArea traceWindow)
	{
		// Priority and type are ints given as decimal text; the source VDN is passed as returned.
		return returned(name, "getPriority()", String.valueOf(lai.getPriority()), traceWindow);
	}

	public static String getSourceVDN(LookaheadInfo lai, String name, MyTextArea traceWindow)
	{
		return returned(name, "getSourceVDN()", lai.getSourceVDN(), traceWindow);
	}

	public static String getType(LookaheadInfo lai, String name, MyTextArea traceWindow)
	{
		return returned(name, "getType()", String.valueOf(lai.getType()), traceWindow);
	}

	/**
	 * With a null name the trace window is never touched, so it may be null then.
	 */
	private static String returned(String name, String method, String text, MyTextArea traceWindow)
	{
		if (name != null) {
			traceWindow.appendText("Request: " + name + "." + method + "\n");
			traceWindow.appendText("=>" + name + "." + method + " returned: " + text + "\n\n");
		}
		return text;
	}
}
