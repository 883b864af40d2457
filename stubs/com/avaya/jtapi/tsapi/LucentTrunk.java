// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.Connection;
import javax.telephony.callcenter.CallCenterTrunk;

public interface LucentTrunk extends CallCenterTrunk {

	/**
	 * The connection that uses this trunk.
	 */
	public Connection getConnection();
}
