// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.events;

public interface CallCtlConnNetworkAlertingEv extends CallCtlConnEv {
	public static final int ID = 209;
}
