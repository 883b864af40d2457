/*
 * Offers every other stored call as the partner for conference or transfer1 on the selected call.
 * The chosen name is passed under "otherCall" to the CallFrame method the title names.
 */
package melbelix;

import java.awt.Choice;
import java.awt.Frame;
import java.util.Vector;

import javax.telephony.Call;
import javax.telephony.callcontrol.CallControlCall;

/**
 * Asks for the other call of conference or transfer1; the title tells which.
 */
public class ConferenceDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice otherCombo;

	public ConferenceDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		// getCallNames returns null when no call is stored, hence the check below. For example,
		// with c_1, c_2 and c_3 stored and the dialog opened on c_2, the list shows c_1 and c_3.
		String[] names = Database.getCallNames();
		Vector<String> others = new Vector<String>();
		if (names != null)
			for (int i = 0; i < names.length; i++)
				if (!names[i].equals(objectName))
					others.addElement(names[i]);
		otherCombo = addChoice("Other call:", others.toArray(new String[others.size()]), false);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;

		MyHashtable params = new MyHashtable(1);
		params.put("otherCall", otherCombo.getSelectedItem());
		// A title matching neither method calls nothing.
		if (getTitle().equals("CallControlCall.conference()"))
			CallFrame.conference((CallControlCall) call, name, params, trace);
		else if (getTitle().equals("CallControlCall.transfer1()"))
			CallFrame.transfer1((CallControlCall) call, name, params, trace);
	}
}
