// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

/**
 * Carried by the message-waiting events of both families: the observer's
 * CallCtlAddrMessageWaitingEv and the listener's message-waiting CallControlAddressEvent.
 */
public interface LucentAddressMsgWaitingEvent {

	/**
	 * The message-waiting bits of the address, as LucentAddress.getMessageWaitingBits gives them.
	 */
	public int getMessageWaitingBits();
}
