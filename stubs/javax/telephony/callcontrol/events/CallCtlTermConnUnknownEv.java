// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.events;

public interface CallCtlTermConnUnknownEv extends CallCtlTermConnEv {
	public static final int ID = 220;
}
