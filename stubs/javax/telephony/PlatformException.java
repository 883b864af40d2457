// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public class PlatformException extends RuntimeException {
	public PlatformException() {
		super();
	}

	public PlatformException(String s) {
		super(s);
	}
}
