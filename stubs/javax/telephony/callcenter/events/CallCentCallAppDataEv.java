// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.events;

public interface CallCentCallAppDataEv extends CallCentCallEv {
	public static final int ID = 316;

	public Object getApplicationData();
}
