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

	Choice objectCombo;
	Choice terminalCombo;
	Choice addressCombo;

	public CallCapDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		objectCombo = addObject("Call:", objectName);
		terminalCombo = addChoice("Terminal:", Database.getTerminalNames(), true);
		addressCombo = addChoice("Address:", Database.getAddressNames(), true);
		addButtons();
	}

	void callMethod()
	{
		String name = objectCombo.getSelectedItem();
		Call call = Database.getCall(name);
		if (call == null) {
			trace.appendText(name + " was not found\n");
			return;
		}

		MyHashtable params = new MyHashtable(2);
		if (terminalCombo.getSelectedIndex() > 0)
			params.put("terminal", terminalCombo.getSelectedItem());
		if (addressCombo.getSelectedIndex() > 0)
			params.put("address", addressCombo.getSelectedItem());
		CallFrame.getCapabilities(call, name, params, trace);
	}
}
