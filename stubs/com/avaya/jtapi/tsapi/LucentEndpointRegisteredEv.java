// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.events.AddrEv;

/**
 * Observer event: an endpoint registered at the address.
 */
public interface LucentEndpointRegisteredEv extends AddrEv {

	public V11RegisteredEndpointInfo getRegisteredEndpointInfo();
}
