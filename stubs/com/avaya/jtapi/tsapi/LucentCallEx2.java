// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Connection;
import javax.telephony.Terminal;

public interface LucentCallEx2 extends LucentCallEx {

	/**
	 * A connect that returns at once with the originating connection; destRoute may be null.
	 */
	public Connection fastConnect(Terminal origTerminal, Address origAddress, String dialedDigits,
			boolean priorityCall, UserToUserInfo userInfo, String destRoute)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiInvalidArgumentException,
			TsapiResourceUnavailableException, TsapiPrivilegeViolationException, TsapiInvalidPartyException;
}
