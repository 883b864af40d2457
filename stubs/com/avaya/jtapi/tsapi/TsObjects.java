// Stand-in for the vendor's JTAPI implementation (com.avaya.jtapi.tsapi): the switch's devices, agents, trunks, capabilities and route sessions.
package com.avaya.jtapi.tsapi;

import java.util.ArrayList;
import java.util.List;
import javax.telephony.Address;
import javax.telephony.AddressListener;
import javax.telephony.AddressObserver;
import javax.telephony.Call;
import javax.telephony.CallListener;
import javax.telephony.CallObserver;
import javax.telephony.Connection;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidStateException;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.Provider;
import javax.telephony.Terminal;
import javax.telephony.TerminalListener;
import javax.telephony.TerminalObserver;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.ACDManagerAddress;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.AgentTerminal;
import javax.telephony.callcenter.RouteAddress;
import javax.telephony.callcenter.RouteCallback;
import javax.telephony.callcenter.RouteCallbackEndedEvent;
import javax.telephony.callcenter.RouteEndEvent;
import javax.telephony.callcenter.RouteEvent;
import javax.telephony.callcenter.RouteSession;
import javax.telephony.callcenter.capabilities.ACDAddressCapabilities;
import javax.telephony.callcenter.capabilities.ACDManagerAddressCapabilities;
import javax.telephony.callcenter.capabilities.CallCenterCallCapabilities;
import javax.telephony.callcenter.capabilities.RouteAddressCapabilities;
import javax.telephony.callcenter.events.AgentTermBusyEv;
import javax.telephony.callcenter.events.AgentTermLoggedOffEv;
import javax.telephony.callcenter.events.AgentTermLoggedOnEv;
import javax.telephony.callcenter.events.AgentTermNotReadyEv;
import javax.telephony.callcenter.events.AgentTermReadyEv;
import javax.telephony.callcenter.events.AgentTermUnknownEv;
import javax.telephony.callcenter.events.AgentTermWorkNotReadyEv;
import javax.telephony.callcenter.events.AgentTermWorkReadyEv;
import javax.telephony.callcontrol.CallControlConnection;
import javax.telephony.callcontrol.CallControlForwarding;
import javax.telephony.callcontrol.capabilities.CallControlAddressCapabilities;
import javax.telephony.callcontrol.capabilities.CallControlCallCapabilities;
import javax.telephony.callcontrol.capabilities.CallControlTerminalConnectionCapabilities;
import javax.telephony.callcontrol.events.CallCtlAddrDoNotDisturbEv;
import javax.telephony.callcontrol.events.CallCtlAddrForwardEv;
import javax.telephony.callcontrol.events.CallCtlAddrMessageWaitingEv;
import javax.telephony.callcontrol.events.CallCtlTermDoNotDisturbEv;
import javax.telephony.capabilities.AddressCapabilities;
import javax.telephony.events.AddrEv;
import javax.telephony.media.capabilities.MediaTerminalConnectionCapabilities;

/**
 * A device of the switch as one provider sees it: a station, the ACD split, the VDN or an outside
 * number reached over a trunk. Forwarding, do-not-disturb, message waiting and route registrations
 * are kept here.
 */
class TsAddress implements LucentV11Address, RouteAddress, ITsapiAddress {
	static final int STATION = 0, ACD = 1, VDN = 2, OUTSIDE = 3;
	final TsProvider provider;
	final String name;
	final int kind;
	TsTerminal terminal;
	final List<TsTerminal> bridges = new ArrayList<>();
	final List<TsConn> conns = new ArrayList<>();
	final List<AddressObserver> observers = new ArrayList<>();
	final List<CallObserver> callObservers = new ArrayList<>();
	final List<AddressListener> listeners = new ArrayList<>();
	final List<CallListener> callListeners = new ArrayList<>();
	final List<RouteCallback> routeCallbacks = new ArrayList<>();
	final List<TsRouteSession> routeSessions = new ArrayList<>();
	CallControlForwarding[] forwarding;
	boolean doNotDisturb, messageWaiting;
	int messageWaitingBits;

	TsAddress(TsProvider provider, String name, int kind) {
		this.provider = provider;
		this.name = name;
		this.kind = kind;
	}

	public String getName() {
		return name;
	}

	public Provider getProvider() {
		return provider;
	}

	/** The station's own terminal, then the terminals with a bridged appearance of it. */
	public Terminal[] getTerminals() {
		List<Terminal> all = new ArrayList<>(bridges);
		if (terminal != null)
			all.add(0, terminal);
		return all.isEmpty() ? null : all.toArray(new Terminal[0]);
	}

	/** The connections of calls at this address that are not disconnected, or null. */
	public Connection[] getConnections() {
		synchronized (TsSwitch.LOCK) {
			List<Connection> live = new ArrayList<>();
			for (TsConn c : conns)
				if (c.cc != CallControlConnection.DISCONNECTED)
					live.add(c);
			return live.isEmpty() ? null : live.toArray(new Connection[0]);
		}
	}

	/** True while a call is at this address (a party that has not gone). */
	boolean busy() {
		for (TsConn c : conns)
			if (c.live())
				return true;
		return false;
	}

	public AddressCapabilities getCapabilities() {
		return new TsAddressCapabilities(this);
	}

	static <T> T[] array(List<T> list, T[] empty) {
		synchronized (TsSwitch.LOCK) {
			return list.isEmpty() ? null : list.toArray(empty);
		}
	}

	static <T> boolean add(List<T> list, T item) {
		synchronized (TsSwitch.LOCK) {
			return item != null && !list.contains(item) && list.add(item);
		}
	}

	static <T> void remove(List<T> list, T item) {
		synchronized (TsSwitch.LOCK) {
			list.remove(item);
		}
	}

	/** A new observer of a station hears the endpoint registered there. */
	public void addObserver(AddressObserver observer) {
		synchronized (TsSwitch.LOCK) {
			if (add(observers, observer) && kind == STATION) {
				AddrEv[] evs = { new LucentEndpointRegisteredEvImpl(this, endpoint()) };
				TsSwitch.post(() -> observer.addressChangedEvent(evs));
			}
		}
	}

	public AddressObserver[] getObservers() {
		return array(observers, new AddressObserver[0]);
	}

	public void removeObserver(AddressObserver observer) {
		remove(observers, observer);
	}

	/** Observes the calls at this address now and every call that reaches it later. */
	public void addCallObserver(CallObserver observer) {
		synchronized (TsSwitch.LOCK) {
			add(callObservers, observer);
			for (TsConn c : conns)
				if (c.call.state != Call.INVALID)
					c.call.observers.add(observer);
		}
	}

	/**
	 * The remainWithCall argument is ignored here: the observer is added exactly as by the
	 * one-argument form. In JTAPI's CallCenterAddress, true keeps the observer on a call after the
	 * call leaves this address. In this stub, removeCallObserver still takes the observer off
	 * every call at the address.
	 */
	public void addCallObserver(CallObserver observer, boolean remainWithCall) {
		addCallObserver(observer);
	}

	public CallObserver[] getCallObservers() {
		return array(callObservers, new CallObserver[0]);
	}

	/** The observer also stops observing the calls it was given at this address. */
	public void removeCallObserver(CallObserver observer) {
		synchronized (TsSwitch.LOCK) {
			remove(callObservers, observer);
			for (TsConn c : conns)
				c.call.observers.remove(observer);
		}
	}

	/** A new V11 listener of a station hears the endpoint registered there. */
	public void addAddressListener(AddressListener listener) {
		synchronized (TsSwitch.LOCK) {
			if (add(listeners, listener) && kind == STATION && listener instanceof LucentV11AddressListener) {
				LucentEndpointRegisteredEvent ev = new LucentEndpointRegisteredEventImpl(this, endpoint());
				TsSwitch.post(() -> ((LucentV11AddressListener) listener).endpointRegistered(ev));
			}
		}
	}

	public AddressListener[] getAddressListeners() {
		return array(listeners, new AddressListener[0]);
	}

	public void removeAddressListener(AddressListener listener) {
		remove(listeners, listener);
	}

	public void addCallListener(CallListener listener) {
		synchronized (TsSwitch.LOCK) {
			add(callListeners, listener);
			for (TsConn c : conns)
				if (c.call.state != Call.INVALID)
					c.call.listeners.add(listener);
		}
	}

	public CallListener[] getCallListeners() {
		return array(callListeners, new CallListener[0]);
	}

	public void removeCallListener(CallListener listener) {
		synchronized (TsSwitch.LOCK) {
			remove(callListeners, listener);
			for (TsConn c : conns)
				c.call.listeners.remove(listener);
		}
	}

	void checkStation(String what) throws TsapiMethodNotSupportedException {
		if (kind != STATION)
			throw new TsapiMethodNotSupportedException(what + " is for stations; " + name + " is not one");
	}

	public void setForwarding(CallControlForwarding[] instructions)
			throws MethodNotSupportedException, InvalidStateException, InvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			checkStation("setForwarding");
			provider.checkInService();
			if (instructions == null || instructions.length == 0)
				throw new TsapiInvalidArgumentException("no forwarding instructions");
			for (CallControlForwarding f : instructions) {
				String dest = (f == null) ? null : f.getDestinationAddress();
				if (dest == null || !dest.matches("[0-9*#+]+") || dest.equals(name))
					throw new TsapiInvalidArgumentException("cannot forward " + name + " to " + dest);
			}
			forwarding = instructions.clone();
			CallControlForwarding[] now = forwarding.clone();
			TsSwitch.addressEvent(this, CallCtlAddrForwardEv.ID, e -> e.forwarding = now);
		}
	}

	public CallControlForwarding[] getForwarding() throws MethodNotSupportedException {
		synchronized (TsSwitch.LOCK) {
			checkStation("getForwarding");
			return (forwarding == null) ? null : forwarding.clone();
		}
	}

	public void cancelForwarding() throws MethodNotSupportedException, InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			checkStation("cancelForwarding");
			provider.checkInService();
			forwarding = null;
			TsSwitch.addressEvent(this, CallCtlAddrForwardEv.ID, e -> e.forwarding = null);
		}
	}

	/** Where a call from the caller to this station goes instead, or null. */
	TsAddress forwardTarget(TsAddress caller) {
		if (forwarding == null)
			return null;
		for (CallControlForwarding f : forwarding) {
			if (f.getType() == CallControlForwarding.FORWARD_ON_NOANSWER
					|| (f.getType() == CallControlForwarding.FORWARD_ON_BUSY && !busy()))
				continue;
			boolean internal = caller != null && caller.kind != OUTSIDE;
			if ((f.getFilter() == CallControlForwarding.INTERNAL_CALLS && !internal)
					|| (f.getFilter() == CallControlForwarding.EXTERNAL_CALLS && internal)
					|| (f.getFilter() == CallControlForwarding.SPECIFIC_ADDRESS
						&& (caller == null || !caller.name.equals(f.getSpecificCaller()))))
				continue;
			try {
				return provider.resolve(f.getDestinationAddress());
			} catch (TsapiInvalidPartyException e) {
				return null;
			}
		}
		return null;
	}

	public boolean getDoNotDisturb() throws MethodNotSupportedException {
		synchronized (TsSwitch.LOCK) {
			checkStation("getDoNotDisturb");
			return doNotDisturb;
		}
	}

	/** Also reported on the station's terminal. */
	public void setDoNotDisturb(boolean enable) throws MethodNotSupportedException, InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			checkStation("setDoNotDisturb");
			provider.checkInService();
			doNotDisturb = enable;
			TsSwitch.addressEvent(this, CallCtlAddrDoNotDisturbEv.ID, e -> e.enabled = enable);
			TsSwitch.terminalEvent(terminal, CallCtlTermDoNotDisturbEv.ID, e -> e.enabled = enable);
		}
	}

	public boolean getMessageWaiting() throws MethodNotSupportedException {
		synchronized (TsSwitch.LOCK) {
			checkStation("getMessageWaiting");
			return messageWaiting;
		}
	}

	/** The lamp is lit by this application: bit 0 of the message-waiting bits. */
	public void setMessageWaiting(boolean enable) throws MethodNotSupportedException, InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			checkStation("setMessageWaiting");
			provider.checkInService();
			messageWaiting = enable;
			messageWaitingBits = enable ? (messageWaitingBits | 1) : (messageWaitingBits & ~1);
			int bits = messageWaitingBits;
			TsSwitch.addressEvent(this, CallCtlAddrMessageWaitingEv.ID, e -> {
				e.enabled = enable;
				e.bits = bits;
			});
		}
	}

	public int getMessageWaitingBits() throws TsapiMethodNotSupportedException {
		synchronized (TsSwitch.LOCK) {
			checkStation("getMessageWaitingBits");
			return messageWaitingBits;
		}
	}

	public String getDirectoryName() {
		switch (kind) {
		case STATION: return "Station " + name;
		case ACD: return "Split " + name;
		case VDN: return "VDN " + name;
		default: return null;
		}
	}

	public boolean isOnSwitch() {
		return kind != OUTSIDE;
	}

	/** A station has one endpoint registered: its own set. */
	public V11RegisteredEndpointInfo[] getRegisteredEndpoints() throws TsapiMethodNotSupportedException {
		return (kind != STATION) ? null : new V11RegisteredEndpointInfo[] { endpoint() };
	}

	/**
	 * Every station gets the same fixed endpoint details, not data read from a switch. Only the
	 * name and the last two MAC bytes vary, and those bytes come from the name with each non-digit
	 * read as 0. For example, "2001" gives n = 2001 = 0x07d1, so the MAC ends in ":07:d1".
	 */
	V11RegisteredEndpointInfo endpoint() {
		int n = Integer.parseInt(name.replaceAll("\\D", "0")) & 0xffff;
		return new V11RegisteredEndpointInfo(1, name, "192.0.2.1",
				String.format("00:00:5e:00:%02x:%02x", n >> 8, n & 0xff), "StandInPhone", 1,
				V11RegisteredEndpointInfo.MEDIA_MODE_CLIENT, V11RegisteredEndpointInfo.DEPENDENCY_MODE_INDEPENDENT,
				V11RegisteredEndpointInfo.UNICODE_SCRIPT_LATIN, 4620, V11RegisteredEndpointInfo.SIGNALING_PROTOCOL_H323);
	}

	void checkRoute() throws MethodNotSupportedException {
		if (kind != VDN)
			throw new TsapiMethodNotSupportedException("only a VDN routes calls; " + name + " is not one");
	}

	public void registerRouteCallback(RouteCallback routeCallback) throws MethodNotSupportedException {
		checkRoute();
		add(routeCallbacks, routeCallback);
	}

	/**
	 * The callback's sessions end, their calls going on to the split as with no callback, and the
	 * callback hears that it has ended.
	 */
	public void cancelRouteCallback(RouteCallback routeCallback) throws MethodNotSupportedException {
		checkRoute();
		synchronized (TsSwitch.LOCK) {
			if (routeCallbacks.remove(routeCallback)) {
				for (TsConn c : new ArrayList<>(conns))
					if (c.routeSession != null && c.routeSession.callback == routeCallback)
						c.call.leaveVDN(c);
				RouteCallbackEndedEvent ended = new RouteCallbackEndedEventImpl(this);
				TsSwitch.post(() -> routeCallback.routeCallbackEndedEvent(ended));
			}
		}
	}

	/** None is registered at a device that does not route (every address frame asks on opening). */
	public RouteCallback[] getRouteCallback() throws MethodNotSupportedException {
		return array(routeCallbacks, new RouteCallback[0]);
	}

	public RouteSession[] getActiveRouteSessions() throws MethodNotSupportedException {
		checkRoute();
		return array(routeSessions, new TsRouteSession[0]);
	}

	public String toString() {
		return "TsAddress[" + name + "]";
	}
}

/**
 * The ACD split: calls queue here until an available agent takes them.
 */
class TsACDAddress extends TsAddress implements ACDAddress {
	final List<TsAgent> agents = new ArrayList<>();

	TsACDAddress(TsProvider provider, String name) {
		super(provider, name, ACD);
	}

	/** The queued connections, oldest first. */
	List<TsConn> queue() {
		List<TsConn> q = new ArrayList<>();
		for (TsConn c : conns)
			if (c.cc == CallControlConnection.QUEUED)
				q.add(c);
		return q;
	}

	/** An agent in READY state whose station is free, or null. */
	TsAgent available() {
		for (TsAgent a : agents)
			if (a.state == Agent.READY && !a.address.busy())
				return a;
		return null;
	}

	/** Hands queued calls to available agents. */
	void distribute() {
		TsAgent a;
		List<TsConn> q;
		while (!(q = queue()).isEmpty() && (a = available()) != null)
			q.get(0).call.deliverQueued(q.get(0), a);
	}

	public Agent[] getLoggedOnAgents() {
		return array(agents, new TsAgent[0]);
	}

	public int getNumberQueued() {
		synchronized (TsSwitch.LOCK) {
			return queue().size();
		}
	}

	public Call getOldestCallQueued() {
		synchronized (TsSwitch.LOCK) {
			List<TsConn> q = queue();
			return q.isEmpty() ? null : q.get(0).call;
		}
	}

	/** Calls queued per logged-on agent, in percent. */
	public int getRelativeQueueLoad() {
		synchronized (TsSwitch.LOCK) {
			return queue().size() * 100 / Math.max(1, agents.size());
		}
	}

	/** Seconds the oldest queued call has waited. */
	public int getQueueWaitTime() {
		synchronized (TsSwitch.LOCK) {
			List<TsConn> q = queue();
			return q.isEmpty() ? 0 : (int) ((System.currentTimeMillis() - q.get(0).since) / 1000);
		}
	}

	public ACDManagerAddress getACDManagerAddress() {
		return provider.vdn;
	}

	public AddressCapabilities getCapabilities() {
		return new TsACDCapabilities(this);
	}
}

/**
 * The VDN: a call to it goes to the route callback registered there, or else on to the split.
 */
class TsVDNAddress extends TsAddress implements LucentV7ACDManagerAddress {
	final List<CallObserver> predictiveObservers = new ArrayList<>();

	TsVDNAddress(TsProvider provider, String name) {
		super(provider, name, VDN);
	}

	public ACDAddress[] getACDAddresses() {
		return (provider.acd == null) ? null : new ACDAddress[] { provider.acd };
	}

	public void addPredictiveCallObserver(CallObserver observer) {
		add(predictiveObservers, observer);
	}

	public AddressCapabilities getCapabilities() {
		return new TsVDNCapabilities(this);
	}
}

/**
 * A station's set. Agents log in here to the split, and change state by logging in again.
 */
class TsTerminal implements LucentV5Terminal {
	final TsProvider provider;
	final String name;
	final TsAddress address;
	final List<TerminalObserver> observers = new ArrayList<>();
	final List<TerminalListener> listeners = new ArrayList<>();

	TsTerminal(TsProvider provider, String name, TsAddress address) {
		this.provider = provider;
		this.name = name;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public Provider getProvider() {
		return provider;
	}

	public void addObserver(TerminalObserver observer) {
		TsAddress.add(observers, observer);
	}

	public void addTerminalListener(TerminalListener listener) {
		TsAddress.add(listeners, listener);
	}

	public Agent addAgent(Address agentAddress, ACDAddress acdAddress, int initialState, String agentID,
			String password) throws InvalidArgumentException, InvalidStateException {
		return login(agentAddress, acdAddress, initialState, -1, 0, agentID, password);
	}

	public Agent addAgent(Address agentAddress, ACDAddress acdAddress, int initialState, int workMode,
			String agentID, String password) throws TsapiInvalidArgumentException, TsapiInvalidStateException {
		return addAgent(agentAddress, acdAddress, initialState, workMode, 0, agentID, password);
	}

	/**
	 * Logs the agent in to the split with the given state, or, for an agent already logged in
	 * here, changes its state (LOG_OUT logs it out).
	 */
	public Agent addAgent(Address agentAddress, ACDAddress acdAddress, int initialState, int workMode,
			int reasonCode, String agentID, String password)
			throws TsapiInvalidArgumentException, TsapiInvalidStateException {
		if (workMode < 0 || workMode > 2)
			throw new TsapiInvalidArgumentException("work mode " + workMode + " is not 0, 1 or 2");
		return login(agentAddress, acdAddress, initialState, workMode, reasonCode, agentID, password);
	}

	/** addAgent; a work mode of -1 keeps the agent's work mode (none for a new agent). */
	Agent login(Address agentAddress, ACDAddress acdAddress, int initialState, int workMode, int reasonCode,
			String agentID, String password) throws TsapiInvalidArgumentException, TsapiInvalidStateException {
		synchronized (TsSwitch.LOCK) {
			provider.checkInService();
			if (agentAddress != address)
				throw new TsapiInvalidArgumentException("the agent address must be " + name + ", the address of this terminal");
			if (acdAddress == null || acdAddress != provider.acd)
				throw new TsapiInvalidArgumentException("the ACD address must be the split " + provider.acd.name);
			if (agentID == null || agentID.isEmpty())
				throw new TsapiInvalidArgumentException("no agent ID");
			if (initialState < Agent.LOG_IN || initialState > Agent.WORK_READY)
				throw new TsapiInvalidArgumentException("state " + initialState + " cannot be requested");
			TsACDAddress acd = provider.acd;
			TsAgent agent = null;
			for (TsAgent a : provider.agents) {
				if (a.agentID.equals(agentID))
					agent = a;
				else if (a.terminal == this)
					throw new TsapiInvalidStateException("agent " + a.agentID + " is logged in at terminal " + name);
			}
			if (agent != null && agent.terminal != this)
				throw new TsapiInvalidStateException("agent " + agentID + " is logged in at terminal " + agent.terminal.name);
			int newState = (initialState == Agent.LOG_IN) ? Agent.NOT_READY : initialState;
			if (agent == null) {
				if (initialState == Agent.LOG_OUT)
					throw new TsapiInvalidStateException("agent " + agentID + " is not logged in");
				agent = provider.knownAgents.get(agentID);
				if (agent == null || agent.terminal != this)
					provider.knownAgents.put(agentID, agent = new TsAgent(agentID, acd, this));
				provider.agents.add(agent);
				acd.agents.add(agent);
				agent.setState(Agent.LOG_IN);
			}
			if (workMode >= 0)
				agent.workMode = workMode;
			agent.reasonCode = reasonCode;
			if (initialState == Agent.LOG_OUT) {
				provider.agents.remove(agent);
				acd.agents.remove(agent);
			}
			if (newState != agent.state)
				agent.setState(newState);
			acd.distribute();
			return agent;
		}
	}

	public String toString() {
		return "TsTerminal[" + name + "]";
	}
}

/**
 * An agent logged in to the split from a station.
 */
class TsAgent implements LucentAgent {
	final String agentID;
	final TsACDAddress acd;
	final TsTerminal terminal;
	final TsAddress address;
	int state = Agent.LOG_OUT, workMode, reasonCode;

	TsAgent(String agentID, TsACDAddress acd, TsTerminal terminal) {
		this.agentID = agentID;
		this.acd = acd;
		this.terminal = terminal;
		this.address = terminal.address;
	}

	/** Sets the state and reports it on the agent's terminal and on the split. */
	void setState(int newState) {
		state = newState;
		int id;
		switch (newState) {
		case Agent.LOG_IN: id = AgentTermLoggedOnEv.ID; break;
		case Agent.LOG_OUT: id = AgentTermLoggedOffEv.ID; break;
		case Agent.NOT_READY: id = AgentTermNotReadyEv.ID; break;
		case Agent.READY: id = AgentTermReadyEv.ID; break;
		case Agent.WORK_NOT_READY: id = AgentTermWorkNotReadyEv.ID; break;
		case Agent.WORK_READY: id = AgentTermWorkReadyEv.ID; break;
		case Agent.BUSY: id = AgentTermBusyEv.ID; break;
		default: id = AgentTermUnknownEv.ID;
		}
		TsSwitch.terminalEvent(terminal, id, e -> e.agent = this);
		TsSwitch.addressEvent(acd, id - 8, e -> e.agent = this);
	}

	/** After a call: back to READY (auto-in) or to after-call work (manual-in). */
	void callEnded() {
		if (state == Agent.BUSY && !address.busy()) {
			setState(workMode == 2 ? Agent.WORK_NOT_READY : Agent.READY);
			acd.distribute();
		}
	}

	public String getAgentID() {
		return agentID;
	}

	public int getState() {
		synchronized (TsSwitch.LOCK) {
			return state;
		}
	}

	public ACDAddress getACDAddress() {
		return acd;
	}

	public AgentTerminal getAgentTerminal() {
		return terminal;
	}

	public String toString() {
		return "TsAgent[" + agentID + "]";
	}
}

/**
 * The trunk an outside party is reached over.
 */
class TsTrunk implements LucentTrunk {
	final String name;
	TsConn connection;

	TsTrunk(String name, TsConn connection) {
		this.name = name;
		this.connection = connection;
	}

	public String getName() {
		return name;
	}

	public Connection getConnection() {
		return connection;
	}

	public String toString() {
		return "TsTrunk[" + name + "]";
	}
}

/**
 * A route request at the VDN, kept until the call leaves the VDN.
 */
class TsRouteSession implements RouteSession {
	final TsAddress routeAddress;
	final RouteCallback callback;
	int state = ROUTE, cause = CAUSE_NORMAL;

	TsRouteSession(TsAddress routeAddress, RouteCallback callback) {
		this.routeAddress = routeAddress;
		this.callback = callback;
	}

	public RouteAddress getRouteAddress() {
		return routeAddress;
	}

	public int getState() {
		synchronized (TsSwitch.LOCK) {
			return state;
		}
	}

	public int getCause() {
		synchronized (TsSwitch.LOCK) {
			return cause;
		}
	}

	void start(TsCall call) {
		routeAddress.routeSessions.add(this);
		RouteEvent ev = new RouteEventImpl(this, call.callingAddress, call.callingTerminal);
		TsSwitch.post(() -> callback.routeEvent(ev));
	}

	void end() {
		state = ROUTE_END;
		routeAddress.routeSessions.remove(this);
		RouteEndEvent ev = new RouteEndEventImpl(this);
		TsSwitch.post(() -> callback.routeEndEvent(ev));
	}
}

class RouteEventImpl implements RouteEvent {
	final TsRouteSession session;
	final Address callingAddress;
	final Terminal callingTerminal;

	RouteEventImpl(TsRouteSession session, Address callingAddress, Terminal callingTerminal) {
		this.session = session;
		this.callingAddress = callingAddress;
		this.callingTerminal = callingTerminal;
	}

	public RouteSession getRouteSession() {
		return session;
	}

	public RouteAddress getCurrentRouteAddress() {
		return session.routeAddress;
	}

	public Address getCallingAddress() {
		return callingAddress;
	}

	public Terminal getCallingTerminal() {
		return callingTerminal;
	}
}

class RouteCallbackEndedEventImpl implements RouteCallbackEndedEvent {
	final TsAddress routeAddress;

	RouteCallbackEndedEventImpl(TsAddress routeAddress) {
		this.routeAddress = routeAddress;
	}

	public RouteAddress getRouteAddress() {
		return routeAddress;
	}
}

class RouteEndEventImpl implements RouteEndEvent {
	final TsRouteSession session;

	RouteEndEventImpl(TsRouteSession session) {
		this.session = session;
	}

	public RouteSession getRouteSession() {
		return session;
	}
}

/**
 * What a station (or outside address) can do.
 */
class TsAddressCapabilities implements CallControlAddressCapabilities, RouteAddressCapabilities {
	final TsAddress address;

	TsAddressCapabilities(TsAddress address) {
		this.address = address;
	}

	public boolean isObservable() {
		return address.kind != TsAddress.OUTSIDE;
	}

	boolean station() {
		return address.kind == TsAddress.STATION;
	}

	public boolean canSetForwarding() { return station(); }
	public boolean canGetForwarding() { return station(); }
	public boolean canCancelForwarding() { return station(); }
	public boolean canGetDoNotDisturb() { return station(); }
	public boolean canSetDoNotDisturb() { return station(); }
	public boolean canGetMessageWaiting() { return station(); }
	public boolean canSetMessageWaiting() { return station(); }
	public boolean canAddCallObserver(boolean remain) { return isObservable(); }
	public boolean canRouteCalls() { return address.kind == TsAddress.VDN; }
}

class TsACDCapabilities extends TsAddressCapabilities implements ACDAddressCapabilities {
	TsACDCapabilities(TsAddress address) {
		super(address);
	}

	public boolean canGetLoggedOnAgents() { return true; }
	public boolean canGetNumberQueued() { return true; }
	public boolean canGetOldestCallQueued() { return true; }
	public boolean canGetRelativeQueueLoad() { return true; }
	public boolean canGetQueueWaitTime() { return true; }
	public boolean canGetACDManagerAddress() { return true; }
}

class TsVDNCapabilities extends TsAddressCapabilities implements ACDManagerAddressCapabilities {
	TsVDNCapabilities(TsAddress address) {
		super(address);
	}

	public boolean canGetACDAddresses() { return true; }
}

/**
 * What a call, and a terminal connection, can do in their present state.
 */
class TsCallCapabilities implements CallControlCallCapabilities, CallCenterCallCapabilities {
	final TsCall call;

	TsCallCapabilities(TsCall call) {
		this.call = call;
	}

	boolean idle() { return call.state == Call.IDLE; }
	boolean active() { return call.state == Call.ACTIVE; }

	public boolean canConnect() { return idle(); }
	public boolean isObservable() { return true; }
	public boolean canDrop() { return active(); }
	public boolean canOffHook() { return idle(); }
	public boolean canSetConferenceController() { return active(); }
	public boolean canSetTransferController() { return active(); }
	public boolean canSetTransferEnable() { return !call.invalid(); }
	public boolean canSetConferenceEnable() { return !call.invalid(); }
	public boolean canTransfer() { return active() && call.transferEnable; }
	public boolean canConference() { return active() && call.conferenceEnable; }
	public boolean canAddParty() { return active(); }
	public boolean canConsult() { return idle(); }
	public boolean canConnectPredictive() { return idle(); }
	public boolean canHandleApplicationData() { return !call.invalid(); }
	public boolean canGetTrunks() { return true; }
}

class TsTermConnCapabilities implements CallControlTerminalConnectionCapabilities, MediaTerminalConnectionCapabilities {
	final TsTermConn tc;

	TsTermConnCapabilities(TsTermConn tc) {
		this.tc = tc;
	}

	boolean is(int ccState) { return tc.cc == ccState; }

	public boolean canAnswer() { return is(TsTermConn.RINGING); }
	public boolean canHold() { return is(TsTermConn.TALKING); }
	public boolean canUnhold() { return is(TsTermConn.HELD); }
	public boolean canJoin() { return is(TsTermConn.BRIDGED); }
	public boolean canLeave() { return tc.cc != TsTermConn.DROPPED; }
	public boolean canUseDefaultSpeaker() { return false; }
	public boolean canUseDefaultMicrophone() { return false; }
	public boolean canUseRecordURL() { return false; }
	public boolean canUsePlayURL() { return false; }
	public boolean canStartPlaying() { return false; }
	public boolean canStopPlaying() { return false; }
	public boolean canStartRecording() { return false; }
	public boolean canStopRecording() { return false; }
	public boolean canDetectDtmf() { return false; }
	public boolean canGenerateDtmf() { return is(TsTermConn.TALKING); }
}
