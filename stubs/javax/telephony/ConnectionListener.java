// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public interface ConnectionListener extends CallListener {
	public void connectionAlerting(ConnectionEvent event);
	public void connectionConnected(ConnectionEvent event);
	public void connectionCreated(ConnectionEvent event);
	public void connectionDisconnected(ConnectionEvent event);
	public void connectionFailed(ConnectionEvent event);
	public void connectionInProgress(ConnectionEvent event);
	public void connectionUnknown(ConnectionEvent event);
}
