// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.InvalidStateException;

public class TsapiInvalidStateException extends InvalidStateException {
	public TsapiInvalidStateException(String s) {
		super(s);
	}
}
