// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.events;

import javax.telephony.Connection;

public interface ConnEv extends CallEv {
	public Connection getConnection();
}
