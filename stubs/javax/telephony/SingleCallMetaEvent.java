// Stand-in for the JTAPI API (javax.telephony): written from the calls Melbelix makes.
package javax.telephony;

public interface SingleCallMetaEvent extends MetaEvent {
	public static final int SINGLECALL_META_PROGRESS_STARTED = 204;
	public static final int SINGLECALL_META_PROGRESS_ENDED = 205;
	public static final int SINGLECALL_META_SNAPSHOT_STARTED = 206;
	public static final int SINGLECALL_META_SNAPSHOT_ENDED = 207;

	public Call getCall();
}
