// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

/**
 * Lookahead info a call picks up at a VDN: its type and priority code, the time it has been in
 * queue and the VDN it came from. The switch builds it; the program reads it.
 */
public class LookaheadInfo {

	private final short type;
	private final short priority;
	private final short hours;
	private final short minutes;
	private final short seconds;
	private final String sourceVDN;

	public LookaheadInfo(short type, short priority, short hours, short minutes, short seconds, String sourceVDN) {
		this.type = type;
		this.priority = priority;
		this.hours = hours;
		this.minutes = minutes;
		this.seconds = seconds;
		this.sourceVDN = sourceVDN;
	}

	public short getType() {
		return type;
	}

	public short getPriority() {
		return priority;
	}

	public short getHours() {
		return hours;
	}

	public short getMinutes() {
		return minutes;
	}

	public short getSeconds() {
		return seconds;
	}

	/**
	 * The name (extension) of the VDN the info came from.
	 */
	public String getSourceVDN() {
		return sourceVDN;
	}
}
