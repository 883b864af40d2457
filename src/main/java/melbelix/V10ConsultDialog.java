/*
 * Builds the input form for a consult call that carries consult options. The constructor adds the
 * call name, a terminal connection choice and a UUI choice filled from Database, an address field,
 * a priority checkbox and an options field that starts at "0". callMethod reads them into a
 * MyHashtable and passes it with the selected call to CallFrame.consultUUIConsultOptions, which
 * writes to the dialog's trace area.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentCall;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;

/**
 * Asks for the terminal connection, dialed address, priority, UUI and consult options of
 * LucentV10Call.consult; the options go to the helper as a Short.
 */
public class V10ConsultDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice termConnCombo;
	TextField addressTextfield;
	Checkbox priorityCheckbox;
	Choice uuiCombo;
	TextField optionsTextfield;

	public V10ConsultDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		termConnCombo = addChoice("Terminal Connection:", Database.getTerminalConnectionNames(), false);
		addressTextfield = addText("Address:", "");
		priorityCheckbox = addCheckbox("Priority Call", false);
		uuiCombo = addChoice("UUI:", Database.getUUINames(), true);
		optionsTextfield = addText("Consult Options:", "0");
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		// With no call selected, it returns at once, so the helper is not called and nothing is
		// traced.
		if (call == null)
			return;
		MyHashtable params = new MyHashtable(6);
		// The call's name travels in the table under "object" because this helper takes no
		// separate name argument.
		params.put("object", name);
		params.put("termConn", termConnCombo.getSelectedItem());
		params.put("address", addressTextfield.getText());
		params.put("priority", String.valueOf(priorityCheckbox.getState()));
		params.put("uui", uuiCombo.getSelectedItem());
		// Short.valueOf on the trimmed text: "1" gives 1, while "", "x" or "40000" throw
		// NumberFormatException before the helper runs.
		params.put("consultOptions", Short.valueOf(optionsTextfield.getText().trim()));
		// The cast assumes the selected call is a LucentCall; any other Call throws
		// ClassCastException here.
		CallFrame.consultUUIConsultOptions((LucentCall) call, params, trace);
	}
}
