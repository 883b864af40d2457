// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.AddressEvent;

/**
 * Listener event about an endpoint registered at an address.
 */
public interface LucentEndpointEvent extends AddressEvent {
}
