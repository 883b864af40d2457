/*
 * Builds a dialog with the call (disabled), required terminal and address combos, free-text
 * digits, a priority flag, an optional UUI and a free-text destination route. On OK it puts all
 * seven values as strings into one table and hands it to CallFrame.fastConnectUUI with the call
 * cast to LucentCallEx2.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentCallEx2;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;

/**
 * Asks for the terminal, address, dialed digits, priority, UUI and destination route of
 * LucentCallEx2.fastConnect.
 */
public class FastConnectDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice terminalCombo;
	Choice addressCombo;
	TextField digitsTextfield;
	Checkbox priorityCheckbox;
	Choice uuiCombo;
	TextField destRouteTextfield;

	public FastConnectDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		// Terminal and address get no "[null]" entry; the last known name is preselected, and with
		// an empty list the combo is empty and getSelectedItem yields null.
		terminalCombo = addChoice("Terminal:", Database.getTerminalNames(), false);
		addressCombo = addChoice("Address:", Database.getAddressNames(), false);
		digitsTextfield = addText("Dialed Digits:", "");
		priorityCheckbox = addCheckbox("Priority Call", false);
		uuiCombo = addChoice("UUI:", Database.getUUINames(), true);
		destRouteTextfield = addText("Destination Route:", "");
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		// Returns null after a trace line when the name no longer maps to a Call, which ends the
		// method before anything is read.
		Call call = selectedObject(Call.class);
		if (call == null)
			return;
		MyHashtable params = new MyHashtable(7);
		params.put("object", name);
		params.put("terminal", terminalCombo.getSelectedItem());
		params.put("address", addressCombo.getSelectedItem());
		// Digits and route are passed as typed, empty strings included; nothing here checks their
		// form.
		params.put("digits", digitsTextfield.getText());
		params.put("priority", String.valueOf(priorityCheckbox.getState()));
		params.put("uui", uuiCombo.getSelectedItem());
		params.put("destRoute", destRouteTextfield.getText());
		CallFrame.fastConnectUUI((LucentCallEx2) call, params, trace);
	}
}
