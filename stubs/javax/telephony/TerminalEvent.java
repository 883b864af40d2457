// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public interface TerminalEvent extends Event {
	public static final int TERMINAL_EVENT_TRANSMISSION_ENDED = 121;

	public Terminal getTerminal();
}
