// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

import javax.telephony.InvalidStateException;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.PrivilegeViolationException;
import javax.telephony.ResourceUnavailableException;
import javax.telephony.TerminalConnection;

public interface CallControlTerminalConnection extends TerminalConnection {
	public static final int IDLE = 0x60;
	public static final int RINGING = 0x61;
	public static final int TALKING = 0x62;
	public static final int HELD = 0x63;
	public static final int BRIDGED = 0x64;
	public static final int INUSE = 0x65;
	public static final int DROPPED = 0x66;
	public static final int UNKNOWN = 0x67;

	public int getCallControlState();
	public void hold() throws InvalidStateException, MethodNotSupportedException, PrivilegeViolationException, ResourceUnavailableException;
	public void unhold() throws InvalidStateException, MethodNotSupportedException, PrivilegeViolationException, ResourceUnavailableException;
	public void join() throws InvalidStateException, MethodNotSupportedException, PrivilegeViolationException, ResourceUnavailableException;
	public void leave() throws InvalidStateException, MethodNotSupportedException, PrivilegeViolationException, ResourceUnavailableException;
}
