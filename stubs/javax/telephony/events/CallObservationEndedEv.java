// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

public interface CallObservationEndedEv extends CallEv {
	public static final int ID = 103;
}
