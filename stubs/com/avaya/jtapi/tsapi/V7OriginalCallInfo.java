// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

/**
 * V5OriginalCallInfo with the original call's device history.
 */
public class V7OriginalCallInfo extends V5OriginalCallInfo {

	private final V7DeviceHistoryEntry[] deviceHistory;

	public V7OriginalCallInfo(short reason, ITsapiAddress callingDevice, ITsapiAddress calledDevice,
			LookaheadInfo lookaheadInfo, UserEnteredCode userEnteredCode, UserToUserInfo userToUserInfo,
			boolean canSetBillRate, boolean hasCallOriginatorType, int callOriginatorType, String ucid,
			V7DeviceHistoryEntry[] deviceHistory) {
		super(reason, callingDevice, calledDevice, lookaheadInfo, userEnteredCode, userToUserInfo,
				canSetBillRate, hasCallOriginatorType, callOriginatorType, ucid);
		this.deviceHistory = deviceHistory;
	}

	/**
	 * True when the history holds at least one entry.
	 */
	public boolean hasDeviceHistory() {
		return deviceHistory != null && deviceHistory.length > 0;
	}

	public V7DeviceHistoryEntry[] getDeviceHistory() {
		return deviceHistory;
	}
}
