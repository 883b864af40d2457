// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Connection;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;

/**
 * The direct-agent moves with the agent's ACD split named.
 */
public interface LucentCallEx extends LucentCall {

	public Connection[] connectDirectAgent(Terminal origTerminal, Address origAddress, Agent targetAgent,
			boolean priorityCall, UserToUserInfo userInfo, ACDAddress acdAddress)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiInvalidArgumentException,
			TsapiResourceUnavailableException, TsapiPrivilegeViolationException, TsapiInvalidPartyException;

	public Connection[] consultDirectAgent(TerminalConnection termConn, Agent targetAgent, boolean priorityCall,
			UserToUserInfo userInfo, ACDAddress acdAddress)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiInvalidArgumentException,
			TsapiResourceUnavailableException, TsapiPrivilegeViolationException;
}
