// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

public interface LucentEndpointUnregisteredEvent extends LucentEndpointEvent {

	// The reason codes EndpointRegistrationInfoHelper names.
	public static final short REASON_NORMAL = 0;
	public static final short REASON_FORCED = 1;

	public String getEndpointAddress();

	public String getSwitchEndIpAddress();

	public short getDependencyMode();

	public int getStationType();

	public short getSignalingProtocol();

	public short getReason();

	public short getCMReason();
}
