package melbelix;

import java.awt.CheckboxGroup;
import java.awt.Frame;
import java.awt.TextField;

/**
 * Asks for the data of a new UserToUserInfo, as text or as hex bytes ("XX XX XX").
 */
public class UUIDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	CheckboxGroup constructorGroup;
	TextField dataText;

	public UUIDialog(Frame parent, boolean modal, MyTextArea traceWindow)
	{
		super(parent, "Create UserToUserInfo", traceWindow);
		// The radio labels double as the "constructor" values handed to createUUI: "string" keeps
		// the text, "byteArray" reads it as hex bytes.
		constructorGroup = addRadios("Constructor:", new String[] {"string", "byteArray"});
		dataText = addText("Data:", "");
		addButtons();
	}

	void callMethod()
	{
		MyHashtable params = new MyHashtable(3);
		// A fresh UUI name is taken on every OK click.
		params.put("name", Database.createUUIName());
		params.put("constructor", selected(constructorGroup));
		params.put("data", dataText.getText());
		JtapiObject.createUUI(params, trace);
	}
}
