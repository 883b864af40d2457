/*
 * Asks for hex text and, on confirmation, creates a Q931 user-to-user info object under a newly
 * made name through JtapiObject.createUUI.
 */
package melbelix;

import java.awt.Frame;
import java.awt.TextField;

/**
 * Asks for the hex bytes ("XX XX XX") of a new Q931UserToUserInfo.
 */
public class Q931UUIDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	TextField dataText;

	public Q931UUIDialog(Frame parent, boolean modal, MyTextArea traceWindow)
	{
		super(parent, "Create Q931UserToUserInfo", traceWindow);
		dataText = addText("Hex data:", "");
		addButtons();
	}

	void callMethod()
	{
		MyHashtable params = new MyHashtable(3);
		params.put("name", Database.createUUIName());
		params.put("constructor", "Q931");
		// The text is not parsed or checked here; createUUI receives it exactly as typed.
		params.put("data", dataText.getText());
		JtapiObject.createUUI(params, trace);
	}
}
