// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

public interface LucentEndpointRegisteredEvent extends LucentEndpointEvent {

	public V11RegisteredEndpointInfo getRegisteredEndpointInfo();
}
