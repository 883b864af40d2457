package melbelix;

import java.awt.Frame;

import javax.telephony.Provider;

/**
 * Asks for a provider and a device and gets the device's Terminal from the provider.
 */
public class TerminalDialog extends AddressDialog
{
	private static final long serialVersionUID = 1L;

	public TerminalDialog(Frame parent, boolean modal, MyTextArea traceWindow)
	{
		super(parent, "Provider.getTerminal()", traceWindow);
	}

	/**
	 * This overrides AddressDialog's step, so the same provider-and-device dialog gets a Terminal
	 * named "t_" + device.
	 */
	void getDevice(Provider provider, MyHashtable params)
	{
		ProviderFrame.getTerminal(provider, params, trace);
	}
}
