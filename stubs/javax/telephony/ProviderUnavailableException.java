// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public class ProviderUnavailableException extends PlatformException {
	public ProviderUnavailableException() {
		super();
	}

	public ProviderUnavailableException(String s) {
		super(s);
	}
}
