// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.AddressListener;

/**
 * Address listener that also hears endpoint registrations.
 */
public interface LucentV11AddressListener extends AddressListener {

	public void endpointRegistered(LucentEndpointRegisteredEvent event);

	public void endpointUnregistered(LucentEndpointUnregisteredEvent event);
}
