/*
 * Prints each batch of terminal events from the JTAPI provider as a timestamped, readable block
 * through printMessage. For every event it writes the event class, ID, cause, meta code and
 * new-meta-event flag, then the terminal's name as held in Database, registering an unknown
 * terminal first so a name can be printed. Do-not-disturb events add their state, and agent
 * terminal events add the agent's ID, state, ACD address and agent terminal, registering an
 * unknown agent the same way.
 */
package melbelix;

import java.util.Calendar;

import javax.telephony.Terminal;
import javax.telephony.TerminalObserver;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.AgentTerminalObserver;
import javax.telephony.callcenter.events.AgentTermEv;
import javax.telephony.callcontrol.CallControlTerminalObserver;
import javax.telephony.callcontrol.events.CallCtlTermDoNotDisturbEv;
import javax.telephony.events.TermEv;

/**
 * Implements the plain, call-control and agent terminal observer interfaces, and all of their
 * events arrive through terminalChangedEvent.
 */
public class MyTerminalObserver extends MyObserver
				implements TerminalObserver, CallControlTerminalObserver, AgentTerminalObserver {		
				
	public MyTerminalObserver() {
		super();
	}
	
	public MyTerminalObserver(MyTextArea t) {
		super(t);
	}

	public void terminalChangedEvent(TermEv[] ev) {
		String objName			= null;
				
		// Hour, minute and second are printed as plain ints with no zero padding, so 9:05:03
		// appears as 9:5:3.
		Calendar now = Calendar.getInstance();				
		printMessage("\n" + now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE) +
			":" + now.get(Calendar.SECOND) + " Event List received by MyTerminalObserver:\n");
		printMessage( "______________________________________________________________\n" );		
		for ( int i = 0; i < ev.length; i++ )
		{   		
			printMessage("\n["+ev[i].getClass().getName()+"]\n");
			printMessage("Ev.getID()\t\t\t\t\t=>"+(IDtoString(ev[i].getID()))+"\n");
			printMessage("Ev.getCause()\t\t\t\t=>"+(CausetoString(ev[i].getCause()))+"\n");
			printMessage("Ev.getMetaCode()\t\t\t\t=>"+(MetaCodetoString(ev[i].getMetaCode()))+"\n");
			printMessage("Ev.isNewMetaEvent()\t\t\t=>"+(ev[i].isNewMetaEvent())+"\n");
				
			// Reset for each event so that an event with no terminal prints null rather than the
			// previous event's name.
			objName = null;
			Terminal obj = ev[i].getTerminal();	
			if (obj != null)
			{					
				// look up terminal in internal database
				if (!Database.findObject(obj)) { 
					// object does not exist in Database - must be added
					// so a valid name can be printed
					objName = JtapiObject.addTerminal(obj, null, traceWindow);
				}						
				else {
					// The name comes from addTerminal's return value when the terminal was just
					// registered, and from Database otherwise.
					objName = Database.getName(obj);
				}				
			}
			printMessage("TermEv.getTerminal()\t\t\t=>" +
				(objName)+"\n");
			
			if (ev[i] instanceof CallCtlTermDoNotDisturbEv)
				printMessage("CallCtlTermDoNotDisturbEv.getDoNotDisturbState()=>"+(((CallCtlTermDoNotDisturbEv)ev[i]).getDoNotDisturbState())+"\n");	
			if (ev[i] instanceof AgentTermEv) {
				Agent agObj = ((AgentTermEv)ev[i]).getAgent();				
				// An unknown agent is registered together with the event's terminal before any of
				// its fields are printed.
				if (!Database.findObject(agObj)) { 
					// object does not exist in Database - must be added
					// so a valid name can be printed
					JtapiObject.addAgent(agObj, ev[i].getTerminal(), traceWindow);
				}						
				
				printMessage("AgentTermEv.getAgent().getAgentID()\t\t=>" +
					((AgentTermEv)ev[i]).getAgent().getAgentID() + "\n");		
				printMessage("AgentTermEv.getAgent().getState()\t\t=>" +
					stateToString(((AgentTermEv)ev[i]).getAgent().getState()) + "\n");
					
				// The ACD address can be null, so it is tested before getName is called and the
				// literal null is printed in its place.
				if (((AgentTermEv)ev[i]).getAgent().getACDAddress() != null)
					printMessage("AgentTermEv.getAgent().getACDAddress()\t=>" +
						((AgentTermEv)ev[i]).getAgent().getACDAddress().getName() + "\n");
				else
					printMessage("AgentTermEv.getAgent().getACDAddress()\t=> null \n");
						
				printMessage("AgentTermEv.getAgent().getAgentTerminal()\t=>" +
					((AgentTermEv)ev[i]).getAgent().getAgentTerminal().getName() + "\n");				
			}
		}		
		printMessage( "______________________________________________________________\n\n" );		
	}
   
}
