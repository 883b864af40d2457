// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.events;

public interface CallCtlTermDoNotDisturbEv extends CallCtlTermEv {
	public static final int ID = 221;

	public boolean getDoNotDisturbState();
}
