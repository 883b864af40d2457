// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public interface AddressEvent extends Event {
	public static final int ADDRESS_EVENT_TRANSMISSION_ENDED = 100;

	public Address getAddress();
}
