// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

public interface ConnInProgressEv extends ConnEv {
	public static final int ID = 109;
}
