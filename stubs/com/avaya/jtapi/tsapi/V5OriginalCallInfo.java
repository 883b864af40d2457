// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

/**
 * OriginalCallInfo with the original call's bill-rate flag, originator type and UCID.
 */
public class V5OriginalCallInfo extends OriginalCallInfo {

	private final boolean canSetBillRate;
	private final boolean hasCallOriginatorType;
	private final int callOriginatorType;
	private final String ucid;

	public V5OriginalCallInfo(short reason, ITsapiAddress callingDevice, ITsapiAddress calledDevice,
			LookaheadInfo lookaheadInfo, UserEnteredCode userEnteredCode, UserToUserInfo userToUserInfo,
			boolean canSetBillRate, boolean hasCallOriginatorType, int callOriginatorType, String ucid) {
		super(reason, callingDevice, calledDevice, lookaheadInfo, userEnteredCode, userToUserInfo);
		this.canSetBillRate = canSetBillRate;
		this.hasCallOriginatorType = hasCallOriginatorType;
		this.callOriginatorType = callOriginatorType;
		this.ucid = ucid;
	}

	public boolean canSetBillRate() {
		return canSetBillRate;
	}

	public boolean hasCallOriginatorType() {
		return hasCallOriginatorType;
	}

	public int getCallOriginatorType() {
		return callOriginatorType;
	}

	public String getUCID() {
		return ucid;
	}
}
