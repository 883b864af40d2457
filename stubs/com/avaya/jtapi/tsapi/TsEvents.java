// Stand-in for the vendor's JTAPI implementation (com.avaya.jtapi.tsapi): the event classes of the switch stand-in.
package com.avaya.jtapi.tsapi;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.Event;
import javax.telephony.MetaEvent;
import javax.telephony.Provider;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.CallCenterTrunk;
import javax.telephony.callcontrol.CallControlForwarding;

/**
 * Common base of every event the stand-in delivers: the fields of all event families. Each
 * subclass implements the interface of exactly one event, so instanceof tests see only that event.
 */
abstract class TsEv {
	int id;
	int cause = Event.CAUSE_NORMAL;
	int ccCause = Event.CAUSE_NORMAL;
	int ccentCause = Event.CAUSE_NORMAL;
	int metaCode = MetaEvent.META_UNKNOWN;
	boolean newMeta;
	MetaEvent metaEvent;
	Provider provider;
	Call call;
	Connection connection;
	TerminalConnection termConn;
	Address address;
	Terminal terminal;
	Agent agent;
	Address callingAddress;
	Terminal callingTerminal;
	Address calledAddress;
	Address lastRedirectedAddress;
	boolean enabled;
	CallControlForwarding[] forwarding;
	int bits;
	Object appData;
	CallCenterTrunk trunk;
	int numberInQueue;
	Call newCall;
	Call[] oldCalls;

	public int getID() { return id; }
	public int getCause() { return cause; }
	public int getMetaCode() { return metaCode; }
	public boolean isNewMetaEvent() { return newMeta; }
	public MetaEvent getMetaEvent() { return metaEvent; }
	public int getCallControlCause() { return ccCause; }
	public int getCallCenterCause() { return ccentCause; }
	public Provider getProvider() { return provider; }
	public Call getCall() { return call; }
	public Connection getConnection() { return connection; }
	public TerminalConnection getTerminalConnection() { return termConn; }
	public Address getAddress() { return address; }
	public Terminal getTerminal() { return terminal; }
	public Agent getAgent() { return agent; }
	public Address getCallingAddress() { return callingAddress; }
	public Terminal getCallingTerminal() { return callingTerminal; }
	public Address getCalledAddress() { return calledAddress; }
	public Address getLastRedirectedAddress() { return lastRedirectedAddress; }
	public boolean getDoNotDisturbState() { return enabled; }
	public boolean getMessageWaitingState() { return enabled; }
	public CallControlForwarding[] getForwarding() { return forwarding; }
	public int getMessageWaitingBits() { return bits; }
	public Object getApplicationData() { return appData; }
	public CallCenterTrunk getTrunk() { return trunk; }
	public int getNumberInQueue() { return numberInQueue; }
	public Call getNewCall() { return newCall; }
	public Call[] getOldCalls() { return oldCalls; }

	/**
	 * A new observer event (Ev) object of the class that goes with the observer event ID.
	 */
	static TsEv ev(int id) {
		TsEv e;
		switch (id) {
		case 100: e = new AddrObservationEndedEvImpl(); break;
		case 101: e = new CallActiveEvImpl(); break;
		case 102: e = new CallInvalidEvImpl(); break;
		case 103: e = new CallObservationEndedEvImpl(); break;
		case 104: e = new ConnAlertingEvImpl(); break;
		case 105: e = new ConnConnectedEvImpl(); break;
		case 106: e = new ConnCreatedEvImpl(); break;
		case 107: e = new ConnDisconnectedEvImpl(); break;
		case 108: e = new ConnFailedEvImpl(); break;
		case 109: e = new ConnInProgressEvImpl(); break;
		case 110: e = new ConnUnknownEvImpl(); break;
		case 111: e = new ProvInServiceEvImpl(); break;
		case 112: e = new ProvObservationEndedEvImpl(); break;
		case 113: e = new ProvOutOfServiceEvImpl(); break;
		case 114: e = new ProvShutdownEvImpl(); break;
		case 115: e = new TermConnActiveEvImpl(); break;
		case 116: e = new TermConnCreatedEvImpl(); break;
		case 117: e = new TermConnDroppedEvImpl(); break;
		case 118: e = new TermConnPassiveEvImpl(); break;
		case 119: e = new TermConnRingingEvImpl(); break;
		case 120: e = new TermConnUnknownEvImpl(); break;
		case 121: e = new TermObservationEndedEvImpl(); break;
		case 200: e = new CallCtlAddrDoNotDisturbEvImpl(); break;
		case 201: e = new CallCtlAddrForwardEvImpl(); break;
		case 202: e = new CallCtlAddrMessageWaitingEvImpl(); break;
		case 203: e = new CallCtlConnAlertingEvImpl(); break;
		case 204: e = new CallCtlConnDialingEvImpl(); break;
		case 205: e = new CallCtlConnDisconnectedEvImpl(); break;
		case 206: e = new CallCtlConnEstablishedEvImpl(); break;
		case 207: e = new CallCtlConnFailedEvImpl(); break;
		case 208: e = new CallCtlConnInitiatedEvImpl(); break;
		case 209: e = new CallCtlConnNetworkAlertingEvImpl(); break;
		case 210: e = new CallCtlConnNetworkReachedEvImpl(); break;
		case 211: e = new CallCtlConnOfferedEvImpl(); break;
		case 212: e = new CallCtlConnQueuedEvImpl(); break;
		case 213: e = new CallCtlConnUnknownEvImpl(); break;
		case 214: e = new CallCtlTermConnBridgedEvImpl(); break;
		case 215: e = new CallCtlTermConnDroppedEvImpl(); break;
		case 216: e = new CallCtlTermConnHeldEvImpl(); break;
		case 217: e = new CallCtlTermConnInUseEvImpl(); break;
		case 218: e = new CallCtlTermConnRingingEvImpl(); break;
		case 219: e = new CallCtlTermConnTalkingEvImpl(); break;
		case 220: e = new CallCtlTermConnUnknownEvImpl(); break;
		case 221: e = new CallCtlTermDoNotDisturbEvImpl(); break;
		case 300: e = new ACDAddrBusyEvImpl(); break;
		case 301: e = new ACDAddrLoggedOffEvImpl(); break;
		case 302: e = new ACDAddrLoggedOnEvImpl(); break;
		case 303: e = new ACDAddrNotReadyEvImpl(); break;
		case 304: e = new ACDAddrReadyEvImpl(); break;
		case 305: e = new ACDAddrUnknownEvImpl(); break;
		case 306: e = new ACDAddrWorkNotReadyEvImpl(); break;
		case 307: e = new ACDAddrWorkReadyEvImpl(); break;
		case 308: e = new AgentTermBusyEvImpl(); break;
		case 309: e = new AgentTermLoggedOffEvImpl(); break;
		case 310: e = new AgentTermLoggedOnEvImpl(); break;
		case 311: e = new AgentTermNotReadyEvImpl(); break;
		case 312: e = new AgentTermReadyEvImpl(); break;
		case 313: e = new AgentTermUnknownEvImpl(); break;
		case 314: e = new AgentTermWorkNotReadyEvImpl(); break;
		case 315: e = new AgentTermWorkReadyEvImpl(); break;
		case 316: e = new CallCentCallAppDataEvImpl(); break;
		case 317: e = new CallCentTrunkValidEvImpl(); break;
		case 318: e = new CallCentTrunkInvalidEvImpl(); break;
		case 319: e = new CallCentConnInProgressEvImpl(); break;
		default: throw new IllegalArgumentException("no observer event " + id);
		}
		e.id = id;
		return e;
	}

	/**
	 * A new listener event object (id is the listener event ID) of the class that implements the
	 * given family; the message-waiting address event also carries the bits.
	 */
	static TsEv event(int id) {
		TsEv e;
		if (id >= 101 && id <= 103)
			e = new CallEventImpl();
		else if (id >= 104 && id <= 110)
			e = new ConnectionEventImpl();
		else if (id >= 115 && id <= 120)
			e = new TerminalConnectionEventImpl();
		else if (id == 121)
			e = new TerminalEventImpl();
		else if (id == 100)
			e = new AddressEventImpl();
		else if (id >= 200 && id <= 203)
			e = new MultiCallMetaEventImpl();
		else if (id >= 210 && id <= 213)
			e = new SingleCallMetaEventImpl();
		else if (id >= 300 && id <= 307)
			e = new ACDAddressEventImpl();
		else if (id >= 308 && id <= 315)
			e = new AgentTerminalEventImpl();
		else if (id == 316)
			e = new CallCenterCallEventImpl();
		else if (id == 317 || id == 318)
			e = new CallCenterTrunkEventImpl();
		else if (id == 352)
			e = new LucentAddressMsgWaitingEventImpl();
		else if (id >= 350 && id <= 351)
			e = new CallControlAddressEventImpl();
		else if (id >= 353 && id <= 363)
			e = new CallControlConnectionEventImpl();
		else if (id >= 364 && id <= 370)
			e = new CallControlTerminalConnectionEventImpl();
		else if (id == 371)
			e = new CallControlTerminalEventImpl();
		else
			throw new IllegalArgumentException("no listener event " + id);
		e.id = id;
		return e;
	}
}

class AddrObservationEndedEvImpl extends TsEv implements javax.telephony.events.AddrObservationEndedEv {
}
class CallActiveEvImpl extends TsEv implements javax.telephony.events.CallActiveEv {
}
class CallInvalidEvImpl extends TsEv implements javax.telephony.events.CallInvalidEv {
}
class CallObservationEndedEvImpl extends TsEv implements javax.telephony.events.CallObservationEndedEv {
}
class ConnAlertingEvImpl extends TsEv implements javax.telephony.events.ConnAlertingEv {
}
class ConnConnectedEvImpl extends TsEv implements javax.telephony.events.ConnConnectedEv {
}
class ConnCreatedEvImpl extends TsEv implements javax.telephony.events.ConnCreatedEv {
}
class ConnDisconnectedEvImpl extends TsEv implements javax.telephony.events.ConnDisconnectedEv {
}
class ConnFailedEvImpl extends TsEv implements javax.telephony.events.ConnFailedEv {
}
class ConnInProgressEvImpl extends TsEv implements javax.telephony.events.ConnInProgressEv {
}
class ConnUnknownEvImpl extends TsEv implements javax.telephony.events.ConnUnknownEv {
}
class ProvInServiceEvImpl extends TsEv implements javax.telephony.events.ProvInServiceEv {
}
class ProvObservationEndedEvImpl extends TsEv implements javax.telephony.events.ProvObservationEndedEv {
}
class ProvOutOfServiceEvImpl extends TsEv implements javax.telephony.events.ProvOutOfServiceEv {
}
class ProvShutdownEvImpl extends TsEv implements javax.telephony.events.ProvShutdownEv {
}
class TermConnActiveEvImpl extends TsEv implements javax.telephony.events.TermConnActiveEv {
}
class TermConnCreatedEvImpl extends TsEv implements javax.telephony.events.TermConnCreatedEv {
}
class TermConnDroppedEvImpl extends TsEv implements javax.telephony.events.TermConnDroppedEv {
}
class TermConnPassiveEvImpl extends TsEv implements javax.telephony.events.TermConnPassiveEv {
}
class TermConnRingingEvImpl extends TsEv implements javax.telephony.events.TermConnRingingEv {
}
class TermConnUnknownEvImpl extends TsEv implements javax.telephony.events.TermConnUnknownEv {
}
class TermObservationEndedEvImpl extends TsEv implements javax.telephony.events.TermObservationEndedEv {
}
class CallCtlAddrDoNotDisturbEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlAddrDoNotDisturbEv {
}
class CallCtlAddrForwardEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlAddrForwardEv {
}
class CallCtlAddrMessageWaitingEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlAddrMessageWaitingEv, LucentAddressMsgWaitingEvent {
}
class CallCtlConnAlertingEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlConnAlertingEv {
}
class CallCtlConnDialingEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlConnDialingEv {
}
class CallCtlConnDisconnectedEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlConnDisconnectedEv {
}
class CallCtlConnEstablishedEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlConnEstablishedEv {
}
class CallCtlConnFailedEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlConnFailedEv {
}
class CallCtlConnInitiatedEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlConnInitiatedEv {
}
class CallCtlConnNetworkAlertingEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlConnNetworkAlertingEv {
}
class CallCtlConnNetworkReachedEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlConnNetworkReachedEv {
}
class CallCtlConnOfferedEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlConnOfferedEv {
}
class CallCtlConnQueuedEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlConnQueuedEv {
}
class CallCtlConnUnknownEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlConnUnknownEv {
}
class CallCtlTermConnBridgedEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlTermConnBridgedEv {
}
class CallCtlTermConnDroppedEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlTermConnDroppedEv {
}
class CallCtlTermConnHeldEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlTermConnHeldEv {
}
class CallCtlTermConnInUseEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlTermConnInUseEv {
}
class CallCtlTermConnRingingEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlTermConnRingingEv {
}
class CallCtlTermConnTalkingEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlTermConnTalkingEv {
}
class CallCtlTermConnUnknownEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlTermConnUnknownEv {
}
class CallCtlTermDoNotDisturbEvImpl extends TsEv implements javax.telephony.callcontrol.events.CallCtlTermDoNotDisturbEv {
}
class ACDAddrBusyEvImpl extends TsEv implements javax.telephony.callcenter.events.ACDAddrBusyEv {
}
class ACDAddrLoggedOffEvImpl extends TsEv implements javax.telephony.callcenter.events.ACDAddrLoggedOffEv {
}
class ACDAddrLoggedOnEvImpl extends TsEv implements javax.telephony.callcenter.events.ACDAddrLoggedOnEv {
}
class ACDAddrNotReadyEvImpl extends TsEv implements javax.telephony.callcenter.events.ACDAddrNotReadyEv {
}
class ACDAddrReadyEvImpl extends TsEv implements javax.telephony.callcenter.events.ACDAddrReadyEv {
}
class ACDAddrUnknownEvImpl extends TsEv implements javax.telephony.callcenter.events.ACDAddrUnknownEv {
}
class ACDAddrWorkNotReadyEvImpl extends TsEv implements javax.telephony.callcenter.events.ACDAddrWorkNotReadyEv {
}
class ACDAddrWorkReadyEvImpl extends TsEv implements javax.telephony.callcenter.events.ACDAddrWorkReadyEv {
}
class AgentTermBusyEvImpl extends TsEv implements javax.telephony.callcenter.events.AgentTermBusyEv {
}
class AgentTermLoggedOffEvImpl extends TsEv implements javax.telephony.callcenter.events.AgentTermLoggedOffEv {
}
class AgentTermLoggedOnEvImpl extends TsEv implements javax.telephony.callcenter.events.AgentTermLoggedOnEv {
}
class AgentTermNotReadyEvImpl extends TsEv implements javax.telephony.callcenter.events.AgentTermNotReadyEv {
}
class AgentTermReadyEvImpl extends TsEv implements javax.telephony.callcenter.events.AgentTermReadyEv {
}
class AgentTermUnknownEvImpl extends TsEv implements javax.telephony.callcenter.events.AgentTermUnknownEv {
}
class AgentTermWorkNotReadyEvImpl extends TsEv implements javax.telephony.callcenter.events.AgentTermWorkNotReadyEv {
}
class AgentTermWorkReadyEvImpl extends TsEv implements javax.telephony.callcenter.events.AgentTermWorkReadyEv {
}
class CallCentCallAppDataEvImpl extends TsEv implements javax.telephony.callcenter.events.CallCentCallAppDataEv {
}
class CallCentTrunkValidEvImpl extends TsEv implements javax.telephony.callcenter.events.CallCentTrunkValidEv {
}
class CallCentTrunkInvalidEvImpl extends TsEv implements javax.telephony.callcenter.events.CallCentTrunkInvalidEv {
}
class CallCentConnInProgressEvImpl extends TsEv implements javax.telephony.callcenter.events.CallCentConnInProgressEv {
}

class CallEventImpl extends TsEv implements javax.telephony.CallEvent {
}
class ConnectionEventImpl extends TsEv implements javax.telephony.ConnectionEvent {
}
class TerminalConnectionEventImpl extends TsEv implements javax.telephony.TerminalConnectionEvent {
}
class SingleCallMetaEventImpl extends TsEv implements javax.telephony.SingleCallMetaEvent {
}
class MultiCallMetaEventImpl extends TsEv implements javax.telephony.MultiCallMetaEvent {
}
class AddressEventImpl extends TsEv implements javax.telephony.AddressEvent {
}
class TerminalEventImpl extends TsEv implements javax.telephony.TerminalEvent {
}
class CallControlAddressEventImpl extends TsEv implements javax.telephony.callcontrol.CallControlAddressEvent {
}
class CallControlConnectionEventImpl extends TsEv implements javax.telephony.callcontrol.CallControlConnectionEvent {
}
class CallControlTerminalConnectionEventImpl extends TsEv implements javax.telephony.callcontrol.CallControlTerminalConnectionEvent {
}
class CallControlTerminalEventImpl extends TsEv implements javax.telephony.callcontrol.CallControlTerminalEvent {
}
class ACDAddressEventImpl extends TsEv implements javax.telephony.callcenter.ACDAddressEvent {
}
class AgentTerminalEventImpl extends TsEv implements javax.telephony.callcenter.AgentTerminalEvent {
}
class CallCenterCallEventImpl extends TsEv implements javax.telephony.callcenter.CallCenterCallEvent {
}
class CallCenterTrunkEventImpl extends TsEv implements javax.telephony.callcenter.CallCenterTrunkEvent {
}
class LucentAddressMsgWaitingEventImpl extends TsEv implements javax.telephony.callcontrol.CallControlAddressEvent, LucentAddressMsgWaitingEvent {
}

/**
 * The endpoint registered at a station, in both families. The program's tables name no ID for
 * it: the stand-in uses 400.
 */
class LucentEndpointRegisteredEvImpl extends TsEv implements LucentEndpointRegisteredEv {
	static final int ID = 400;
	final V11RegisteredEndpointInfo info;

	LucentEndpointRegisteredEvImpl(TsAddress a, V11RegisteredEndpointInfo info) {
		id = ID;
		address = a;
		newMeta = true;
		this.info = info;
	}

	public V11RegisteredEndpointInfo getRegisteredEndpointInfo() { return info; }
}
class LucentEndpointRegisteredEventImpl extends TsEv implements LucentEndpointRegisteredEvent {
	final V11RegisteredEndpointInfo info;

	LucentEndpointRegisteredEventImpl(TsAddress a, V11RegisteredEndpointInfo info) {
		id = LucentEndpointRegisteredEvImpl.ID;
		address = a;
		this.info = info;
	}

	public V11RegisteredEndpointInfo getRegisteredEndpointInfo() { return info; }
}
