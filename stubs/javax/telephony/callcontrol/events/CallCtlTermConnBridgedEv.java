// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.events;

public interface CallCtlTermConnBridgedEv extends CallCtlTermConnEv {
	public static final int ID = 214;
}
