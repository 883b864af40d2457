// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.MethodNotSupportedException;

public class TsapiMethodNotSupportedException extends MethodNotSupportedException {
	public TsapiMethodNotSupportedException(String s) {
		super(s);
	}
}
