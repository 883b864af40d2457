/*
 * Collects the terminal connection, agent, priority and UUI for a direct-agent consult on the
 * selected call. The LucentCallEx title adds an ACD choice and routes to
 * CallFrame.consultDirectAgent2 instead of consultDirectAgent.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentCall;
import com.avaya.jtapi.tsapi.LucentCallEx;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Frame;

import javax.telephony.Call;

/**
 * Asks for the arguments of LucentCall.consultDirectAgent or, with the LucentCallEx title, of
 * LucentCallEx.consultDirectAgent, which also takes an ACD address.
 */
public class ConsultDirectAgentDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice termConnCombo;
	Choice agentCombo;
	Checkbox priorityCheckbox;
	Choice uuiCombo;
	Choice acdCombo;

	public ConsultDirectAgentDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		termConnCombo = addChoice("Terminal Connection:", Database.getTerminalConnectionNames(), false);
		agentCombo = addChoice("Agent:", Database.getAgentNames(), false);
		priorityCheckbox = addCheckbox("Priority Call", false);
		uuiCombo = addChoice("UUI:", Database.getUUINames(), true);
		// acdCombo is built only for this exact title and is null otherwise. It is read only in
		// the matching branch of callMethod.
		if (title.equals("LucentCallEx.consultDirectAgent()"))
			acdCombo = addChoice("ACD:", Database.getAddressNames(), true);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;
		// The call name goes under "object", the priority as "true" or "false", and the terminal
		// connection, agent and UUI by their selected names.
		MyHashtable params = new MyHashtable(6);
		params.put("object", name);
		params.put("termConn", termConnCombo.getSelectedItem());
		params.put("agent", agentCombo.getSelectedItem());
		params.put("priority", String.valueOf(priorityCheckbox.getState()));
		params.put("uui", uuiCombo.getSelectedItem());

		// The LucentCall branch sends the table without "acd". The other branch needs the call to
		// be a LucentCallEx, and a title matching neither method calls nothing.
		if (getTitle().equals("LucentCall.consultDirectAgent()"))
			CallFrame.consultDirectAgent((LucentCall) call, params, trace);
		else if (getTitle().equals("LucentCallEx.consultDirectAgent()")) {
			params.put("acd", acdCombo.getSelectedItem());
			CallFrame.consultDirectAgent2((LucentCallEx) call, params, trace);
		}
	}
}
