// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.events;

public interface CallCtlAddrDoNotDisturbEv extends CallCtlAddrEv {
	public static final int ID = 200;

	public boolean getDoNotDisturbState();
}
