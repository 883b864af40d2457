package melbelix;

import com.avaya.jtapi.tsapi.LookaheadInfo;
import com.avaya.jtapi.tsapi.OriginalCallInfo;
import com.avaya.jtapi.tsapi.UserEnteredCode;
import com.avaya.jtapi.tsapi.UserToUserInfo;

import javax.telephony.Address;

/**
 * Text of OriginalCallInfo fields for CallFrame's call information. Not a window: with a null
 * name a helper only returns the text; with a name it also traces the request and the result.
 */
public class OCIFrame
{
	public static String getCalledDevice(OriginalCallInfo oci, String name, MyTextArea traceWindow)
	{
		return returned(name, "getCalledDevice()", device(oci.getCalledDevice()), traceWindow);
	}

	public static String getCallingDevice(OriginalCallInfo oci, String name, MyTextArea traceWindow)
	{
		return returned(name, "getCallingDevice()", device(oci.getCallingDevice()), traceWindow);
	}

	/** Type, priority, time in queue and source VDN on one line. */
	public static String getLookaheadInfo(OriginalCallInfo oci, String name, MyTextArea traceWindow)
	{
		LookaheadInfo lai = oci.getLookaheadInfo();
		String text = "null";
		if (lai != null)
			text = "type " + LAIFrame.getType(lai, null, traceWindow)
				+ ", priority " + LAIFrame.getPriority(lai, null, traceWindow)
				+ ", " + lai.getHours() + ":" + lai.getMinutes() + ":" + lai.getSeconds()
				+ ", source VDN " + LAIFrame.getSourceVDN(lai, null, traceWindow);
		return returned(name, "getLookaheadInfo()", text, traceWindow);
	}

	public static String getReason(OriginalCallInfo oci, String name, MyTextArea traceWindow)
	{
		return returned(name, "getReason()", String.valueOf(oci.getReason()), traceWindow);
	}

	/** The digits, then type, indicator and collect VDN. */
	public static String getUserEnteredCode(OriginalCallInfo oci, String name, MyTextArea traceWindow)
	{
		UserEnteredCode uec = oci.getUserEnteredCode();
		String text = "null";
		if (uec != null)
			text = uec.getDigits()
				+ " (type " + UECFrame.getType(uec, null, traceWindow)
				+ ", indicator " + UECFrame.getIndicator(uec, null, traceWindow)
				+ ", collect VDN " + UECFrame.getCollectVDN(uec, null, traceWindow) + ")";
		return returned(name, "getUserEnteredCode()", text, traceWindow);
	}

	/** The text when it is ASCII, else the bytes in hex ("0a 1b"). */
	public static String getUserToUserInfo(OriginalCallInfo oci, String name, MyTextArea traceWindow)
	{
		UserToUserInfo uui = oci.getUserToUserInfo();
		String text = "null";
		// Non-ASCII info with null bytes, like a null uui, gives "null".
		if (uui != null && uui.isAscii())
			text = uui.getString();
		else if (uui != null && uui.getBytes() != null) {
			byte[] bytes = uui.getBytes();
			StringBuilder hex = new StringBuilder();
			for (int i = 0; i < bytes.length; i++)
				hex.append((i == 0) ? "" : " ").append(String.format("%02x", bytes[i] & 0xff));
			text = hex.toString();
		}
		return returned(name, "getUserToUserInfo()", text, traceWindow);
	}

	private static String device(Address address)
	{
		return (address == null) ? "null" : address.getName();
	}

	/**
	 * With a name, the request line and the result line are traced, followed by a blank line. The
	 * text is returned either way.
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
