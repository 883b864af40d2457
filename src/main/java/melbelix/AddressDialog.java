/*
 * Looks up the chosen provider by name and asks it, through ProviderFrame.getAddress, for the
 * Address of the typed device. The device text is remembered for the next dialog.
 */
package melbelix;

import java.awt.Choice;
import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.Provider;

/**
 * Asks for a provider and a device and gets the device's Address from the provider.
 */
public class AddressDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice providerCombo;
	TextField deviceText;

	public AddressDialog(Frame parent, boolean modal, MyTextArea traceWindow)
	{
		this(parent, "Provider.getAddress()", traceWindow);
	}

	AddressDialog(Frame parent, String title, MyTextArea traceWindow)
	{
		super(parent, title, traceWindow);
		providerCombo = addChoice("Provider:", Database.getProviderNames(), false);
		// Prefilled with Melbelix.lastDevice, which every AddressDialog shares, so it shows the
		// device entered last in any of them.
		deviceText = addText("Device:", Melbelix.lastDevice);
		addButtons();
	}

	void callMethod()
	{
		String providerName = providerCombo.getSelectedItem();
		Provider provider = Database.getProvider(providerName);
		if (provider == null) {
			trace.appendText(providerName + " was not found\n");
			return;
		}

		// The device is remembered only after the provider lookup succeeded, so a failed lookup
		// leaves the remembered device unchanged.
		Melbelix.lastDevice = deviceText.getText();
		MyHashtable params = new MyHashtable(3);
		params.put("parentName", providerName);
		params.put("device", deviceText.getText());
		getDevice(provider, params);
	}

	/**
	 * This is the only step that uses the provider; by now the table holds parentName and device.
	 */
	void getDevice(Provider provider, MyHashtable params)
	{
		ProviderFrame.getAddress(provider, params, trace);
	}
}
