// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.TerminalConnection;

public interface LucentV5TerminalConnection extends LucentTerminalConnection {

	/**
	 * Stops this party hearing the given party of the same call (listen-disconnect).
	 */
	public void listenHold(TerminalConnection partyToHold)
		throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiMethodNotSupportedException,
			TsapiPrivilegeViolationException, TsapiResourceUnavailableException;

	/**
	 * Lets this party hear the given party again.
	 */
	public void listenUnhold(TerminalConnection partyToUnhold)
		throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiMethodNotSupportedException,
			TsapiPrivilegeViolationException, TsapiResourceUnavailableException;
}
