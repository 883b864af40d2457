/*
 * Collects a terminal connection name, and for consult1 also an address string, for the selected
 * call. The title then picks one of four CallFrame methods to receive the table.
 */
package melbelix;

import java.awt.Choice;
import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;
import javax.telephony.callcontrol.CallControlCall;

/**
 * Asks for the terminal connection of consult1, consult2, setConferenceController or
 * setTransferController, and for consult1 also the address string; the title tells which.
 */
public class ConsultDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice termConnCombo;
	TextField addressText;

	public ConsultDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		termConnCombo = addChoice("TerminalConnection:", Database.getTerminalConnectionNames(), false);
		// addressText exists only for this exact title and stays null otherwise. callMethod reads
		// it only under the same title, so the two checks must stay in step.
		if (title.equals("CallControlCall.consult1()"))
			addressText = addText("Address:", "");
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;

		MyHashtable params = new MyHashtable(2);
		// Every branch uses "termConn"; only consult1 adds "address". A title matching none of the
		// four methods calls nothing.
		params.put("termConn", termConnCombo.getSelectedItem());
		if (getTitle().equals("CallControlCall.consult1()")) {
			params.put("address", addressText.getText());
			CallFrame.consult1((CallControlCall) call, name, params, trace);
		}
		else if (getTitle().equals("CallControlCall.consult2()"))
			CallFrame.consult2((CallControlCall) call, name, params, trace);
		else if (getTitle().equals("CallControlCall.setConferenceController()"))
			CallFrame.setConferenceController((CallControlCall) call, name, params, trace);
		else if (getTitle().equals("CallControlCall.setTransferController()"))
			CallFrame.setTransferController((CallControlCall) call, name, params, trace);
	}
}
