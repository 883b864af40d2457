// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.capabilities;

public interface TerminalConnectionCapabilities {
	public boolean canAnswer();
}
