// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public class MethodNotSupportedException extends Exception {
	public MethodNotSupportedException() {
		super();
	}

	public MethodNotSupportedException(String s) {
		super(s);
	}
}
