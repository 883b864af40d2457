// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.Connection;

public interface LucentV5Call extends LucentCallEx2 {

	/**
	 * Adds a party; active tells whether the new party joins the talk at once.
	 */
	public Connection addParty(String newParty, boolean active)
		throws TsapiInvalidStateException, TsapiInvalidPartyException, TsapiMethodNotSupportedException,
			TsapiPrivilegeViolationException, TsapiResourceUnavailableException;

	/**
	 * billType is the program's bill-type code, amount the rate.
	 */
	public void setBillRate(short billType, float amount)
		throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiMethodNotSupportedException,
			TsapiPrivilegeViolationException, TsapiResourceUnavailableException;
}
