/*
 * Reads one text for the selected call and passes it under "data" to CallFrame.setApplicationData,
 * after casting the call to CallCenterCall.
 */
package melbelix;

import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;
import javax.telephony.callcenter.CallCenterCall;

/**
 * Asks for the text of CallCenterCall.setApplicationData(); empty text sets no data.
 */
public class AppDataDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	TextField dataText;

	public AppDataDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		dataText = addText("Data:", "");
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;

		MyHashtable params = new MyHashtable(1);
		// The text goes in exactly as typed, without trimming.
		params.put("data", dataText.getText());
		CallFrame.setApplicationData((CallCenterCall) call, name, params, trace);
	}
}
