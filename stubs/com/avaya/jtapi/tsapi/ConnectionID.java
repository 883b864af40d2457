// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

/**
 * The switch's identifier of a connection, as V7DeviceHistoryEntry gives it: the call's ID.
 */
public class ConnectionID {

	private final int callID;

	public ConnectionID(int callID) {
		this.callID = callID;
	}

	public int getCallID() {
		return callID;
	}
}
