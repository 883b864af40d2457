/*
 * Builds a dialog that lists the known addresses and terminals. On confirmation it puts the chosen
 * pair into a parameter table and passes that table, with the selected call cast to
 * CallControlCall, to CallFrame.offHook.
 */
package melbelix;

import java.awt.Choice;
import java.awt.Frame;

import javax.telephony.Call;
import javax.telephony.callcontrol.CallControlCall;

/**
 * Asks for the address and terminal of CallControlCall.offHook().
 */
public class OffHookDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice addressCombo;
	Choice terminalCombo;

	public OffHookDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		addressCombo = addChoice("Address:", Database.getAddressNames(), false);
		terminalCombo = addChoice("Terminal:", Database.getTerminalNames(), false);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		// If the dialog's object does not resolve to a Call, nothing is requested.
		if (call == null)
			return;

		MyHashtable params = new MyHashtable(2);
		// Both lists are read as shown, with no index check, so the first entry is sent like any
		// other.
		params.put("address", addressCombo.getSelectedItem());
		params.put("terminal", terminalCombo.getSelectedItem());
		CallFrame.offHook((CallControlCall) call, name, params, trace);
	}
}
