// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.callcenter.ACDManagerAddress;

/**
 * Digits a caller entered at a VDN, with their type and indicator codes and the VDN that
 * collected them. The switch builds it; the program reads it.
 */
public class UserEnteredCode {

	private final short type;
	private final short indicator;
	private final String digits;
	private final ACDManagerAddress collectVDN;

	public UserEnteredCode(short type, short indicator, String digits, ACDManagerAddress collectVDN) {
		this.type = type;
		this.indicator = indicator;
		this.digits = digits;
		this.collectVDN = collectVDN;
	}

	public short getType() {
		return type;
	}

	public short getIndicator() {
		return indicator;
	}

	public String getDigits() {
		return digits;
	}

	public ACDManagerAddress getCollectVDN() {
		return collectVDN;
	}
}
