// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

/**
 * What a call carried before it was transferred or conferenced here. The switch builds it; the
 * program reads it.
 */
public class OriginalCallInfo {

	private final short reason;
	private final ITsapiAddress callingDevice;
	private final ITsapiAddress calledDevice;
	private final LookaheadInfo lookaheadInfo;
	private final UserEnteredCode userEnteredCode;
	private final UserToUserInfo userToUserInfo;

	public OriginalCallInfo(short reason, ITsapiAddress callingDevice, ITsapiAddress calledDevice,
			LookaheadInfo lookaheadInfo, UserEnteredCode userEnteredCode, UserToUserInfo userToUserInfo) {
		this.reason = reason;
		this.callingDevice = callingDevice;
		this.calledDevice = calledDevice;
		this.lookaheadInfo = lookaheadInfo;
		this.userEnteredCode = userEnteredCode;
		this.userToUserInfo = userToUserInfo;
	}

	/**
	 * Why the original call ended up here (a reason code).
	 */
	public short getReason() {
		return reason;
	}

	public ITsapiAddress getCallingDevice() {
		return callingDevice;
	}

	public ITsapiAddress getCalledDevice() {
		return calledDevice;
	}

	public LookaheadInfo getLookaheadInfo() {
		return lookaheadInfo;
	}

	public UserEnteredCode getUserEnteredCode() {
		return userEnteredCode;
	}

	public UserToUserInfo getUserToUserInfo() {
		return userToUserInfo;
	}
}
