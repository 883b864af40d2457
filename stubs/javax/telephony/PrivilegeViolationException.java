// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public class PrivilegeViolationException extends Exception {
	public PrivilegeViolationException() {
		super();
	}

	public PrivilegeViolationException(String s) {
		super(s);
	}
}
