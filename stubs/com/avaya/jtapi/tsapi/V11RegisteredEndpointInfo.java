// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

/**
 * One endpoint registered at a station. The coded fields (media mode, dependency mode, Unicode
 * script, signaling protocol) are turned into text by the program's EndpointRegistrationInfoHelper.
 * The switch builds it; the program reads it.
 */
public class V11RegisteredEndpointInfo {

	// The codes EndpointRegistrationInfoHelper names.
	public static final short MEDIA_MODE_NONE = 0;
	public static final short MEDIA_MODE_CLIENT = 1;
	public static final short MEDIA_MODE_SERVER = 2;
	public static final short DEPENDENCY_MODE_INDEPENDENT = 0;
	public static final short DEPENDENCY_MODE_DEPENDENT = 1;
	public static final long UNICODE_SCRIPT_LATIN = 1L;
	public static final long UNICODE_SCRIPT_GREEK = 2L;
	public static final long UNICODE_SCRIPT_CYRILLIC = 4L;
	public static final short SIGNALING_PROTOCOL_H323 = 1;
	public static final short SIGNALING_PROTOCOL_SIP = 2;

	private final int instanceID;
	private final String endpointAddress;
	private final String switchEndIpAddress;
	private final String macAddress;
	private final String productID;
	private final int networkRegion;
	private final short mediaMode;
	private final short dependencyMode;
	private final long unicodeScript;
	private final int stationType;
	private final short signalingProtocol;

	public V11RegisteredEndpointInfo(int instanceID, String endpointAddress, String switchEndIpAddress,
			String macAddress, String productID, int networkRegion, short mediaMode, short dependencyMode,
			long unicodeScript, int stationType, short signalingProtocol) {
		this.instanceID = instanceID;
		this.endpointAddress = endpointAddress;
		this.switchEndIpAddress = switchEndIpAddress;
		this.macAddress = macAddress;
		this.productID = productID;
		this.networkRegion = networkRegion;
		this.mediaMode = mediaMode;
		this.dependencyMode = dependencyMode;
		this.unicodeScript = unicodeScript;
		this.stationType = stationType;
		this.signalingProtocol = signalingProtocol;
	}

	public int getInstanceID() {
		return instanceID;
	}

	public String getEndpointAddress() {
		return endpointAddress;
	}

	public String getSwitchEndIpAddress() {
		return switchEndIpAddress;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getProductID() {
		return productID;
	}

	public int getNetworkRegion() {
		return networkRegion;
	}

	public short getMediaMode() {
		return mediaMode;
	}

	public short getDependencyMode() {
		return dependencyMode;
	}

	public long getUnicodeScript() {
		return unicodeScript;
	}

	public int getStationType() {
		return stationType;
	}

	public short getSignalingProtocol() {
		return signalingProtocol;
	}
}
