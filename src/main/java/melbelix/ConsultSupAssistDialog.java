/*
 * Collects the terminal connection, ACD address, ACD dial string and UUI for a supervisor-assist
 * consult. The table goes, with the call's name inside it, to CallFrame.consultSupervisorAssist.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentCall;

import java.awt.Choice;
import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;

/**
 * Asks for the terminal connection, ACD address, ACD dial string and UUI of
 * LucentCall.consultSupervisorAssist.
 */
public class ConsultSupAssistDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice termConnCombo;
	Choice acdCombo;
	TextField addressTextfield;
	Choice uuiCombo;

	public ConsultSupAssistDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		termConnCombo = addChoice("Terminal Connection:", Database.getTerminalConnectionNames(), false);
		// The ACD is given two ways: a stored Address chosen by name here, and a free dial string
		// below. Both are sent, under "acdAddress" and under "address".
		acdCombo = addChoice("ACD Address:", Database.getAddressNames(), false);
		addressTextfield = addText("ACD Dial String:", "");
		uuiCombo = addChoice("UUI:", Database.getUUINames(), true);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;
		// The call's name travels inside the table under "object". The cast below needs the call
		// to be a LucentCall.
		MyHashtable params = new MyHashtable(5);
		params.put("object", name);
		params.put("termConn", termConnCombo.getSelectedItem());
		params.put("acdAddress", acdCombo.getSelectedItem());
		params.put("address", addressTextfield.getText());
		params.put("uui", uuiCombo.getSelectedItem());
		CallFrame.consultSupervisorAssist((LucentCall) call, params, trace);
	}
}
