// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public class JtapiPeerUnavailableException extends Exception {
	public JtapiPeerUnavailableException() {
		super();
	}

	public JtapiPeerUnavailableException(String s) {
		super(s);
	}
}
