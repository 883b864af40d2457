// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidPartyException;
import javax.telephony.InvalidStateException;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.PrivilegeViolationException;
import javax.telephony.ResourceUnavailableException;
import javax.telephony.Terminal;

public interface CallCenterCall extends Call {
	// The treatment and endpointType numbers of connectPredictive. Its connectionState takes
	// Connection.CONNECTED, Connection.ALERTING, CallControlConnection.NETWORK_REACHED or
	// CallControlConnection.NETWORK_ALERTING.
	public static final int ANSWERING_TREATMENT_PROVIDER_DEFAULT = 1;
	public static final int ANSWERING_TREATMENT_DROP = 2;
	public static final int ANSWERING_TREATMENT_CONNECT = 3;
	public static final int ANSWERING_TREATMENT_NONE = 4;

	public static final int ENDPOINT_ANSWERING_MACHINE = 1;
	public static final int ENDPOINT_FAX_MACHINE = 2;
	public static final int ENDPOINT_HUMAN_INTERVENTION = 3;
	public static final int ENDPOINT_ANY = 4;

	public Connection[] connectPredictive(Terminal originatorTerminal, Address originatorAddress, String destination, int connectionState, int maxRings, int treatment, int endpointType) throws ResourceUnavailableException, PrivilegeViolationException, InvalidPartyException, InvalidArgumentException, InvalidStateException, MethodNotSupportedException;
	public void setApplicationData(Object data) throws ResourceUnavailableException, InvalidStateException, InvalidArgumentException, MethodNotSupportedException;
	public Object getApplicationData() throws MethodNotSupportedException;
	public CallCenterTrunk[] getTrunks() throws MethodNotSupportedException;
}
