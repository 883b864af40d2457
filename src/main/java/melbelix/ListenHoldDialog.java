/*
 * Lists every known terminal connection except the one the dialog is for. On OK it passes the
 * chosen name and the object's name to TermConnFrame.listenHold or listenUnhold, picked by exact
 * title.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentV5TerminalConnection;

import java.awt.Choice;
import java.awt.Frame;
import java.util.Vector;

import javax.telephony.TerminalConnection;

/**
 * Asks for the other terminal connection of LucentV5TerminalConnection.listenHold or
 * listenUnhold; the title tells which.
 */
public class ListenHoldDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice termConnCombo;

	public ListenHoldDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Terminal Connection:", objectName);
		// Leaves the dialog's own connection out so it cannot be paired with itself; names {tc1,
		// tc2, tc3} with objectName tc2 offer tc1 and tc3, and tc3 is preselected as the last one.
		Vector<String> others = new Vector<String>();
		String[] names = Database.getTerminalConnectionNames();
		if (names != null)
			for (int i = 0; i < names.length; i++)
				if (!names[i].equals(objectName))
					others.addElement(names[i]);
		// Not optional, so there is no "[null]" entry; with no other connections the combo is
		// empty and the value sent is null.
		termConnCombo = addChoice("Other Terminal Conn.:", others.toArray(new String[others.size()]), false);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		TerminalConnection termConn = selectedObject(TerminalConnection.class);
		if (termConn == null)
			return;
		MyHashtable params = new MyHashtable(2);
		params.put("objName", name);
		params.put("termConn", termConnCombo.getSelectedItem());

		// A title matching neither string calls nothing.
		if (getTitle().equals("LucentV5TerminalConnection.listenHold()"))
			TermConnFrame.listenHold((LucentV5TerminalConnection) termConn, params, trace);
		else if (getTitle().equals("LucentV5TerminalConnection.listenUnhold()"))
			TermConnFrame.listenUnhold((LucentV5TerminalConnection) termConn, params, trace);
	}
}
