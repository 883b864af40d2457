// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public class InvalidPartyException extends Exception {
	public InvalidPartyException() {
		super();
	}

	public InvalidPartyException(String s) {
		super(s);
	}
}
