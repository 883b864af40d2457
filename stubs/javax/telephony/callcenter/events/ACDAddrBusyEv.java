// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony.callcenter.events;

public interface ACDAddrBusyEv extends ACDAddrEv {
	public static final int ID = 300;
}
