// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.Connection;

public interface LucentV10Call extends LucentV5Call {

	/**
	 * LucentCall.consult with consult options (a bit set) added.
	 */
	public Connection[] consult(LucentTerminalConnection termConn, String address, boolean priorityCall,
			UserToUserInfo userInfo, short consultOptions)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiInvalidArgumentException,
			TsapiResourceUnavailableException, TsapiPrivilegeViolationException;
}
