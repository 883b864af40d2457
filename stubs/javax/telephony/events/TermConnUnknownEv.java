// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

public interface TermConnUnknownEv extends TermConnEv {
	public static final int ID = 120;
}
