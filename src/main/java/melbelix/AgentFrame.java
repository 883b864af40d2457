package melbelix;

import java.awt.Event;
import java.awt.MenuItem;

import javax.telephony.callcenter.Agent;

/** 
 * Title:        AgentFrame<P>
 * Description:  Frame of an agent object; it offers destroy only. 
 *  */
public class AgentFrame extends ObjectFrame
{

	private String name;
	private Agent agent;


	public AgentFrame(String title, String objectName, Object anObject, CellInfo cInfo)
	{
		super (title, objectName, anObject, cInfo);
		name = objectName;
		agent = (Agent)anObject;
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
			Database.destroyObject(name, agent, false);
			// Only this node leaves the registry, because subtree is false; its children stay.
			agent = null;
			super.handleMenuEvent(m);
			setVisible(false);
			dispose();
		}
		else {
			super.handleMenuEvent(m);
		}
	}


	/** The name of an Agent state, from the table MyObserver prints agent states with. */
	public static String stateToString(int state)
	{
		// A new MyObserver is built on every call only to reach its state table.
		return new MyObserver().stateToString(state);
	}
}
