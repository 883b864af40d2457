// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

public class CallControlForwarding {
	public static final int FORWARD_UNCONDITIONALLY = 1;
	public static final int FORWARD_ON_BUSY = 2;
	public static final int FORWARD_ON_NOANSWER = 3;

	public static final int ALL_CALLS = 1;
	public static final int INTERNAL_CALLS = 2;
	public static final int EXTERNAL_CALLS = 3;
	public static final int SPECIFIC_ADDRESS = 4;

	private String destAddress;
	private int type;
	private int filter;
	private String caller;

	/**
	 * Forwards all calls unconditionally to the destination.
	 */
	public CallControlForwarding(String destAddress) {
		this(destAddress, FORWARD_UNCONDITIONALLY);
	}

	/**
	 * Forwards all calls to the destination under the given type (FORWARD_*).
	 */
	public CallControlForwarding(String destAddress, int type) {
		this.destAddress = destAddress;
		this.type = type;
		this.filter = ALL_CALLS;
	}

	/**
	 * Forwards only internal calls (true) or only external calls (false).
	 */
	public CallControlForwarding(String destAddress, int type, boolean internalCalls) {
		this(destAddress, type);
		this.filter = internalCalls ? INTERNAL_CALLS : EXTERNAL_CALLS;
	}

	/**
	 * Forwards only the calls coming from the given caller.
	 */
	public CallControlForwarding(String destAddress, int type, String caller) {
		this(destAddress, type);
		this.filter = SPECIFIC_ADDRESS;
		this.caller = caller;
	}

	public String getDestinationAddress() {
		return destAddress;
	}

	public int getType() {
		return type;
	}

	public int getFilter() {
		return filter;
	}

	public String getSpecificCaller() {
		return caller;
	}

	@Override
	public String toString() {
		return "CallControlForwarding[destination=" + destAddress + ", type=" + type + "]";
	}
}
