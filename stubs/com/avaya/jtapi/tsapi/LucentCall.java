// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Connection;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.CallCenterCall;
import javax.telephony.callcontrol.CallControlCall;

/**
 * The vendor's call: the call-control and call-center moves with a priority flag and
 * user-to-user info added.
 */
public interface LucentCall extends CallControlCall, CallCenterCall {

	public Connection[] connect(Terminal origTerminal, Address origAddress, String dialedDigits,
			boolean priorityCall, UserToUserInfo userInfo)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiInvalidArgumentException,
			TsapiResourceUnavailableException, TsapiPrivilegeViolationException, TsapiInvalidPartyException;

	public Connection[] connectDirectAgent(Terminal origTerminal, Address origAddress, Agent targetAgent,
			boolean priorityCall, UserToUserInfo userInfo)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiInvalidArgumentException,
			TsapiResourceUnavailableException, TsapiPrivilegeViolationException, TsapiInvalidPartyException;

	/**
	 * connectionState, treatment and endpointType take the numbers of CallCenterCall.connectPredictive.
	 */
	public Connection[] connectPredictive(Terminal origTerminal, Address origAddress, String dialedDigits,
			int connectionState, int maxRings, int treatment, int endpointType, boolean priorityCall,
			UserToUserInfo userInfo)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiInvalidArgumentException,
			TsapiResourceUnavailableException, TsapiPrivilegeViolationException, TsapiInvalidPartyException;

	public Connection[] connectSupervisorAssist(Agent agent, String splitDigits, UserToUserInfo userInfo)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiInvalidArgumentException,
			TsapiResourceUnavailableException, TsapiPrivilegeViolationException, TsapiInvalidPartyException;

	public Connection[] consult(LucentTerminalConnection termConn, String address, boolean priorityCall,
			UserToUserInfo userInfo)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiInvalidArgumentException,
			TsapiResourceUnavailableException, TsapiPrivilegeViolationException;

	public Connection[] consultDirectAgent(TerminalConnection termConn, Agent targetAgent, boolean priorityCall,
			UserToUserInfo userInfo)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiInvalidArgumentException,
			TsapiResourceUnavailableException, TsapiPrivilegeViolationException;

	public Connection[] consultSupervisorAssist(LucentTerminalConnection termConn, ACDAddress split,
			String splitDigits, UserToUserInfo userInfo)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiInvalidArgumentException,
			TsapiResourceUnavailableException, TsapiPrivilegeViolationException;
}
