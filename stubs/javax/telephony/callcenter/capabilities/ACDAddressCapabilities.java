// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.capabilities;

public interface ACDAddressCapabilities extends CallCenterAddressCapabilities {
	public boolean canGetLoggedOnAgents();
	public boolean canGetNumberQueued();
	public boolean canGetOldestCallQueued();
	public boolean canGetRelativeQueueLoad();
	public boolean canGetQueueWaitTime();
	public boolean canGetACDManagerAddress();
}
