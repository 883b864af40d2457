package melbelix;

import java.awt.Event;
import java.awt.MenuItem;

import javax.telephony.Connection;

/** 
 * Title:        ConnectionFrame<P>
 * Description:  Frame of a connection object; it offers destroy only. 
 *  */
public class ConnectionFrame extends ObjectFrame
{

	private String name;
	private Connection connection;


	public ConnectionFrame(String title, String objectName, Object anObject, CellInfo cInfo)
	{
		super (title, objectName, anObject, cInfo);
		name = objectName;
		connection = (Connection)anObject;
	}


	// handle the menu events:
	public boolean handleEvent(Event evt)
	{
		// A menu item goes to handleMenuEvent first, and the event still reaches the base class
		// afterwards.
		if (evt.target instanceof MenuItem)	{
			handleMenuEvent((MenuItem)evt.target);
		}
		return super.handleEvent(evt);
	}


	public void handleMenuEvent(MenuItem m)
	{
		if (m == m_destroy) {
			traceObject.appendText("Destroying object...\n");

			//remove us from the database
			Database.destroyObject(name, connection, false);
			// Only this node leaves the registry, because subtree is false; its children stay.
			connection = null;
			super.handleMenuEvent(m);
			setVisible(false);
			dispose();
		}
		else {
			super.handleMenuEvent(m);
		}
	}
}
