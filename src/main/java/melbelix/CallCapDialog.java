/*
 * Passes the selected call, plus an optional terminal name and an optional address name, to
 * CallFrame.getCapabilities.
 */
package melbelix;

import java.awt.Choice;
import java.awt.Frame;

import javax.telephony.Call;

/**
 * Asks for the terminal and address, both optional, of Call.getCapabilities().
 */
public class CallCapDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice terminalCombo;
	Choice addressCombo;

	public CallCapDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		terminalCombo = addChoice("Terminal:", Database.getTerminalNames(), true);
		addressCombo = addChoice("Address:", Database.getAddressNames(), true);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;

		MyHashtable params = new MyHashtable(2);
		// Index 0 counts as no choice. In that case the key is left out of the table entirely
		// rather than stored with an empty value; the address list below works the same way.
		if (terminalCombo.getSelectedIndex() > 0)
			params.put("terminal", terminalCombo.getSelectedItem());
		if (addressCombo.getSelectedIndex() > 0)
			params.put("address", addressCombo.getSelectedItem());
		CallFrame.getCapabilities(call, name, params, trace);
	}
}
