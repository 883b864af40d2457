// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public interface CallListener {
	public void callActive(CallEvent event);
	public void callInvalid(CallEvent event);
	public void callEventTransmissionEnded(CallEvent event);
	public void singleCallMetaProgressStarted(MetaEvent event);
	public void singleCallMetaProgressEnded(MetaEvent event);
	public void singleCallMetaSnapshotStarted(MetaEvent event);
	public void singleCallMetaSnapshotEnded(MetaEvent event);
	public void multiCallMetaMergeStarted(MetaEvent event);
	public void multiCallMetaMergeEnded(MetaEvent event);
	public void multiCallMetaTransferStarted(MetaEvent event);
	public void multiCallMetaTransferEnded(MetaEvent event);
}
