// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.PlatformException;

public class TsapiPlatformException extends PlatformException {
	public TsapiPlatformException(String s) {
		super(s);
	}
}
