// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.callcenter.CallCenterAddress;

public interface LucentV7CallInfo extends LucentV5CallInfo {

	/**
	 * The devices the call went through before it came here, or null when there are none.
	 */
	public V7DeviceHistoryEntry[] getDeviceHistory();

	public CallCenterAddress getDistributingVDNAddress();
}
