/*
 * Builds a dialog with these rows: the call (disabled), terminal, address, agent, a priority flag,
 * UUI and, for the LucentCallEx title only, an ACD address. On OK, callMethod packs the selections
 * as strings into one table and passes it with the call to one of CallFrame's two
 * connectDirectAgent helpers. The title given at construction decides both whether the ACD row
 * exists and which helper runs, so the title checks in the constructor and in callMethod must name
 * the same string.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentCall;
import com.avaya.jtapi.tsapi.LucentCallEx;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Frame;

import javax.telephony.Call;

/**
 * Asks for the arguments of LucentCall.connectDirectAgent or, with the LucentCallEx title, of
 * LucentCallEx.connectDirectAgent, which also takes an ACD address.
 */
public class DirectAgentDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	/**
	 * All five combos are optional, so each starts with a "[null]" entry and preselects the last
	 * known name, or "[null]" when the Database list is empty.
	 */
	Choice terminalCombo;
	Choice addressCombo;
	Choice agentCombo;
	Checkbox priorityCheckbox;
	Choice uuiCombo;
	Choice acdCombo;

	public DirectAgentDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		terminalCombo = addChoice("Terminal:", Database.getTerminalNames(), true);
		addressCombo = addChoice("Address:", Database.getAddressNames(), true);
		agentCombo = addChoice("Agent:", Database.getAgentNames(), true);
		priorityCheckbox = addCheckbox("Priority Call", false);
		uuiCombo = addChoice("UUI:", Database.getUUINames(), true);
		// acdCombo stays null under any other title, and callMethod reads it only under this same
		// title.
		if (title.equals("LucentCallEx.connectDirectAgent()"))
			acdCombo = addChoice("ACD:", Database.getAddressNames(), true);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		// A name that no longer maps to a Call in the Database gives null after a trace line, so
		// no helper is invoked.
		Call call = selectedObject(Call.class);
		if (call == null)
			return;
		MyHashtable params = new MyHashtable(7);
		params.put("object", name);
		params.put("terminal", terminalCombo.getSelectedItem());
		params.put("address", addressCombo.getSelectedItem());
		params.put("agent", agentCombo.getSelectedItem());
		// The flag travels as the string "true" or "false", like every other value in the table.
		params.put("priority", String.valueOf(priorityCheckbox.getState()));
		params.put("uui", uuiCombo.getSelectedItem());

		// A title matching neither string fills the table but calls nothing.
		if (getTitle().equals("LucentCall.connectDirectAgent()"))
			CallFrame.connectDirectAgent((LucentCall) call, params, trace);
		else if (getTitle().equals("LucentCallEx.connectDirectAgent()")) {
			params.put("acd", acdCombo.getSelectedItem());
			CallFrame.connectDirectAgent2((LucentCallEx) call, params, trace);
		}
	}
}
