// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public class JtapiPeerFactory {
	private static final String DEFAULT_PEER = "com.avaya.jtapi.tsapi.TsapiPeer";

	private JtapiPeerFactory() {
	}

	/**
	 * Loads the named class and returns a new instance of it. A null or empty name gives the default
	 * peer.
	 */
	public static JtapiPeer getJtapiPeer(String jtapiPeerName) throws JtapiPeerUnavailableException {
		String className = jtapiPeerName;
		if (className == null || className.length() == 0)
			className = DEFAULT_PEER;
		try {
			Class<?> peerClass = Class.forName(className);
			return (JtapiPeer) peerClass.getDeclaredConstructor().newInstance();
		} catch (Exception | LinkageError e) {
			JtapiPeerUnavailableException jpue = new JtapiPeerUnavailableException("JtapiPeer " + className + " unavailable: " + e);
			jpue.initCause(e);
			throw jpue;
		}
	}
}
