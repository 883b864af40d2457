/*
 * Collects one address string for the selected CallControlCall and passes it to CallFrame.addParty
 * or CallFrame.transfer2. The exact dialog title decides both which method is called and the key
 * the string goes under.
 */
package melbelix;

import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;
import javax.telephony.callcontrol.CallControlCall;

/**
 * Asks for the address string of addParty or transfer2; the title tells which.
 */
public class AddPartyDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	TextField partyText;

	public AddPartyDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		// The label reads "New party:" only for the exact addParty title; any other title,
		// transfer2 included, shows "Address:".
		partyText = addText(title.equals("CallControlCall.addParty()") ? "New party:" : "Address:", "");
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;

		MyHashtable params = new MyHashtable(1);
		// If the title matches neither method, callMethod does nothing after the call lookup.
		if (getTitle().equals("CallControlCall.addParty()")) {
			params.put("newParty", partyText.getText());
			CallFrame.addParty((CallControlCall) call, name, params, trace);
		}
		else if (getTitle().equals("CallControlCall.transfer2()")) {
			params.put("address", partyText.getText());
			CallFrame.transfer2((CallControlCall) call, name, params, trace);
		}
	}
}
