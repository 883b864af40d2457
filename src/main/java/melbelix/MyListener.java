/*
 * Turns numeric telephony event IDs, cause codes, meta codes and agent state values into readable
 * names, and sends trace text to a MyTextArea. Each ...ToString method is a self-contained switch
 * over int constants. It returns a fixed name, or "Other: " plus the number when no case matches,
 * so none of them returns null. The lookups share no state. Only printMessage and enableFrameTrace
 * use the traceWindow field, which the one-argument constructor or enableFrameTrace must set
 * before printMessage is called. Subclasses such as MyTerminalListener use the lookups to label
 * the fields of each event they print.
 */
package melbelix;

/**
 * Holds no per-event state, so one instance can label any number of events, and every printMessage
 * call on it goes to the same trace window.
 */
public class MyListener {
	/**
	 * Target of printMessage. It is package-private, so MyTerminalListener reads it directly to
	 * pass the window on to JtapiObject.addTerminal and addAgent. It is null after the no-argument
	 * constructor until enableFrameTrace sets it.
	 */
	MyTextArea traceWindow;
	public MyListener() {
	}
	
	/**
	 * Chains to the no-argument constructor, then stores the trace window, so an instance built
	 * this way can print at once.
	 */
	public MyListener(MyTextArea t) {
		this();
		traceWindow = t;
	}
	
	/**
	 * Maps a listener-style event ID to its event name. The ranges follow the event families: 100s
	 * core, 200s meta, 300 to 319 call center, 350 to 371 call control.
	 */
	public String idToString(int id) {
		String classString= null;
		switch (id) {
			case 100:
				classString = "AddressTransmissionEndedEvent";
			break;
			case 101:
				classString = "CallActiveEvent";
			break;
			case 102:
				classString = "CallInvalidEvent";
			break;
			case 103:
				classString = "CallTransmissionEndedEvent";
			break;
			case 104:
				classString = "ConnectionAlertingEvent";
			break;
			case 105:
				classString = "ConnectionConnectedEvent";
			break;
			case 106:
				classString = "ConnectionCreatedEvent";
			break;
			case 107:
				classString = "ConnectionDisconnectedEvent";
			break;
			case 108:
				classString = "ConnectionFailedEvent";
			break;
			case 109:
				classString = "ConnectionInProgressEvent";
			break;
			case 110:
				classString = "ConnectionUnknownEvent";
			break;
			case 111:
				classString = "ProviderInServiceEvent";
			break;
			case 112:
				classString = "ProviderTransmissionEndedEvent";
			break;
			case 113:
				classString = "ProviderOutOfServiceEvent";
			break;
			case 114:
				classString = "ProviderShutdownEvent";
			break;
			case 115:
				classString = "TerminalConnectionActiveEvent";
			break;
			case 116:
				classString = "TerminalConnectionCreatedEvent";
			break;
			case 117:
				classString = "TerminalConnectionDroppedEvent";
			break;
			case 118:
				classString = "TerminalConnectionPassiveEvent";
			break;
			case 119:
				classString = "TerminalConnectionRingingEvent";
			break;
			case 120:
				classString = "TerminalConnectionUnknownEvent";
			break;
			case 121:
				classString = "TerminalTransmissionEndedEvent";
			break;
			// IDs 200 to 203 and 210 to 213 form two groups with a gap from 204 to 209 between the
			// multi-call and single-call entries, so 205 returns "Other: 205".
			case 200:
				classString = "MultiCallMetaMergeStartedEvent";
			break;
			case 201:
				classString = "MultiCallMetaMergeEndedEvent";
			break;
			case 202:
				classString = "MultiCallMetaTransferStartedEvent";
			break;
			case 203:
				classString = "MultiCallMetaTransferEndedEvent";
			break;
			case 210:
				classString = "SingleCallMetaProgressStartedEvent";
			break;
			case 211:
				classString = "SingleCallMetaProgressEndedEvent";
			break;
			case 212:
				classString = "SingleCallMetaSnapshotStartedEvent";
			break;
			case 213:
				classString = "SingleCallMetaSnapshotEndedEvent";
			break;
			case 300:
				classString = "ACDAddressBusyEvent";
			break;
			case 301:
				classString = "ACDAddressLoggedOffEvent";
			break;
			case 302:
				classString = "ACDAddressLoggedOnEvent";
			break;
			case 303:
				classString = "ACDAddressNotReadyEvent";
			break;
			case 304:
				classString = "ACDAddressReadyEvent";
			break;
			case 305:
				classString = "ACDAddressUnknownEvent";
			break;
			case 306:
				classString = "ACDAddressWorkNotReadyEvent";
			break;
			case 307:
				classString = "ACDAddressWorkReadyEvent";
			break;
			case 308:
				classString = "AgentTerminalBusyEvent";
			break;
			case 309:
				classString = "AgentTerminalLoggedOffEvent";
			break;
			case 310:
				classString = "AgentTerminalLoggedOnEvent";
			break;
			case 311:
				classString = "AgentTerminalNotReadyEvent";
			break;
			case 312:
				classString = "AgentTerminalReadyEvent";
			break;
			case 313:
				classString = "AgentTerminalUnknownEvent";
			break;
			case 314:
				classString = "AgentTerminalWorkNotReadyEvent";
			break;
			case 315:
				classString = "AgentTerminalWorkReadyEvent";
			break;
			case 316:
				classString = "CallCenterCallApplicationDataEvent";
			break;
			case 317:
				classString = "CallCenterTrunkValidEvent";
			break;
			case 318:
				classString = "CallCenterTrunkInvalidEvent";
			break;
			case 319:
				classString = "CallCenterConnectionInProgressEvent";
			break;
			// The call control IDs start at 350 in this table. MyTerminalListener tests for 371
			// (TERMINAL_DO_NOT_DISTURB), the last entry, to read the do-not-disturb state.
			case 350:
				classString = "CallControlAddressDoNotDisturbEvent";
			break;
			case 351:
				classString = "CallControlAddressForwardEvent";
			break;
			case 352:
				classString = "CallControlAddressMessageWaitingEvent";
			break;
			case 353:
				classString = "CallControlConnectionAlertingEvent";
			break;
			case 354:
				classString = "CallControlConnectionDialingEvent";
			break;
			case 355:
				classString = "CallControlConnectionDisconnectedEvent";
			break;
			case 356:
				classString = "CallControlConnectionEstablishedEvent";
			break;
			case 357:
				classString = "CallControlConnectionFailedEvent";
			break;
			case 358:
				classString = "CallControlConnectionInitiatedEvent";
			break;
			case 359:
				classString = "CallControlConnectionNetworkAlertingEvent";
			break;
			case 360:
				classString = "CallControlConnectionNetworkReachedEvent";
			break;
			case 361:
				classString = "CallControlConnectionOfferedEvent";
			break;
			case 362:
				classString = "CallControlConnectionQueuedEvent";
			break;
			case 363:
				classString = "CallControlConnectionUnknownEvent";
			break;
			case 364:
				classString = "CallControlTerminalConnectionBridgedEvent";
			break;
			case 365:
				classString = "CallControlTerminalConnectionDroppedEvent";
			break;
			case 366:
				classString = "CallControlTerminalConnectionHeldEvent";
			break;
			case 367:
				classString = "CallControlTerminalConnectionInUseEvent";
			break;
			case 368:
				classString = "CallControlTerminalConnectionRingingEvent";
			break;
			case 369:
				classString = "CallControlTerminalConnectionTalkingEvent";
			break;
			case 370:
				classString = "CallControlTerminalConnectionUnknownEvent";
			break;
			case 371:
				classString = "CallControlTerminalDoNotDisturbEvent";
			break;
			// Any ID not listed falls here, including the gaps 122 to 199, 204 to 209, 214 to 299
			// and 320 to 349, anything below 100 and anything above 371; for example 122 returns
			// "Other: 122".
			default:
				classString = "Other: "+id;
		}
		return classString;
	}
	
	/**
	 * Covers the core cause codes 100 to 110 as one block with no gaps, and MyTerminalListener
	 * passes the cause of every terminal event here. Codes from the call control or call center
	 * tables, for example 203, are not listed and come back as "Other: 203".
	 */
	public String causeToString(int cause) {
		String classString = null;
		switch (cause) {
			case 100: 
				classString = "CAUSE_NORMAL";
			break;
			case 101: 
				classString = "CAUSE_UNKNOWN";
			break;
			case 102: 
				classString = "CAUSE_CALL_CANCELLED";
			break;
			case 103: 
				classString = "CAUSE_DEST_NOT_OBTAINABLE";
			break;
			case 104: 
				classString = "CAUSE_INCOMPATIBLE_DESTINATION";
			break;
			case 105: 
				classString = "CAUSE_LOCKOUT";
			break;
			case 106: 
				classString = "CAUSE_NEW_CALL";
			break;
			case 107: 
				classString = "CAUSE_RESOURCES_NOT_AVAILABLE";
			break;
			case 108: 
				classString = "CAUSE_NETWORK_CONGESTION";
			break;
			case 109: 
				classString = "CAUSE_NETWORK_NOT_OBTAINABLE";
			break;
			case 110: 
				classString = "CAUSE_SNAPSHOT";
			break;
			default:
				classString = "Other: "+cause;
		}
		return classString;
	}
	
	/**
	 * Maps only 202 to 214. Unlike MyObserver.CallControlCausetoString it has no entries for 100
	 * and 101, so callControlCauseToString(100) returns "Other: 100" rather than "CAUSE_NORMAL".
	 */
	public String callControlCauseToString(int cause) {
		String classString = null;
		switch (cause) {
			case 202:
				classString = "CAUSE_ALTERNATE";
			break;
			case 203:
				classString = "CAUSE_BUSY";
			break;
			case 204:
				classString = "CAUSE_CALL_BACK";
			break;
			case 205:
				classString = "CAUSE_CALL_NOT_ANSWERED";
			break;
			case 206:
				classString = "CAUSE_CALL_PICKUP";
			break;
			case 207:
				classString = "CAUSE_CONFERENCE";
			break;
			case 208:
				classString = "CAUSE_DO_NOT_DISTURB";
			break;
			case 209:
				classString = "CAUSE_PARK";
			break;
			case 210:
				classString = "CAUSE_REDIRECTED";
			break;
			case 211:
				classString = "CAUSE_REORDER_TONE";
			break;
			case 212:
				classString = "CAUSE_TRANSFER";
			break;
			case 213:
				classString = "CAUSE_TRUNKS_BUSY";
			break;
			case 214:
				classString = "CAUSE_UNHOLD";
			break;
			default:
				classString = "Other: "+cause;
		}
		return classString;
	}
	
	/**
	 * Only two codes are named: 100 has the same name as in the core table, and 302 appears only
	 * here. Every other value, for example 301, yields "Other: 301".
	 */
	public String callCenterCauseToString(int cause) {
		String classString = null;
		switch (cause) {
			case 100:
				classString = "CAUSE_NORMAL";
			break;
			case 302:
				classString = "CAUSE_NO_AVAILABLE_AGENTS";
			break;
			default:
				classString = "Other: "+cause;
		}
		return classString;
	}
	
	/**
	 * Meta codes run from 128 to 136 without gaps, so 132 gives "META_CALL_ENDING" while 127 or
	 * 137 fall through to "Other: 127" or "Other: 137". None of these values overlaps the event ID
	 * table above.
	 */
	public String metaCodeToString(int metaCode) {
		String classString = null;
		switch (metaCode) {
			case 128:
				classString = "META_CALL_STARTING";
			break;
			case 129:
				classString = "META_CALL_PROGRESS";
			break;
			case 130:
				classString = "META_CALL_ADDITIONAL_PARTY";
			break;
			case 131:
				classString = "META_CALL_REMOVING_PARTY";
			break;
			case 132:
				classString = "META_CALL_ENDING";
			break;
			case 133:
				classString = "META_CALL_MERGING";
			break;
			case 134:
				classString = "META_CALL_TRANSFERRING";
			break;
			case 135:
				classString = "META_SNAPSHOT";
			break;
			case 136:
				classString = "META_UNKNOWN";
			break;
			default:
				classString = "Other: "+metaCode;
		}
		return classString;
	}
	
	/**
	 * Agent states are the small integers 0 to 7, and MyTerminalListener passes Agent.getState()
	 * here. Negative values or values above 7, for example 8, return "Other: 8".
	 */
	public String stateToString(int st) {
		String classString = null;
		switch (st) {
			case 0:
				classString = "UNKNOWN";
			break;
			case 1:
				classString = "LOG_IN";
			break;
			case 2:
				classString = "LOG_OUT";
			break;
			case 3:
				classString = "NOT_READY";
			break;
			case 4:
				classString = "READY";
			break;
			case 5:
				classString = "WORK_NOT_READY";
			break;
			case 6:
				classString = "WORK_READY";
			break;
			case 7:
				classString = "BUSY";
			break;
			default:
				classString = "Other: "+st;
		}
		return classString;
	}
	
	/**
	 * Appends the text as given and adds no newline or timestamp, so callers supply their own
	 * "\n". It needs traceWindow to be set: after the no-argument constructor with no
	 * enableFrameTrace call the field is null and this line throws NullPointerException.
	 */
	public void printMessage(String message) {
		traceWindow.appendText(message);
	}
	
	/**
	 * Replaces the trace window at any time. Later printMessage calls, and the window
	 * MyTerminalListener hands to JtapiObject, use the new one.
	 */
	public void enableFrameTrace(MyTextArea t) {
		traceWindow = t;
	}
	
}
