/*
 * Turns the integer and long codes of endpoint registration data and of unregistered-endpoint
 * events into the names of their constants for trace output. Each method is a stateless lookup
 * with a fallback, so an unlisted code still prints: getMediaMode with a value outside its three
 * constants returns "Other: " followed by that value.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentEndpointUnregisteredEvent;
import com.avaya.jtapi.tsapi.V11RegisteredEndpointInfo;

/**
 * Names the coded fields of a registered or unregistered endpoint; "Other: n" for unknown codes.
 */
public class EndpointRegistrationInfoHelper
{
	public static String getMediaMode(int mode)
	{
		switch (mode) {
			case V11RegisteredEndpointInfo.MEDIA_MODE_NONE: return "MEDIA_MODE_NONE";
			case V11RegisteredEndpointInfo.MEDIA_MODE_CLIENT: return "MEDIA_MODE_CLIENT";
			case V11RegisteredEndpointInfo.MEDIA_MODE_SERVER: return "MEDIA_MODE_SERVER";
			default: return "Other: " + mode;
		}
	}

	public static String getDependencyMode(int mode)
	{
		switch (mode) {
			case V11RegisteredEndpointInfo.DEPENDENCY_MODE_INDEPENDENT: return "DEPENDENCY_MODE_INDEPENDENT";
			case V11RegisteredEndpointInfo.DEPENDENCY_MODE_DEPENDENT: return "DEPENDENCY_MODE_DEPENDENT";
			default: return "Other: " + mode;
		}
	}

	/**
	 * An if chain is used because a Java switch cannot take a long; each constant is compared as a
	 * long.
	 */
	public static String getUnicodeScript(long script)
	{
		if (script == V11RegisteredEndpointInfo.UNICODE_SCRIPT_LATIN) return "UNICODE_SCRIPT_LATIN";
		if (script == V11RegisteredEndpointInfo.UNICODE_SCRIPT_GREEK) return "UNICODE_SCRIPT_GREEK";
		if (script == V11RegisteredEndpointInfo.UNICODE_SCRIPT_CYRILLIC) return "UNICODE_SCRIPT_CYRILLIC";
		return "Other: " + script;
	}

	/**
	 * Only H323 and SIP have names here; any other protocol code falls to the "Other: " text.
	 */
	public static String getSignalingProtocol(int protocol)
	{
		switch (protocol) {
			case V11RegisteredEndpointInfo.SIGNALING_PROTOCOL_H323: return "SIGNALING_PROTOCOL_H323";
			case V11RegisteredEndpointInfo.SIGNALING_PROTOCOL_SIP: return "SIGNALING_PROTOCOL_SIP";
			default: return "Other: " + protocol;
		}
	}

	/**
	 * Reason codes come from LucentEndpointUnregisteredEvent, not from the registered-endpoint
	 * info class the other methods use.
	 */
	public static String getReason(int reason)
	{
		switch (reason) {
			case LucentEndpointUnregisteredEvent.REASON_NORMAL: return "REASON_NORMAL";
			case LucentEndpointUnregisteredEvent.REASON_FORCED: return "REASON_FORCED";
			default: return "Other: " + reason;
		}
	}
}
