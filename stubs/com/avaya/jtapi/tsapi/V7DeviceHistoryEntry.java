// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

/**
 * One device a call went through: the device, the connection the call had there and the event
 * cause (an EC_ code, see CallFrame.LucentCauseToString) that moved it on.
 */
public class V7DeviceHistoryEntry {

	private final String oldDeviceID;
	private final short eventCause;
	private final ConnectionID oldConnectionID;

	public V7DeviceHistoryEntry(String oldDeviceID, short eventCause, ConnectionID oldConnectionID) {
		this.oldDeviceID = oldDeviceID;
		this.eventCause = eventCause;
		this.oldConnectionID = oldConnectionID;
	}

	public String getOldDeviceID() {
		return oldDeviceID;
	}

	public short getEventCause() {
		return eventCause;
	}

	public ConnectionID getOldConnectionID() {
		return oldConnectionID;
	}
}
