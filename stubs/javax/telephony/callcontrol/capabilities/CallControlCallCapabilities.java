// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol.capabilities;

import javax.telephony.capabilities.CallCapabilities;

public interface CallControlCallCapabilities extends CallCapabilities {
	public boolean canDrop();
	public boolean canOffHook();
	public boolean canSetConferenceController();
	public boolean canSetTransferController();
	public boolean canSetTransferEnable();
	public boolean canSetConferenceEnable();
	public boolean canTransfer();
	public boolean canConference();
	public boolean canAddParty();
	public boolean canConsult();
}
