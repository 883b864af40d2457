// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.events;

public interface CallCtlConnEstablishedEv extends CallCtlConnEv {
	public static final int ID = 206;
}
