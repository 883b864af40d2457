// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

public interface LucentV5TerminalConnectionEx extends LucentV5TerminalConnection {

	/**
	 * MediaTerminalConnection.generateDtmf with the tone and pause lengths given.
	 */
	public void generateDtmf(String digits, int toneDuration, int pauseDuration)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiResourceUnavailableException;
}
