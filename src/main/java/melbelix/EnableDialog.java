/*
 * Shows one checkbox, checked by default, and on OK sends its state as "true" or "false" to an
 * AddressFrame or CallFrame helper chosen by exact title match. The object row is labelled Call
 * for titles starting with CallControlCall and Address for all others.
 */
package melbelix;

import java.awt.Checkbox;
import java.awt.Frame;

import javax.telephony.callcontrol.CallControlAddress;
import javax.telephony.callcontrol.CallControlCall;

/**
 * Asks for the boolean of setDoNotDisturb, setMessageWaiting, setConferenceEnable or
 * setTransferEnable; the title tells which.
 */
public class EnableDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Checkbox enableCheckbox;

	public EnableDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject(title.startsWith("CallControlCall") ? "Call:" : "Address:", objectName);
		enableCheckbox = addCheckbox("enable", true);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		MyHashtable params = new MyHashtable(1);
		params.put("enable", String.valueOf(enableCheckbox.getState()));
		// Only checks that some object still exists under the name; the helper then gets the
		// object again by name through getAddress or getCall, cast to the type the title names.
		if (selectedObject(Object.class) == null)
			return;

		// A title matching none of the four strings does nothing.
		if (getTitle().equals("CallControlAddress.setDoNotDisturb()"))
			AddressFrame.setDoNotDisturb((CallControlAddress) Database.getAddress(name), name, params, trace);
		else if (getTitle().equals("CallControlAddress.setMessageWaiting()"))
			AddressFrame.setMessageWaiting((CallControlAddress) Database.getAddress(name), name, params, trace);
		else if (getTitle().equals("CallControlCall.setConferenceEnable()"))
			CallFrame.setConferenceEnable((CallControlCall) Database.getCall(name), name, params, trace);
		else if (getTitle().equals("CallControlCall.setTransferEnable()"))
			CallFrame.setTransferEnable((CallControlCall) Database.getCall(name), name, params, trace);
	}
}
