/*
 * Provides a second set of lookups from telephony event IDs, cause codes, meta codes and agent
 * states to short names, plus the same trace-window output as MyListener. Each lookup is an
 * independent switch that returns a fixed label or "Other: " followed by the number, so none
 * returns null. Its event ID numbering differs from MyListener.idToString: here 200 to 221 are
 * call control events and no meta events are listed, so the same ID can get different names from
 * the two classes. Only printMessage depends on traceWindow, which a constructor or
 * enableFrameTrace must set first.
 */
package melbelix;

/**
 * Not a subclass of MyListener, so its tables are edited separately from MyListener's and can
 * differ from them.
 */
public class MyObserver {
	/**
	 * Null after the no-argument constructor until the one-argument constructor or
	 * enableFrameTrace sets it.
	 */
	MyTextArea traceWindow;
	public MyObserver() {
	}
	
	public MyObserver(MyTextArea t) {
		this();
		traceWindow = t;
	}
	/**
	 * Returns shortened names such as "ConnAlertingEvent" or "CallCtlConnDisconnectedEv", not the
	 * full names MyListener uses. For example 205 gives "CallCtlConnDisconnectedEv", whereas
	 * MyListener.idToString(205) is "Other: 205". The gaps 122 to 199 and 222 to 299, and any
	 * value above 319, fall to the default.
	 */
	public String IDtoString(int id){ //return the Java class of the event
		String returnString= null;
		switch(id){
			case 100: returnString = "AddrObservationEndedEv"; break;
			case 101: returnString = "CallActiveEvent"	; break;
			case 102: returnString = "CallInvalidEvent"; break;
			case 103: returnString = "CallObservationEndedEv"; break;
			case 104: returnString = "ConnAlertingEvent"; break;
			case 105: returnString = "ConnConnectedEvent"; break;
			case 106: returnString = "ConnCreatedEvent"; break;
			case 107: returnString = "ConnDisconnectedEvent"; break;
			case 108: returnString = "ConnFailedEvent"; break;
			case 109: returnString = "ConnInprogressEvent"; break;
			case 110: returnString = "ConnUnknownEvent"; break;
			case 111: returnString = "ProvInServiceEv"	; break;
			case 112: returnString = "ProvObservationEndedEv"	; break;
			case 113: returnString = "ProvOutOfServiceEv"; break;
			case 114: returnString = "ProvShutdownEv"; break;
			case 115: returnString = "TermConnActiveEvent"	; break;
			case 116: returnString = "TermConnCreatedEvent"; break;
			case 117: returnString = "TermConnDroppedEv"; break;
			case 118: returnString = "TermConnPassiveEvent"; break;
			case 119: returnString = "TermConnRingingEvent"; break;
			case 120: returnString = "TermConnUnknownEvent"; break;
			case 121: returnString = "TermObservationEndedEv"; break;
			case 200: returnString = "CallCtlAddrDoNotDisturbEv"; break;
			case 201: returnString = "CallCtlAddrForwardEv"; break;
			case 202: returnString = "CallCtlAddrMessageWaitingEv"; break;
			case 203: returnString = "CallCtlConnAlertingEv"; break;
			case 204: returnString = "CallCtlConnDialingEv"; break;
			case 205: returnString = "CallCtlConnDisconnectedEv"	; break;
			case 206: returnString = "CallCtlConnEstablishedEv"	; break;
			case 207: returnString = "CallCtlConnFailedEv"; break;
			case 208: returnString = "CallCtlConnInitiatedEv"; break;
			case 209: returnString = "CallCtlConnNetworkAlertingEv"; break;
			case 210: returnString = "CallCtlConnNetworkReachedEv"; break;
			case 211: returnString = "CallCtlConnOfferedEv"; break;
			case 212: returnString = "CallCtlConnQueuedEv"	; break;
			case 213: returnString = "CallCtlConnUnknownEv"	; break;
			case 214: returnString = "CallCtlTermConnBridgedEv"; break;
			case 215: returnString = "CallCtlTermConnDroppedEv"; break;
			case 216: returnString = "CallCtlTermConnHeldEv"; break;
			case 217: returnString = "CallCtlTermConnInUseEv"; break;
			case 218: returnString = "CallCtlTermConnRingingEv"; break;
			case 219: returnString = "CallCtlTermConnTalkingEv"; break;
			case 220: returnString = "CallCtlTermConnUnknownEv"; break;
			case 221: returnString = "CallCtlTermDoNotDisturbEv"; break;
			case 300: returnString = "ACDAddrBusyEv"	; break;
			case 301: returnString = "ACDAddrLoggedOffEv"	; break;
			case 302: returnString = "ACDAddrLoggedOnEv"; break;
			case 303: returnString = "ACDAddrNotReadyEv"; break;
			case 304: returnString = "ACDAddrReadyEv"; break;
			case 305: returnString = "ACDAddrUnknownEv"; break;
			case 306: returnString = "ACDAddrWorkNotReadyEv"; break;
			case 307: returnString = "ACDAddrWorkReadyEv"; break;
			case 308: returnString = "AgentTermBusyEv"; break;
			case 309: returnString = "AgentTermLoggedOffEv"; break;
			case 310: returnString = "AgentTermLoggedOnEv"	; break;
			case 311: returnString = "AgentTermNotReadyEv"; break;
			case 312: returnString = "AgentTermReadyEv"; break;
			case 313: returnString = "AgentTermUnknownEv"; break;
			case 314: returnString = "AgentTermWorkNotReadyEv"; break;
			case 315: returnString = "AgentTermWorkReadyEv"; break;
			case 316: returnString = "CallCentCallAppDataEv"; break;
			case 317: returnString = "CallCentTrunkValidEv"; break;
			case 318: returnString = "CallCentTrunkInvalidEv"	; break;
			case 319: returnString = "CallCentConnInProgressEv"; break;
			default: returnString = "Other: "+id;
		}
		return returnString;
	}
	
	/**
	 * Same codes and names as MyListener.causeToString, 100 to 110 with no gaps; anything else,
	 * for example 111, returns "Other: 111".
	 */
	public String CausetoString(int c){ //converts a cause constant value in the Java Class identifier
		String returnString= null;
		switch(c){
			case 100: returnString = "CAUSE_NORMAL"; break;
			case 101: returnString = "CAUSE_UNKNOWN"; break;
			case 102: returnString = "CAUSE_CALL_CANCELLED"; break;
			case 103: returnString = "CAUSE_DEST_NOT_OBTAINABLE"; break;
			case 104: returnString = "CAUSE_INCOMPATIBLE_DESTINATION"; break;
			case 105: returnString = "CAUSE_LOCKOUT"; break;
			case 106: returnString = "CAUSE_NEW_CALL"; break;
			case 107: returnString = "CAUSE_RESOURCES_NOT_AVAILABLE"; break;
			case 108: returnString = "CAUSE_NETWORK_CONGESTION"; break;
			case 109: returnString = "CAUSE_NETWORK_NOT_OBTAINABLE"; break;
			case 110: returnString = "CAUSE_SNAPSHOT"; break;
			default: returnString = "Other: "+c;
		}
		return returnString;
	}
	
	/**
	 * Besides the call control codes 202 to 214 it also names the core codes 100 and 101, so
	 * CallControlCausetoString(100) is "CAUSE_NORMAL". Values from 102 to 201 and above 214 return
	 * "Other: n".
	 */
	public String CallControlCausetoString(int c){
		String returnString= null;
		switch(c){
			case 100: returnString = "CAUSE_NORMAL"	; break;
			case 101: returnString = "CAUSE_UNKNOWN"; break;
			case 202: returnString = "CAUSE_ALTERNATE"	; break;
			case 203: returnString = "CAUSE_BUSY"; break;
			case 204: returnString = "CAUSE_CALL_BACK"; break;
			case 205: returnString = "CAUSE_CALL_NOT_ANSWERED"; break;
			case 206: returnString = "CAUSE_CALL_PICKUP"	; break;
			case 207: returnString = "CAUSE_CONFERENCE"; break;
			case 208: returnString = "CAUSE_DO_NOT_DISTURB"; break;
			case 209: returnString = "CAUSE_PARK"; break;
			case 210: returnString = "CAUSE_REDIRECTED"; break;
			case 211: returnString = "CAUSE_REORDER_TONE"; break;
			case 212: returnString = "CAUSE_TRANSFER"; break;
			case 213: returnString = "CAUSE_TRUNKS_BUSY"; break;
			case 214: returnString = "CAUSE_UNHOLD"	; break;
			default: returnString = "Other: "+c;
		}
		return returnString;
	}
	
	/**
	 * Only 100 and 302 are named; for example 301 returns "Other: 301".
	 */
	public String CallCenterCausetoString(int c){
		String returnString= null;
		switch(c){
			case 100: returnString = "CAUSE_NORMAL"	; break;
			case 302: returnString = "CAUSE_NO_AVAILABLE_AGENTS"; break;
			default: returnString = "Other: "+c;
		}
		return returnString;
	}
	
	/**
	 * Nine contiguous codes from 128 to 136; 127 or 137 fall to the default.
	 */
	public String MetaCodetoString(int c){
		String returnString= null;
		switch(c){
			case 128: returnString = "META_CALL_STARTING"; break;
			case 129: returnString = "META_CALL_PROGRESS"; break;
			case 130: returnString = "META_CALL_ADDITIONAL_PARTY"; break;
			case 131: returnString = "META_CALL_REMOVING_PARTY"; break;
			case 132: returnString = "META_CALL_ENDING"	; break;
			case 133: returnString = "META_CALL_MERGING"; break;
			case 134: returnString = "META_CALL_TRANSFERRING"; break;
			case 135: returnString = "META_SNAPSHOT"; break;
			case 136: returnString = "META_UNKNOWN"	; break;
			default: returnString = "Other: "+c;
		}
		return returnString;
	}
	
	/**
	 * Agent states 0 to 7 map to the same names as MyListener.stateToString; for example 7 is
	 * "BUSY" and 8 is "Other: 8".
	 */
	public String stateToString(int c){
		String returnString= null;
		switch(c){
			case 0: returnString = "UNKNOWN"; break;
			case 1: returnString = "LOG_IN"; break;
			case 2: returnString = "LOG_OUT"; break;
			case 3: returnString = "NOT_READY"; break;
			case 4: returnString = "READY"; break;
			case 5: returnString = "WORK_NOT_READY"; break;
			case 6: returnString = "WORK_READY"	; break;
			case 7: returnString = "BUSY"; break;
			default: returnString = "Other: "+c;
		}
		return returnString;	
	}
	
	/**
	 * Appends the message unchanged and throws NullPointerException if traceWindow was never set.
	 */
	public void printMessage(String message) {
		traceWindow.appendText(message);
	}
	
	/**
	 * Swaps the output window, which takes effect from the next printMessage call.
	 */
	public void enableFrameTrace(MyTextArea t) {
		traceWindow = t;
	}	
}
