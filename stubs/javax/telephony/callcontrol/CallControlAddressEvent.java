// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

import javax.telephony.AddressEvent;

public interface CallControlAddressEvent extends CallControlEvent, AddressEvent {
	public static final int ADDRESS_DO_NOT_DISTURB = 350;
	public static final int ADDRESS_FORWARDED = 351;
	public static final int ADDRESS_MESSAGE_WAITING = 352;

	public boolean getDoNotDisturbState();
	public CallControlForwarding[] getForwarding();
	public boolean getMessageWaitingState();
}
