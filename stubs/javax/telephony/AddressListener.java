// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public interface AddressListener {
	public void addressListenerEnded(AddressEvent event);
}
