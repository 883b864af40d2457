// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.events;

public interface CallCtlTermConnRingingEv extends CallCtlTermConnEv {
	public static final int ID = 218;
}
