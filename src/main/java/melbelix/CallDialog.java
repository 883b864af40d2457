/*
 * Creates a call on the chosen provider. The public static createCall does the work: it names the
 * call, registers it under the provider in Database and attaches the stored "callObserver" to it.
 */
package melbelix;

import java.awt.Choice;
import java.awt.Frame;

import javax.telephony.Call;
import javax.telephony.CallObserver;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.PlatformException;
import javax.telephony.Provider;
import javax.telephony.ResourceUnavailableException;

/**
 * Asks for a provider and creates a call on it.
 */
public class CallDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	Choice providerCombo;

	public CallDialog(Frame parent, boolean modal, MyTextArea traceWindow)
	{
		super(parent, "Provider.createCall()", traceWindow);
		providerCombo = addChoice("Provider:", Database.getProviderNames(), false);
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

		// The empty table lets createCall fill in both the name and the parent name.
		createCall(provider, new MyHashtable(2), trace);
	}

	/**
	 * Creates a call (named by the table, or a new call name), stores it under the provider and
	 * attaches the default call observer to it.
	 */
	public static Call createCall(Provider provider, MyHashtable table, MyTextArea traceWindow)
	{
		// A name already in the table is kept. Otherwise the first free "c_" name is used, for
		// example "c_3" when c_1 and c_2 exist.
		if (table.get("name") == null)
			table.put("name", Database.createCallName());
		if (table.get("parentName") == null)
			table.put("parentName", Database.getName(provider));

		Call call = JtapiObject.createCall(provider, table, traceWindow);
		// If creation fails, nothing is stored and no observer is attached.
		if (call == null)
			return null;
		// The call is inserted into the registry after the provider's last descendant, before the
		// observer is attached.
		Database.storeObject(call, provider, table);

		String callName = (String) table.get("name");
		// Each of the three exceptions is traced and swallowed. The call is still returned and
		// stays stored even when attaching the observer fails.
		try {
			traceWindow.appendText("Request: " + callName + ".addObserver(callObserver)\n");
			call.addObserver((CallObserver) Database.getObject("callObserver"));
			traceWindow.appendText("=>" + callName + ".addObserver() returns void\n\n");
		}
		catch (MethodNotSupportedException mns) {
			traceWindow.appendText("CallDialog.createCall(): caught MethodNotSupportedException\n");
			traceWindow.appendText("Message: " + mns.getMessage() + "\n\n");
			mns.printStackTrace();
		}
		catch (ResourceUnavailableException rue) {
			traceWindow.appendText("CallDialog.createCall(): caught ResourceUnavailableException\n");
			traceWindow.appendText("Message: " + rue.getMessage() + "\n\n");
			rue.printStackTrace();
		}
		catch (PlatformException pe) {
			traceWindow.appendText("CallDialog.createCall(): caught PlatformException\n");
			traceWindow.appendText("Message: " + pe.getMessage() + "\n\n");
			pe.printStackTrace();
		}
		return call;
	}
}
