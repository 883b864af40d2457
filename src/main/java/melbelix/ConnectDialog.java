/*
 * Collects the call, terminal, address, device and called device for Call.connect and hands the
 * table to CallFrame.connect. The call's name is taken from the registry rather than passed in.
 */
package melbelix;

import java.awt.Choice;
import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;

/**
 * Asks for the originating terminal and address of Call.connect(), either as known objects or
 * as a device they are fetched for, and the called device.
 */
public class ConnectDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice terminalCombo;
	Choice addressCombo;
	TextField deviceText;
	TextField calledText;

	public ConnectDialog(Frame parent, String title, boolean modal, MyTextArea traceWindow, Call call)
	{
		super(parent, title, traceWindow);
		// Database.getName returns null when the call is not stored.
		addObject("Call:", Database.getName(call));
		terminalCombo = addChoice("Terminal:", Database.getTerminalNames(), true);
		addressCombo = addChoice("Address:", Database.getAddressNames(), true);
		deviceText = addText("Device:", "");
		calledText = addText("Called device:", "");
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;

		MyHashtable params = new MyHashtable(4);
		// Index 0 stands for no terminal, and the same holds for the address. Both keys are always
		// put, possibly with null.
		String terminal = (terminalCombo.getSelectedIndex() == 0) ? null : terminalCombo.getSelectedItem();
		String address = (addressCombo.getSelectedIndex() == 0) ? null : addressCombo.getSelectedItem();
		params.put("terminal", terminal);
		params.put("address", address);
		// The device text is sent only when at least one of the two is missing. For example, a
		// chosen terminal with the address at index 0 sends the terminal, a null address and the
		// device; with both chosen the device text is ignored.
		if (terminal == null || address == null)
			params.put("device", deviceText.getText());
		params.put("calledDevice", calledText.getText());
		CallFrame.connect(call, params, trace);
	}
}
