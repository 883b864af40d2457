// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.Address;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidStateException;
import javax.telephony.ResourceUnavailableException;
import javax.telephony.Terminal;

/**
 * Lacks JTAPI's removeAgent and getAgents.
 */
public interface AgentTerminal extends Terminal {
	public Agent addAgent(Address agentAddress, ACDAddress acdAddress, int initialState, String agentID, String password) throws InvalidArgumentException, InvalidStateException, ResourceUnavailableException;
}
