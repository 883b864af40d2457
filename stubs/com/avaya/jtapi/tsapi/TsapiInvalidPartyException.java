// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.InvalidPartyException;

public class TsapiInvalidPartyException extends InvalidPartyException {
	public TsapiInvalidPartyException(String s) {
		super(s);
	}
}
