/*
 * Receives terminal, call control terminal and agent terminal events and writes a readable trace
 * of each to the inherited trace window. Every callback shown forwards to processEvent. That
 * method prints a timestamp, the event class and the labelled ID and cause, then the terminal's
 * name from Database. It registers the terminal or agent through JtapiObject when Database does
 * not yet hold it. Extra lines are printed for the do-not-disturb state and, for agent events, for
 * the agent's ID, state, ACD address and terminal.
 */
package melbelix;

import java.util.Calendar;

import javax.telephony.Terminal;
import javax.telephony.TerminalEvent;
import javax.telephony.TerminalListener;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.AgentTerminalEvent;
import javax.telephony.callcenter.AgentTerminalListener;
import javax.telephony.callcontrol.CallControlTerminalEvent;
import javax.telephony.callcontrol.CallControlTerminalListener;

public class MyTerminalListener extends MyListener implements
TerminalListener, CallControlTerminalListener, AgentTerminalListener{

	public MyTerminalListener() {
	}
	
	public MyTerminalListener(MyTextArea t){
		super(t);
	}
	
	public void processEvent(TerminalEvent evt) {
		Agent agent;
		Terminal terminal;
		String terminalString = null;
	// get the time
		Calendar cal =  Calendar.getInstance();
		// Hour, minute and second are joined without zero padding, so a time of 09:05:03 prints as
		// "9:5:3".
		printMessage("\n"+cal.get(Calendar.HOUR_OF_DAY)+":"+cal.get(Calendar.MINUTE)+":"+
		cal.get(Calendar.SECOND)+
		" Event received by MyTerminalListener:");
		printMessage("["+evt.getClass().getName()+"]\n");
		// Labels come from MyListener's tables, so an ID or cause missing from them prints as
		// "Other: n".
		printMessage("Event.getID()\t\t\t\t\t=>"+super.idToString(evt.getID())+"\n");
		printMessage("Event.getCause()\t\t\t\t\t=>"+super.causeToString(evt.getCause())+"\n");
		terminal = evt.getTerminal();
		if (terminal != null) { // If there is an associated terminal
			// The first event for a terminal registers it through JtapiObject.addTerminal, whose
			// return value becomes the printed name; later events read the stored name from
			// Database. A null terminal skips both, and terminalString stays null, which string
			// concatenation prints as "null".
			if (!Database.findObject(terminal)){ //If terminal not exists in the data base
				terminalString = JtapiObject.addTerminal(terminal, null, traceWindow); 
			//add this terminal
			}
			else{
				terminalString = Database.getName(terminal); 
				//retrieve terminal name
			}
		}
		printMessage("TerminalEvent.getTerminal()\t\t\t\t=>"+terminalString+"\n");
		// The cast to CallControlTerminalEvent relies on this ID only arriving on such events.
		if ( evt.getID() == CallControlTerminalEvent.TERMINAL_DO_NOT_DISTURB) {  
			printMessage("CallControlTerminalEvent.getDoNotDisturbState()\t\t=>"+((CallControlTerminalEvent)evt).getDoNotDisturbState()+"\n");
		}
		// For agent events the agent is registered once, together with the event's terminal,
		// before its details are printed.
		if(evt  instanceof AgentTerminalEvent) { // if the event is of this type
		agent = ((AgentTerminalEvent)evt).getAgent(); //get the associated agent
			if (!Database.findObject(agent)) {
			JtapiObject.addAgent(agent, evt.getTerminal(), traceWindow);
			}
			printMessage("AgentTerminalEvent.getAgent().getAgentID()\t\t=>"+
			((AgentTerminalEvent)evt).getAgent().getAgentID()+"\n");
			printMessage("AgentTerminalEvent.getAgent().getState()\t\t=>"+
			super.stateToString(((AgentTerminalEvent)evt).getAgent().getState())+"\n");
			// An agent without an ACD address prints the literal " null " instead of calling
			// getName on a null address.
			if (((AgentTerminalEvent)evt).getAgent().getACDAddress() != null){
				printMessage("AgentTerminalEvent.getAgent().getACDAddress()\t=>"+
				((AgentTerminalEvent)evt).getAgent().getACDAddress().getName()+"\n");
			}
			else{
				printMessage("AgentTerminalEvent.getAgent().getACDAddress()\t=> null \n");
			}
		
			printMessage("AgentTerminalEvent.getAgent().getAgentTerminal()\t=>"+
			((AgentTerminalEvent)evt).getAgent().getAgentTerminal().getName()+"\n");
		}
	}
	
	/**
	 * Each callback from here on passes its event unchanged to processEvent, so all event types
	 * share one trace format; the output differs only through the ID and instanceof checks there.
	 */
	public void agentTerminalBusy(AgentTerminalEvent ate) {
		this.processEvent(ate);
	}
	
	public void agentTerminalLoggedOff(AgentTerminalEvent ate) {
		this.processEvent(ate);
	}
	
	public void agentTerminalLoggedOn(AgentTerminalEvent ate) {
		this.processEvent(ate);
	}
	
	public void agentTerminalNotReady(AgentTerminalEvent ate) {
		this.processEvent(ate);
	}
	
	public void agentTerminalReady(AgentTerminalEvent ate) {
		this.processEvent(ate);
	}
	
	public void agentTerminalUnknown(AgentTerminalEvent ate) {
		this.processEvent(ate);
	}
	
	public void agentTerminalWorkNotReady(AgentTerminalEvent ate) {
		this.processEvent(ate);
	}
	
	public void agentTerminalWorkReady(AgentTerminalEvent ate) {
		this.processEvent(ate);
	}
	
	public void terminalDoNotDisturb(CallControlTerminalEvent ctte) {
		this.processEvent(ctte);
	}
	
	public void terminalListenerEnded(TerminalEvent te) {
		this.processEvent(te);
	}
	
}
