// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.Call;
import javax.telephony.MethodNotSupportedException;

public interface ACDAddress extends CallCenterAddress {
	public Agent[] getLoggedOnAgents() throws MethodNotSupportedException;
	public int getNumberQueued() throws MethodNotSupportedException;
	public Call getOldestCallQueued() throws MethodNotSupportedException;
	public int getRelativeQueueLoad() throws MethodNotSupportedException;
	public int getQueueWaitTime() throws MethodNotSupportedException;
	public ACDManagerAddress getACDManagerAddress() throws MethodNotSupportedException;
}
