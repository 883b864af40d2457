/*
 * Builds the form for a supervisor-assist connect: an agent chosen from the known agents, the
 * dialed digits and a UUI name. It hands them, with the selected call cast to LucentCall, to
 * CallFrame.connectSupervisorAssist.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentCall;

import java.awt.Choice;
import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;

/**
 * Asks for the agent, dialed digits and UUI of LucentCall.connectSupervisorAssist.
 */
public class SupAssistDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice agentCombo;
	TextField digitsTextfield;
	Choice uuiCombo;

	public SupAssistDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		agentCombo = addChoice("Agent:", Database.getAgentNames(), false);
		digitsTextfield = addText("Dialed Digits:", "");
		uuiCombo = addChoice("UUI:", Database.getUUINames(), true);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;
		MyHashtable params = new MyHashtable(4);
		// Unlike the other call dialogs, this one sends the call's name inside the table under
		// "object", because connectSupervisorAssist is given no separate name argument.
		params.put("object", name);
		params.put("agent", agentCombo.getSelectedItem());
		params.put("digits", digitsTextfield.getText());
		// The UUI list is read with no index check, so its first entry is sent like any other.
		params.put("uui", uuiCombo.getSelectedItem());
		CallFrame.connectSupervisorAssist((LucentCall) call, params, trace);
	}
}
