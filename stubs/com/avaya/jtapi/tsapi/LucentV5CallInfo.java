// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

public interface LucentV5CallInfo extends LucentCallInfo {

	public boolean canSetBillRate();

	/**
	 * The originator type code (see CallFrame.origTypeToString); meaningful when
	 * hasCallOriginatorType() is true.
	 */
	public int getCallOriginatorType();

	/**
	 * The call's universal call ID.
	 */
	public String getUCID();

	public boolean hasCallOriginatorType();
}
