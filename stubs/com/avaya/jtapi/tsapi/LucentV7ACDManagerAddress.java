// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.CallObserver;
import javax.telephony.callcenter.ACDManagerAddress;

public interface LucentV7ACDManagerAddress extends ACDManagerAddress {

	/**
	 * Observes the predictive calls made from this address.
	 */
	public void addPredictiveCallObserver(CallObserver observer)
		throws TsapiMethodNotSupportedException, TsapiResourceUnavailableException;
}
