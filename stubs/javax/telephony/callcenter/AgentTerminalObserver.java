// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter;

import javax.telephony.TerminalObserver;

public interface AgentTerminalObserver extends TerminalObserver {
}
