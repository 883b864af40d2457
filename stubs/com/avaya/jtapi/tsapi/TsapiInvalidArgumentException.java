// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.InvalidArgumentException;

public class TsapiInvalidArgumentException extends InvalidArgumentException {
	public TsapiInvalidArgumentException(String s) {
		super(s);
	}
}
