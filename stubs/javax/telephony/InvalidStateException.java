// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public class InvalidStateException extends Exception {
	public InvalidStateException() {
		super();
	}

	public InvalidStateException(String s) {
		super(s);
	}
}
