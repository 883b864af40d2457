// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcontrol;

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
import javax.telephony.TerminalConnection;

public interface CallControlCall extends Call {
	public Address getCallingAddress();
	public Terminal getCallingTerminal();
	public Address getCalledAddress();
	public Address getLastRedirectedAddress();
	public void drop() throws PrivilegeViolationException, ResourceUnavailableException, MethodNotSupportedException, InvalidStateException;
	public Connection offHook(Address origaddress, Terminal origterminal) throws InvalidStateException, ResourceUnavailableException, PrivilegeViolationException, MethodNotSupportedException;
	public TerminalConnection getConferenceController();
	public void setConferenceController(TerminalConnection termconn) throws InvalidArgumentException, InvalidStateException, MethodNotSupportedException, ResourceUnavailableException;
	public boolean getConferenceEnable();
	public void setConferenceEnable(boolean enable) throws InvalidArgumentException, InvalidStateException, MethodNotSupportedException, PrivilegeViolationException;
	public TerminalConnection getTransferController();
	public void setTransferController(TerminalConnection termconn) throws InvalidArgumentException, InvalidStateException, MethodNotSupportedException, ResourceUnavailableException;
	public boolean getTransferEnable();
	public void setTransferEnable(boolean enable) throws InvalidArgumentException, InvalidStateException, MethodNotSupportedException, PrivilegeViolationException;
	public void conference(Call othercall) throws InvalidStateException, InvalidArgumentException, MethodNotSupportedException, PrivilegeViolationException, ResourceUnavailableException;
	public void transfer(Call othercall) throws InvalidStateException, InvalidPartyException, InvalidArgumentException, MethodNotSupportedException, PrivilegeViolationException, ResourceUnavailableException;
	public Connection transfer(String address) throws InvalidStateException, InvalidPartyException, InvalidArgumentException, MethodNotSupportedException, PrivilegeViolationException, ResourceUnavailableException;
	public Connection addParty(String newParty) throws InvalidStateException, InvalidPartyException, MethodNotSupportedException, PrivilegeViolationException, ResourceUnavailableException;
	public Connection[] consult(TerminalConnection termconn, String address) throws InvalidStateException, InvalidArgumentException, InvalidPartyException, MethodNotSupportedException, PrivilegeViolationException, ResourceUnavailableException;
	public Connection consult(TerminalConnection termconn) throws InvalidStateException, InvalidArgumentException, MethodNotSupportedException, PrivilegeViolationException, ResourceUnavailableException;
}
