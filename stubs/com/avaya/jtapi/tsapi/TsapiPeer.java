// Stand-in for the vendor's JTAPI implementation (com.avaya.jtapi.tsapi): the peer of an in-process telephony server and switch.
package com.avaya.jtapi.tsapi;

import javax.telephony.JtapiPeer;
import javax.telephony.Provider;
import javax.telephony.ProviderUnavailableException;

/**
 * The peer of the switch stand-in. Its services, login and devices come from switch.properties on
 * the classpath; there is no network: the host part of a provider string is ignored.
 */
public class TsapiPeer implements JtapiPeer {

	public TsapiPeer() {
	}

	public String getName() {
		return getClass().getName();
	}

	public String[] getServices() {
		return TsSwitch.services();
	}

	/**
	 * Parses "<service>;login=<login>;passwd=<password>;host=<host>" and logs in. An unknown service
	 * or a wrong login or password is refused.
	 */
	public Provider getProvider(String providerString) throws ProviderUnavailableException {
		if (providerString == null)
			throw new ProviderUnavailableException("getProvider: no provider string");
		String[] parts = providerString.split(";");
		String service = parts[0].trim(), login = null, passwd = null;
		for (int i = 1; i < parts.length; i++) {
			int eq = parts[i].indexOf('=');
			if (eq < 0)
				continue;
			String key = parts[i].substring(0, eq).trim(), value = parts[i].substring(eq + 1).trim();
			if (key.equalsIgnoreCase("login"))
				login = value;
			else if (key.equalsIgnoreCase("passwd"))
				passwd = value;
		}
		boolean known = false;
		for (String s : TsSwitch.services())
			known |= s.equals(service);
		if (!known)
			throw new ProviderUnavailableException("getProvider: unknown service " + service);
		if (!TsSwitch.setting("login").equals(login) || !TsSwitch.setting("password").equals(passwd))
			throw new ProviderUnavailableException("getProvider: login failed for " + login + " on " + service
					+ " (wrong login or password)");
		return new TsProvider(service);
	}
}
