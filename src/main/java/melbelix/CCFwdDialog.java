/*
 * Builds the parameter table for JtapiObject.createCCForwarding from two radio groups, two text
 * fields and a checkbox. The new forwarding gets the next free "ccf_" name.
 */
package melbelix;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Frame;
import java.awt.TextField;

/**
 * Asks for the constructor and arguments of a new CallControlForwarding.
 */
public class CCFwdDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	CheckboxGroup constructorGroup;
	TextField destinationText;
	CheckboxGroup typeGroup;
	Checkbox internalCheckbox;
	TextField callerText;

	public CCFwdDialog(Frame parent, boolean modal, MyTextArea traceWindow)
	{
		super(parent, "Create CallControlForwarding", traceWindow);
		// the first character of each label is the number JtapiObject.createCCForwarding reads
		constructorGroup = addRadios("Constructor:", new String[] {"1 (destination)", "2 (destination, type)",
			"3 (destination, type, internal)", "4 (destination, type, caller)"});
		destinationText = addText("Destination:", "");
		typeGroup = addRadios("Type:", new String[] {"1 FORWARD_UNCONDITIONALLY", "2 FORWARD_ON_BUSY",
			"3 FORWARD_ON_NOANSWER"});
		internalCheckbox = addCheckbox("internal calls", true);
		callerText = addText("Caller:", "");
		addButtons();
	}

	void callMethod()
	{
		MyHashtable params = new MyHashtable(6);
		// createCCFName returns "ccf_" plus the first number no stored object uses, for example
		// "ccf_2" when "ccf_1" exists.
		params.put("name", Database.createCCFName());
		// Every key is filled whichever constructor is chosen. With "2 (destination, type)" only
		// "2" goes in, and the internal and caller values are still sent.
		params.put("constructor", selected(constructorGroup).substring(0, 1));
		params.put("destination", destinationText.getText());
		// The same one-character rule applies here: "3 FORWARD_ON_NOANSWER" gives "3".
		params.put("type", selected(typeGroup).substring(0, 1));
		// Sent as the string "true" or "false".
		params.put("internal", String.valueOf(internalCheckbox.getState()));
		params.put("caller", callerText.getText());
		JtapiObject.createCCForwarding(params, trace);
	}
}
