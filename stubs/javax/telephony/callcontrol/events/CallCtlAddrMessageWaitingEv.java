// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.events;

public interface CallCtlAddrMessageWaitingEv extends CallCtlAddrEv {
	public static final int ID = 202;

	public boolean getMessageWaitingState();
}
