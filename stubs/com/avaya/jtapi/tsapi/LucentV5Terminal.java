// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;

public interface LucentV5Terminal extends LucentTerminal {

	/**
	 * LucentTerminal.addAgent with the reason code of the new state added.
	 */
	public Agent addAgent(Address agentAddress, ACDAddress acdAddress, int initialState, int workMode,
			int reasonCode, String agentID, String password)
		throws TsapiInvalidArgumentException, TsapiInvalidStateException, TsapiResourceUnavailableException;
}
