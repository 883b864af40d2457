// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public class InvalidArgumentException extends Exception {
	public InvalidArgumentException() {
		super();
	}

	public InvalidArgumentException(String s) {
		super(s);
	}
}
