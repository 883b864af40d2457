// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.TerminalListener;

public interface AgentTerminalListener extends TerminalListener {
	public void agentTerminalBusy(AgentTerminalEvent event);
	public void agentTerminalLoggedOff(AgentTerminalEvent event);
	public void agentTerminalLoggedOn(AgentTerminalEvent event);
	public void agentTerminalNotReady(AgentTerminalEvent event);
	public void agentTerminalReady(AgentTerminalEvent event);
	public void agentTerminalUnknown(AgentTerminalEvent event);
	public void agentTerminalWorkNotReady(AgentTerminalEvent event);
	public void agentTerminalWorkReady(AgentTerminalEvent event);
}
