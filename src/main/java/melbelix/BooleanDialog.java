/*
 * Reads one checkbox and passes its state to AddressFrame.addCallObserver for the selected
 * address. The decode flag fixed at construction goes along with it.
 */
package melbelix;

import java.awt.Checkbox;
import java.awt.Frame;

import javax.telephony.Address;
import javax.telephony.callcenter.CallCenterAddress;

/**
 * Asks for the periodic flag of CallCenterAddress.addCallObserver(); decode selects decoded or
 * limited tracing for the observer added.
 */
public class BooleanDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	/**
	 * Set once in the constructor and passed through unchanged on every request.
	 */
	boolean decode;
	Checkbox periodicCheckbox;

	public BooleanDialog(Frame parent, boolean decode, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		this.decode = decode;
		addObject("Address:", objectName);
		periodicCheckbox = addCheckbox("periodic", false);
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Address address = selectedObject(Address.class);
		if (address == null)
			return;

		MyHashtable params = new MyHashtable(1);
		// Stored as a Boolean object, not as the "true" or "false" string the other dialogs put in
		// their tables.
		params.put("boolean", Boolean.valueOf(periodicCheckbox.getState()));
		AddressFrame.addCallObserver((CallCenterAddress) address, decode, name, params, trace);
	}
}
