// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.events;

public interface CallCtlConnUnknownEv extends CallCtlConnEv {
	public static final int ID = 213;
}
