// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.AgentTerminal;
import javax.telephony.callcontrol.CallControlTerminal;

public interface LucentTerminal extends AgentTerminal, CallControlTerminal {

	/**
	 * AgentTerminal.addAgent with the agent's work mode (0 none, 1 auto-in, 2 manual-in).
	 */
	public Agent addAgent(Address agentAddress, ACDAddress acdAddress, int initialState, int workMode,
			String agentID, String password)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException, TsapiResourceUnavailableException;
}
