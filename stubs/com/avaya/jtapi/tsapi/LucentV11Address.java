// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

public interface LucentV11Address extends LucentAddress {

	/**
	 * The endpoints registered at this address, or null when there are none.
	 */
	public V11RegisteredEndpointInfo[] getRegisteredEndpoints() throws TsapiMethodNotSupportedException;
}
