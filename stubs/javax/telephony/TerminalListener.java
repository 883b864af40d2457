// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public interface TerminalListener {
	public void terminalListenerEnded(TerminalEvent event);
}
