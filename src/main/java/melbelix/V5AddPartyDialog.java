/*
 * Builds the input form for adding a party to a call: the call name, a new-party field and an
 * "active" checkbox that starts checked. callMethod hands both values, the call and its name to
 * CallFrame.v5AddParty.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentV5Call;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;

/**
 * Asks for the new party and the active flag of LucentV5Call.addParty.
 */
public class V5AddPartyDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	TextField newPartyTextfield;
	Checkbox activeCheckbox;

	public V5AddPartyDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		newPartyTextfield = addText("New Party:", "");
		activeCheckbox = addCheckbox("active", true);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;
		MyHashtable params = new MyHashtable(2);
		params.put("newParty", newPartyTextfield.getText());
		// The flag goes in as the string "true" or "false", not as a Boolean.
		params.put("active", String.valueOf(activeCheckbox.getState()));
		CallFrame.v5AddParty((LucentV5Call) call, name, params, trace);
	}
}
