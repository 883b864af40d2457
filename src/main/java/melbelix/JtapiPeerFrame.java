package melbelix;

import java.awt.Event;
import java.awt.Menu;
import java.awt.MenuItem;

import javax.telephony.JtapiPeer;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.PlatformException;
import javax.telephony.Provider;
import javax.telephony.ProviderObserver;
import javax.telephony.ResourceUnavailableException;

/** 
 * Title:        JtapiPeerFrame<P>
 * Description:  Frame offering the JtapiPeer methods for a peer object. 
 *  */
public class JtapiPeerFrame extends ObjectFrame
{

	/**
	 * Menu items are matched by identity in handleMenuEvent, so these must stay the instances
	 * added to the menu.
	 */
	private MenuItem m_getServices;
	private MenuItem m_getProvider;

	/** Creates the menus which are used for our object and never change. */
	public void createMenus(Menu menu, Object obj)
	{
		Menu mnuObject = new Menu("JtapiPeer");

		mnuObject.add( m_getServices = new MenuItem("getServices()"));
		mnuObject.add( m_getProvider = new MenuItem("getProvider(String)"));

		menu.add(mnuObject);
	}

	private String name;
	private JtapiPeer peer;


	public JtapiPeerFrame(String title, String objectName, Object anObject, CellInfo cInfo)
	{
		super (title, objectName, anObject, cInfo);
		name = objectName;
		peer = (JtapiPeer)anObject;
	}


	// handle the menu events:
	public boolean handleEvent(Event evt)
	{
		if (evt.target instanceof MenuItem)	{
			handleMenuEvent((MenuItem)evt.target);
		}
		// Every event, menu or not, still goes on to ObjectFrame.handleEvent.
		return super.handleEvent(evt);
	}


	/** 
	 * Runs the method chosen from the menu.
	 */
	public void handleMenuEvent(MenuItem m)
	{
		if (m == m_getServices) {
			getServices(peer, name, traceObject);
		}
		else if (m == m_getProvider) {
			// ProviderDialog collects the provider arguments; the peer combo is preset just below.
			ProviderDialog dialog = new ProviderDialog(this, "JtapiPeer.getProvider()", true, traceObject);
			// this frame's peer is the one proposed
			dialog.peerCombo.select(name);
			dialog.setVisible(true);
		}
		else if (m == m_destroy) {
			// The database entries go first, then ObjectFrame handles destroy, and only then is
			// this frame closed.
			traceObject.appendText("Destroying object...\n");

			//remove us and our providers from the database
			Database.destroyObject(name, peer, true);
			// The frame is disposed right after this, so nothing uses the peer again.
			peer = null;
			super.handleMenuEvent(m);
			setVisible(false);
			dispose();
		}
		else {
			super.handleMenuEvent(m);
		}
	}


	//------------------------------------------------
	// Implementation of methods in JtapiPeer
	//------------------------------------------------

	/** Lists the services (tlinks) of the peer; null when there are none or the request failed. */
	public static String[] getServices(JtapiPeer peer, String name, MyTextArea traceTextArea)
	{
		// This stays null when getServices throws, the same as a null answer.
		String[] services = null;
		try {
			traceTextArea.appendText("Request: " + name + ".getServices()\n");
			services = peer.getServices();
			if (services != null) {
				traceTextArea.appendText("=>" + name + ".getServices() returned:\n");
				// Each service goes on its own tab-indented line.
				for (int i = 0; i < services.length; i++)
					traceTextArea.appendText("\t" + services[i] + "\n");
				traceTextArea.appendText("\n");
			}
			else {
				traceTextArea.appendText("=>" + name + ".getServices() returned: null\n\n");
			}
		}
		catch (PlatformException pe) {
			traceTextArea.appendText("JtapiPeerFrame.getServices(): caught PlatformException\n");
			traceTextArea.appendText("Message: " + pe.getMessage() + "\n\n");
			pe.printStackTrace();
		}
		return services;
	}


	/**
	 * Gets a provider with the table's name, tlink, login, password and parentName, stores it
	 * under the peer and attaches the default provider observer to it.
	 */
	public static void getProvider(JtapiPeer peer, MyHashtable table, MyTextArea traceTextArea)
	{
		// The same table supplies the creation arguments and the stored properties.
		Provider provider = JtapiObject.createProvider(peer, table, traceTextArea);
		// Nothing is stored or observed when no provider was created.
		if (provider == null)
			return;
		// The provider is stored before addObserver, so it stays in the tree even when adding the
		// observer fails.
		Database.storeObject(provider, peer, table);

		String provName = (String) table.get("name");
		try {
			traceTextArea.appendText("Request: " + provName + ".addObserver(providerObserver)\n");
			provider.addObserver((ProviderObserver) Database.getObject("providerObserver"));
			traceTextArea.appendText("=>" + provName + ".addObserver() returns void\n\n");
		}
		catch (MethodNotSupportedException mns) {
			traceTextArea.appendText("JtapiPeerFrame.getProvider(): caught MethodNotSupportedException\n");
			traceTextArea.appendText("Message: " + mns.getMessage() + "\n\n");
			mns.printStackTrace();
		}
		catch (ResourceUnavailableException rue) {
			traceTextArea.appendText("JtapiPeerFrame.getProvider(): caught ResourceUnavailableException\n");
			traceTextArea.appendText("Message: " + rue.getMessage() + "\n\n");
			rue.printStackTrace();
		}
		catch (PlatformException pe) {
			traceTextArea.appendText("JtapiPeerFrame.getProvider(): caught PlatformException\n");
			traceTextArea.appendText("Message: " + pe.getMessage() + "\n\n");
			pe.printStackTrace();
		}
	}
}
