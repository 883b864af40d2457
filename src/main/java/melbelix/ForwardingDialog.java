/*
 * Adds one unchecked checkbox per forwarding name from the Database, labelled with that name. On
 * OK it gathers the labels of the checked boxes into a String array under the key ccFwdNames for
 * AddressFrame.setForwarding.
 */
package melbelix;

import java.awt.Checkbox;
import java.awt.Frame;
import java.util.Vector;

import javax.telephony.Address;
import javax.telephony.callcontrol.CallControlAddress;

/**
 * Offers the known CallControlForwarding objects, one checkbox each, and sets the checked ones
 * on the address.
 */
public class ForwardingDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Vector<Checkbox> fwdCheckboxes;

	public ForwardingDialog(Frame parent, String title, boolean modal, String objectName, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		addObject("Address:", objectName);
		fwdCheckboxes = new Vector<Checkbox>();
		String[] names = Database.getCCForwardingNames();
		// A null name list leaves no checkboxes, only the address row and the buttons.
		if (names != null)
			for (int i = 0; i < names.length; i++)
				fwdCheckboxes.addElement(addCheckbox(names[i], false));
		addButtons();
	}

	void callMethod()
	{
		String name = objectName();
		Address address = selectedObject(Address.class);
		if (address == null)
			return;

		Vector<String> fwdNames = new Vector<String>();
		// With nothing checked the array passed on has length 0 rather than being null.
		for (Checkbox box : fwdCheckboxes)
			if (box.getState())
				fwdNames.addElement(box.getLabel());
		MyHashtable params = new MyHashtable(1);
		params.put("ccFwdNames", fwdNames.toArray(new String[fwdNames.size()]));
		AddressFrame.setForwarding((CallControlAddress) address, name, params, trace);
	}
}
