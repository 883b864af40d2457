// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

/**
 * Lacks JTAPI's setState and getAgentAddress.
 */
public interface Agent {
	public static final int UNKNOWN = 0;
	public static final int LOG_IN = 1;
	public static final int LOG_OUT = 2;
	public static final int NOT_READY = 3;
	public static final int READY = 4;
	public static final int WORK_NOT_READY = 5;
	public static final int WORK_READY = 6;
	public static final int BUSY = 7;

	public String getAgentID();
	public int getState();
	public ACDAddress getACDAddress();
	public AgentTerminal getAgentTerminal();
}
