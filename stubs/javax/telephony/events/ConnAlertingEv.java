// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

public interface ConnAlertingEv extends ConnEv {
	public static final int ID = 104;
}
