// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

public interface ProvInServiceEv extends ProvEv {
	public static final int ID = 111;
}
