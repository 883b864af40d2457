/*
 * Builds the form for a predictive connect on a call: an optional terminal, an address, dialed
 * digits, maximum rings, and three radio groups for connection state, answering treatment and
 * answering endpoint. On confirmation the entries go into a parameter table, which
 * CallFrame.connectPredictive receives with the selected call cast to CallCenterCall.
 */
package melbelix;

import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;
import javax.telephony.callcenter.CallCenterCall;

/**
 * Collects the options of CallCenterCall.connectPredictive(): those of PredictiveUUIDialog
 * without priority and UUI.
 */
public class PredictiveDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice terminalCombo;
	Choice addressCombo;
	TextField digitsText;
	TextField maxRingsText;
	CheckboxGroup stateGroup;
	CheckboxGroup treatGroup;
	CheckboxGroup endGroup;

	public PredictiveDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		terminalCombo = addChoice("Terminal:", Database.getTerminalNames(), true);
		addressCombo = addChoice("Address:", Database.getAddressNames(), false);
		digitsText = addText("Dialed digits:", "");
		maxRingsText = addText("Maximum rings:", "");
		stateGroup = addRadios("Connection state:", new String[] {"CONNECTED", "ALERTING", "NETWORK_ALERTING", "NETWORK_REACHED"});
		treatGroup = addRadios("Answering treatment:", new String[] {"PROVIDER_DEFAULT", "DROP", "CONNECT", "NONE"});
		endGroup = addRadios("Answering endpoint:", new String[] {"ANSWERING_MACHINE", "FAX", "HUMAN", "ANY"});
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;

		// The table is sized for seven entries, one for each key when a terminal is chosen.
		MyHashtable params = new MyHashtable(7);
		// A terminal is added only for an index above 0, so choosing the first entry leaves the
		// "terminal" key out of the table.
		if (terminalCombo.getSelectedIndex() > 0)
			params.put("terminal", terminalCombo.getSelectedItem());
		params.put("address", addressCombo.getSelectedItem());
		// Digits and rings are sent as raw text with no check here; an empty field is sent as an
		// empty string.
		params.put("digits", digitsText.getText());
		params.put("maxRings", maxRingsText.getText());
		// Each radio group adds whatever selected() reports for it, under its own key.
		params.put("connState", selected(stateGroup));
		params.put("treatment", selected(treatGroup));
		params.put("endType", selected(endGroup));
		CallFrame.connectPredictive((CallCenterCall) call, name, params, trace);
	}
}
