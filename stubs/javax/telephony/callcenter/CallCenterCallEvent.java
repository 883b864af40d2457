// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.CallEvent;

public interface CallCenterCallEvent extends CallCenterEvent, CallEvent {
	public static final int CALL_CENTER_CALL_APPLICATION_DATA_EVENT = 316;

	public Object getApplicationData();
}
