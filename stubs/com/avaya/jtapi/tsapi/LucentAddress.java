// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.callcenter.CallCenterAddress;
import javax.telephony.callcontrol.CallControlAddress;

public interface LucentAddress extends CallCenterAddress, CallControlAddress {

	public String getDirectoryName();

	public boolean isOnSwitch();

	/**
	 * The switch's message-waiting bits of this address, as one number.
	 */
	public int getMessageWaitingBits() throws TsapiMethodNotSupportedException;
}
