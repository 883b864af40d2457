/*
 * Collects DTMF digits for the selected terminal connection and sends them through one of two
 * TermConnFrame methods. The title chooses the method, and the LucentV5 form also takes tone and
 * pause durations.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentV5TerminalConnectionEx;

import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.TerminalConnection;
import javax.telephony.media.MediaTerminalConnection;

/**
 * Asks for the digits of MediaTerminalConnection.generateDtmf or, with the
 * LucentV5TerminalConnectionEx title, also for the tone and pause durations.
 */
public class DTMFDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	TextField dtmfTextfield;
	TextField toneTextfield;
	TextField pauseTextfield;

	public DTMFDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Terminal Connection:", objectName);
		dtmfTextfield = addText("DTMF Digits:", "");
		if (title.equals("LucentV5TerminalConnectionEx.generateDtmf()")) {
			// These two fields are created only for this exact title and stay null otherwise, so
			// callMethod reads them only in the matching branch.
			toneTextfield = addText("Tone Duration:", "100");
			pauseTextfield = addText("Pause Duration:", "50");
		}
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		TerminalConnection termConn = selectedObject(TerminalConnection.class);
		if (termConn == null)
			return;
		MyHashtable params = new MyHashtable(4);
		params.put("termConnName", name);
		// The digits go in exactly as typed, without trimming; the terminal connection's name goes
		// under "termConnName".
		params.put("dtmf", dtmfTextfield.getText());

		// The generic branch sends only the name and the digits. A title matching neither method
		// sends nothing.
		if (getTitle().equals("MediaTerminalConnection.generateDtmf()"))
			TermConnFrame.generateDtmf((MediaTerminalConnection) termConn, params, trace);
		else if (getTitle().equals("LucentV5TerminalConnectionEx.generateDtmf()")) {
			// Durations go in as trimmed text rather than numbers, so " 100 " becomes "100".
			params.put("toneDuration", toneTextfield.getText().trim());
			params.put("pauseDuration", pauseTextfield.getText().trim());
			TermConnFrame.generateDtmf2((LucentV5TerminalConnectionEx) termConn, params, trace);
		}
	}
}
