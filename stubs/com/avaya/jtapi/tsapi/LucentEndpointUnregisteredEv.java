// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.events.AddrEv;

/**
 * Observer event: an endpoint unregistered from the address.
 */
public interface LucentEndpointUnregisteredEv extends AddrEv {

	public String getEndpointAddress();

	public String getSwitchEndIpAddress();

	public short getDependencyMode();

	public int getStationType();

	public short getSignalingProtocol();

	public short getReason();

	public short getCMReason();
}
