// Stand-in for the vendor's JTAPI extensions (com.avaya.jtapi.tsapi): written from the calls Melbelix makes.
package com.avaya.jtapi.tsapi;

import javax.telephony.callcontrol.CallControlTerminalConnection;
import javax.telephony.media.MediaTerminalConnection;

public interface LucentTerminalConnection extends CallControlTerminalConnection, MediaTerminalConnection {

	/**
	 * CallControlTerminalConnection.leave that also drops a resource (0 call classifier, 1 tone
	 * generator, -1 none) and sends user-to-user info.
	 */
	public void leave(short dropResource, UserToUserInfo userInfo)
		throws TsapiInvalidStateException, TsapiMethodNotSupportedException, TsapiPrivilegeViolationException,
			TsapiResourceUnavailableException;
}
