/*
 * Builds a form with a bill-type radio group and a rate field. It passes both, with the selected
 * call cast to LucentV5Call, to CallFrame.setBillRate.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentV5Call;

import java.awt.CheckboxGroup;
import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Call;

/**
 * Asks for the bill type and the rate of LucentV5Call.setBillRate().
 */
public class SetBillRateDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	CheckboxGroup typeGroup;
	TextField rateText;

	public SetBillRateDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Call:", objectName);
		typeGroup = addRadios("Bill type:", new String[] {"BT_FLAT_RATE", "BT_FREE_CALL", "BT_NEW_RATE", "BT_PREMIUM_CHARGE", "BT_PREMIUM_CREDIT"});
		// The field starts at "0.0", and its text is sent as typed without being parsed here.
		rateText = addText("Rate:", "0.0");
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Call call = selectedObject(Call.class);
		if (call == null)
			return;

		MyHashtable params = new MyHashtable(2);
		// The bill type is whatever selected() reports for the radio group.
		params.put("type", selected(typeGroup));
		params.put("rate", rateText.getText());
		CallFrame.setBillRate((LucentV5Call) call, name, params, trace);
	}
}
