// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.ResourceUnavailableException;

public class TsapiResourceUnavailableException extends ResourceUnavailableException {
	public TsapiResourceUnavailableException(String s) {
		super(s);
	}
}
