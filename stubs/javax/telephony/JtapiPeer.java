// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public interface JtapiPeer {
	public String getName();
	public String[] getServices();
	public Provider getProvider(String providerString) throws ProviderUnavailableException;
}
