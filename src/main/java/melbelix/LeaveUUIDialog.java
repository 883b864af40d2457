/*
 * Shows the terminal connection, three radio buttons for the resource to drop, with NONE selected
 * first, and an optional UUI combo. On OK it passes the connection's name, the chosen radio label
 * and the UUI name to TermConnFrame.leave2, with the connection cast to LucentTerminalConnection.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentTerminalConnection;

import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Frame;

import javax.telephony.TerminalConnection;

/**
 * Asks for the resource to drop and the UUI of LucentTerminalConnection.leave.
 */
public class LeaveUUIDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	CheckboxGroup resourceGroup;
	Choice uuiCombo;

	public LeaveUUIDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Terminal Connection:", objectName);
		resourceGroup = addRadios("Drop Resource:", new String[] {"NONE", "CALL_CLASSIFIER", "TONE_GENERATOR"});
		uuiCombo = addChoice("UUI:", Database.getUUINames(), true);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		TerminalConnection termConn = selectedObject(TerminalConnection.class);
		if (termConn == null)
			return;
		MyHashtable params = new MyHashtable(3);
		params.put("objName", name);
		// The label text itself, such as "TONE_GENERATOR", is the value sent.
		params.put("dropResource", selected(resourceGroup));
		params.put("uui", uuiCombo.getSelectedItem());
		TermConnFrame.leave2((LucentTerminalConnection) termConn, params, trace);
	}
}
