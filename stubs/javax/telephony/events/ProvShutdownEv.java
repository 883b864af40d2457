// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

public interface ProvShutdownEv extends ProvEv {
	public static final int ID = 114;
}
