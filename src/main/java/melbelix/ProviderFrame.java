package melbelix;

import java.awt.Event;
import java.awt.MenuItem;

import javax.telephony.Address;
import javax.telephony.AddressObserver;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.PlatformException;
import javax.telephony.Provider;
import javax.telephony.ResourceUnavailableException;
import javax.telephony.Terminal;
import javax.telephony.TerminalObserver;

/** 
 * Title:        ProviderFrame<P>
 * Description:  Frame of a provider object (destroy), and the helpers that get its
 *               Addresses and Terminals by device. 
 *  */
public class ProviderFrame extends ObjectFrame
{

	private String name;
	private Provider provider;


	public ProviderFrame(String title, String objectName, Object anObject, CellInfo cInfo)
	{
		super (title, objectName, anObject, cInfo);
		name = objectName;
		provider = (Provider)anObject;
	}


	// handle the menu events:
	public boolean handleEvent(Event evt)
	{
		// Menu items are handled here first. super.handleEvent still gets every event, menu or
		// not.
		if (evt.target instanceof MenuItem)	{
			handleMenuEvent((MenuItem)evt.target);
		}
		return super.handleEvent(evt);
	}


	public void handleMenuEvent(MenuItem m)
	{
		if (m == m_destroy) {
			traceObject.appendText("Destroying object...\n");

			//remove us and our children from the database
			Database.destroyObject(name, provider, true);
			provider = null;
			super.handleMenuEvent(m);
			setVisible(false);
			dispose();
		}
		else {
			super.handleMenuEvent(m);
		}
	}


	//------------------------------------------------
	// Getting Addresses and Terminals by device
	//------------------------------------------------

	/**
	 * Gets the Address of the table's device ("a_" + device), stores it under the provider and
	 * attaches the default address observer, unless the Database knows it already.
	 */
	public static Address getAddress(Provider provider, MyHashtable table, MyTextArea traceTextArea)
	{
		// Always set: CallFrame.connect hands the table of its getTerminal on to getAddress.
		String addrName = "a_" + table.get("device");
		table.put("name", addrName);

		Address address = JtapiObject.createAddress(provider, table, traceTextArea);
		// If no Address is made, nothing is stored. An Address already in the Database is returned
		// as is, without a second node or a second default observer.
		if ((address == null) || Database.findObject(address))
			return address;
		// It is stored before the observer is added, so it stays in the tree even when addObserver
		// throws below.
		Database.storeObject(address, provider, table);

		try {
			traceTextArea.appendText("Request: " + addrName + ".addObserver(addressObserver)\n");
			// The shared default observer is stored under "addressObserver". A failure here is
			// only traced; the Address is still returned.
			address.addObserver((AddressObserver) Database.getObject("addressObserver"));
			traceTextArea.appendText("=>" + addrName + ".addObserver() returns void\n\n");
		}
		catch (MethodNotSupportedException mns) {
			traceTextArea.appendText("ProviderFrame.getAddress(): caught MethodNotSupportedException\n");
			traceTextArea.appendText("Message: " + mns.getMessage() + "\n\n");
			mns.printStackTrace();
		}
		catch (ResourceUnavailableException rue) {
			traceTextArea.appendText("ProviderFrame.getAddress(): caught ResourceUnavailableException\n");
			traceTextArea.appendText("Message: " + rue.getMessage() + "\n\n");
			rue.printStackTrace();
		}
		catch (PlatformException pe) {
			traceTextArea.appendText("ProviderFrame.getAddress(): caught PlatformException\n");
			traceTextArea.appendText("Message: " + pe.getMessage() + "\n\n");
			pe.printStackTrace();
		}
		return address;
	}


	/**
	 * Gets the Terminal of the table's device ("t_" + device), stores it under the provider and
	 * attaches the default terminal observer, unless the Database knows it already.
	 */
	public static Terminal getTerminal(Provider provider, MyHashtable table, MyTextArea traceTextArea)
	{
		// For example, device "100" gives "t_100". The name also goes into the table that
		// createTerminal and storeObject receive.
		String termName = "t_" + table.get("device");
		table.put("name", termName);

		Terminal terminal = JtapiObject.createTerminal(provider, table, traceTextArea);
		// If no Terminal is made, nothing is stored. A Terminal already in the Database is
		// returned without a second node or a second default observer.
		if ((terminal == null) || Database.findObject(terminal))
			return terminal;
		// It is stored before the observer is added, so it stays in the tree when addObserver
		// fails.
		Database.storeObject(terminal, provider, table);

		try {
			traceTextArea.appendText("Request: " + termName + ".addObserver(terminalObserver)\n");
			terminal.addObserver((TerminalObserver) Database.getObject("terminalObserver"));
			traceTextArea.appendText("=>" + termName + ".addObserver() returns void\n\n");
		}
		catch (MethodNotSupportedException mns) {
			traceTextArea.appendText("ProviderFrame.getTerminal(): caught MethodNotSupportedException\n");
			traceTextArea.appendText("Message: " + mns.getMessage() + "\n\n");
			mns.printStackTrace();
		}
		catch (ResourceUnavailableException rue) {
			traceTextArea.appendText("ProviderFrame.getTerminal(): caught ResourceUnavailableException\n");
			traceTextArea.appendText("Message: " + rue.getMessage() + "\n\n");
			rue.printStackTrace();
		}
		catch (PlatformException pe) {
			traceTextArea.appendText("ProviderFrame.getTerminal(): caught PlatformException\n");
			traceTextArea.appendText("Message: " + pe.getMessage() + "\n\n");
			pe.printStackTrace();
		}
		return terminal;
	}
}
