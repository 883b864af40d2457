// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

/**
 * Unlike JTAPI, carries no int type code and has no getType.
 */
public class ResourceUnavailableException extends Exception {
	public ResourceUnavailableException() {
		super();
	}

	public ResourceUnavailableException(String s) {
		super(s);
	}
}
