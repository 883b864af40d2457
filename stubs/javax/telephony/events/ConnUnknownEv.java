// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

public interface ConnUnknownEv extends ConnEv {
	public static final int ID = 110;
}
