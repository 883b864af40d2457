/*
 * Collects the terminal connection, a typed address, the priority and a UUI for
 * LucentCall.consult. The table goes, with the call's name inside it, to CallFrame.consultUUI.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentCall;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;

/**
 * Asks for the terminal connection, dialed address, priority and UUI of LucentCall.consult.
 */
public class ConsultUUIDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice termConnCombo;
	TextField addressTextfield;
	Checkbox priorityCheckbox;
	Choice uuiCombo;

	public ConsultUUIDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		termConnCombo = addChoice("Terminal Connection:", Database.getTerminalConnectionNames(), false);
		addressTextfield = addText("Address:", "");
		priorityCheckbox = addCheckbox("Priority Call", false);
		uuiCombo = addChoice("UUI:", Database.getUUINames(), true);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;
		// Five keys are filled: the call name under "object", the terminal connection and UUI by
		// their selected names, the address as typed, and the priority as "true" or "false".
		MyHashtable params = new MyHashtable(5);
		params.put("object", name);
		params.put("termConn", termConnCombo.getSelectedItem());
		params.put("address", addressTextfield.getText());
		params.put("priority", String.valueOf(priorityCheckbox.getState()));
		params.put("uui", uuiCombo.getSelectedItem());
		// The cast needs the call to be a LucentCall; selectedObject checked it only as a Call.
		CallFrame.consultUUI((LucentCall) call, params, trace);
	}
}
