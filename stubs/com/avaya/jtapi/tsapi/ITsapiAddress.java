// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.Address;

/**
 * The address type of the vendor's objects, as OriginalCallInfo hands out its calling and called
 * devices.
 */
public interface ITsapiAddress extends Address {
}
