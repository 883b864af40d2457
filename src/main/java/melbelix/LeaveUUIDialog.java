package melbelix;

import com.avaya.jtapi.tsapi.LucentTerminalConnection;

import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Frame;

/**
 * Asks for the resource to drop and the UUI of LucentTerminalConnection.leave.
 */
public class LeaveUUIDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice objectCombo;
	CheckboxGroup resourceGroup;
	Choice uuiCombo;

	public LeaveUUIDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		objectCombo = addObject("Terminal Connection:", objectName);
		resourceGroup = addRadios("Drop Resource:", new String[] {"NONE", "CALL_CLASSIFIER", "TONE_GENERATOR"});
		uuiCombo = addChoice("UUI:", Database.getUUINames(), true);
		addButtons();
	}

	void callMethod()
	{
		String name = objectCombo.getSelectedItem();
		if (Database.getTerminalConnection(name) == null) {
			trace.appendText(name + " was not found\n");
			return;
		}
		MyHashtable params = new MyHashtable(3);
		params.put("objName", name);
		params.put("dropResource", selected(resourceGroup));
		params.put("uui", uuiCombo.getSelectedItem());
		TermConnFrame.leave2((LucentTerminalConnection) Database.getTerminalConnection(name), params, trace);
	}
}
