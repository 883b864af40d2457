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
			agent = null;
			super.handleMenuEvent(m);
			setVisible(false);
			dispose();
		}
		else {
			super.handleMenuEvent(m);
		}
	}


	/** The name of an Agent state, as MyObserver.stateToString names them. */
	public static String stateToString(int state)
	{
		switch (state) {
			case Agent.UNKNOWN: return "UNKNOWN";
			case Agent.LOG_IN: return "LOG_IN";
			case Agent.LOG_OUT: return "LOG_OUT";
			case Agent.NOT_READY: return "NOT_READY";
			case Agent.READY: return "READY";
			case Agent.WORK_NOT_READY: return "WORK_NOT_READY";
			case Agent.WORK_READY: return "WORK_READY";
			case Agent.BUSY: return "BUSY";
			default: return "Other: " + state;
		}
	}
}
