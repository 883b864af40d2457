// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.media.capabilities;

import javax.telephony.capabilities.TerminalConnectionCapabilities;

public interface MediaTerminalConnectionCapabilities extends TerminalConnectionCapabilities {
	public boolean canUseDefaultSpeaker();
	public boolean canUseDefaultMicrophone();
	public boolean canUseRecordURL();
	public boolean canUsePlayURL();
	public boolean canStartPlaying();
	public boolean canStopPlaying();
	public boolean canStartRecording();
	public boolean canStopRecording();
	public boolean canDetectDtmf();
	public boolean canGenerateDtmf();
}
