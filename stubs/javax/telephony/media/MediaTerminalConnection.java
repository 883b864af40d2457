// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.media;

import javax.telephony.InvalidStateException;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.ResourceUnavailableException;
import javax.telephony.TerminalConnection;

public interface MediaTerminalConnection extends TerminalConnection {
	public void generateDtmf(String digits) throws MethodNotSupportedException, ResourceUnavailableException, InvalidStateException;
}
