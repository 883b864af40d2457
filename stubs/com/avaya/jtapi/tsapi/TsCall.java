// Stand-in for the vendor's JTAPI implementation (com.avaya.jtapi.tsapi): the switch's calls, connections and terminal connections.
package com.avaya.jtapi.tsapi;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.CallEvent;
import javax.telephony.CallListener;
import javax.telephony.CallObserver;
import javax.telephony.Connection;
import javax.telephony.ConnectionEvent;
import javax.telephony.ConnectionListener;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidPartyException;
import javax.telephony.InvalidStateException;
import javax.telephony.MetaEvent;
import javax.telephony.MultiCallMetaEvent;
import javax.telephony.Provider;
import javax.telephony.SingleCallMetaEvent;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.TerminalConnectionEvent;
import javax.telephony.TerminalConnectionListener;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.CallCenterAddress;
import javax.telephony.callcenter.CallCenterCallEvent;
import javax.telephony.callcenter.CallCenterCallListener;
import javax.telephony.callcenter.CallCenterCallObserver;
import javax.telephony.callcenter.CallCenterTrunk;
import javax.telephony.callcenter.CallCenterTrunkEvent;
import javax.telephony.callcenter.events.CallCentCallAppDataEv;
import javax.telephony.callcenter.events.CallCentConnInProgressEv;
import javax.telephony.callcenter.events.CallCentTrunkInvalidEv;
import javax.telephony.callcenter.events.CallCentTrunkValidEv;
import javax.telephony.callcontrol.CallControlCallObserver;
import javax.telephony.callcontrol.CallControlConnection;
import javax.telephony.callcontrol.CallControlConnectionEvent;
import javax.telephony.callcontrol.CallControlConnectionListener;
import javax.telephony.callcontrol.CallControlEvent;
import javax.telephony.callcontrol.CallControlTerminalConnection;
import javax.telephony.callcontrol.CallControlTerminalConnectionEvent;
import javax.telephony.callcontrol.CallControlTerminalConnectionListener;
import javax.telephony.callcontrol.events.CallCtlConnAlertingEv;
import javax.telephony.callcontrol.events.CallCtlConnDialingEv;
import javax.telephony.callcontrol.events.CallCtlConnDisconnectedEv;
import javax.telephony.callcontrol.events.CallCtlConnEstablishedEv;
import javax.telephony.callcontrol.events.CallCtlConnFailedEv;
import javax.telephony.callcontrol.events.CallCtlConnInitiatedEv;
import javax.telephony.callcontrol.events.CallCtlConnNetworkAlertingEv;
import javax.telephony.callcontrol.events.CallCtlConnNetworkReachedEv;
import javax.telephony.callcontrol.events.CallCtlConnOfferedEv;
import javax.telephony.callcontrol.events.CallCtlConnQueuedEv;
import javax.telephony.callcontrol.events.CallCtlConnUnknownEv;
import javax.telephony.callcontrol.events.CallCtlTermConnBridgedEv;
import javax.telephony.callcontrol.events.CallCtlTermConnDroppedEv;
import javax.telephony.callcontrol.events.CallCtlTermConnHeldEv;
import javax.telephony.callcontrol.events.CallCtlTermConnInUseEv;
import javax.telephony.callcontrol.events.CallCtlTermConnRingingEv;
import javax.telephony.callcontrol.events.CallCtlTermConnTalkingEv;
import javax.telephony.callcontrol.events.CallCtlTermConnUnknownEv;
import javax.telephony.capabilities.CallCapabilities;
import javax.telephony.capabilities.TerminalConnectionCapabilities;
import javax.telephony.events.CallActiveEv;
import javax.telephony.events.CallEv;
import javax.telephony.events.CallInvalidEv;
import javax.telephony.events.CallObservationEndedEv;
import javax.telephony.events.ConnAlertingEv;
import javax.telephony.events.ConnConnectedEv;
import javax.telephony.events.ConnCreatedEv;
import javax.telephony.events.ConnDisconnectedEv;
import javax.telephony.events.ConnFailedEv;
import javax.telephony.events.ConnInProgressEv;
import javax.telephony.events.ConnUnknownEv;
import javax.telephony.events.Ev;
import javax.telephony.events.TermConnActiveEv;
import javax.telephony.events.TermConnCreatedEv;
import javax.telephony.events.TermConnDroppedEv;
import javax.telephony.events.TermConnPassiveEv;
import javax.telephony.events.TermConnRingingEv;
import javax.telephony.events.TermConnUnknownEv;

/**
 * A call on the switch with its connections, the data the vendor's call variants add, and what the
 * switch knows about how it arrived.
 */
final class TsCall implements LucentV10Call, LucentV7CallInfo {
	static final short EC_TRANSFER = 32;
	final TsProvider provider;
	final int id;
	int state = IDLE;
	final List<TsConn> conns = new ArrayList<>();
	final Set<CallObserver> observers = new LinkedHashSet<>();
	final Set<CallListener> listeners = new LinkedHashSet<>();
	final List<TsTrunk> trunks = new ArrayList<>();
	TsAddress callingAddress, calledAddress, lastRedirectedAddress;
	TsTerminal callingTerminal;
	String ucid;
	TsTermConn conferenceController, transferController;
	boolean conferenceEnable = true, transferEnable = true;
	boolean priority, predictive;
	UserToUserInfo userInfo;
	Object applicationData;
	short billType, consultOptions = -1;
	float billRate;
	ACDAddress deliveringACD;
	CallCenterAddress distributingAddress, distributingVDN;
	LookaheadInfo lookaheadInfo;
	UserEnteredCode userEnteredCode;
	OriginalCallInfo originalCallInfo;
	final List<V7DeviceHistoryEntry> history = new ArrayList<>();

	TsCall(TsProvider provider, int id) {
		this.provider = provider;
		this.id = id;
	}

	boolean invalid() {
		return state == INVALID;
	}

	public int getState() {
		synchronized (TsSwitch.LOCK) {
			return state;
		}
	}

	public Provider getProvider() {
		return provider;
	}

	/** The connections that are not disconnected, or null. */
	public Connection[] getConnections() {
		synchronized (TsSwitch.LOCK) {
			List<Connection> live = new ArrayList<>();
			for (TsConn c : conns)
				if (c.cc != CallControlConnection.DISCONNECTED)
					live.add(c);
			return live.isEmpty() ? null : live.toArray(new Connection[0]);
		}
	}

	/** The parties still in the call (not disconnected or failed). */
	List<TsConn> parties() {
		List<TsConn> live = new ArrayList<>();
		for (TsConn c : conns)
			if (c.live())
				live.add(c);
		return live;
	}

	/**
	 * Both arguments are ignored in this stub, so every terminal and address gets the same
	 * capabilities object for the call. JTAPI's getCapabilities gives the capabilities that hold
	 * for the given terminal and address.
	 */
	public CallCapabilities getCapabilities(Terminal terminal, Address address) {
		return new TsCallCapabilities(this);
	}

	public void addObserver(CallObserver observer) {
		synchronized (TsSwitch.LOCK) {
			if (observer != null && !invalid())
				observers.add(observer);
		}
	}

	public CallObserver[] getObservers() {
		synchronized (TsSwitch.LOCK) {
			return observers.isEmpty() ? null : observers.toArray(new CallObserver[0]);
		}
	}

	public void removeObserver(CallObserver observer) {
		synchronized (TsSwitch.LOCK) {
			observers.remove(observer);
		}
	}

	public void addCallListener(CallListener listener) {
		synchronized (TsSwitch.LOCK) {
			if (listener != null && !invalid())
				listeners.add(listener);
		}
	}

	public CallListener[] getCallListeners() {
		synchronized (TsSwitch.LOCK) {
			return listeners.isEmpty() ? null : listeners.toArray(new CallListener[0]);
		}
	}

	public void removeCallListener(CallListener listener) {
		synchronized (TsSwitch.LOCK) {
			listeners.remove(listener);
		}
	}

	public Address getCallingAddress() {
		return callingAddress;
	}

	public Terminal getCallingTerminal() {
		return callingTerminal;
	}

	public Address getCalledAddress() {
		return calledAddress;
	}

	public Address getLastRedirectedAddress() {
		return lastRedirectedAddress;
	}

	// ---- model helpers (called with the lock held) ----

	TsAddress station(Address a, String what) throws TsapiInvalidArgumentException {
		if (!(a instanceof TsAddress) || ((TsAddress) a).provider != provider || ((TsAddress) a).kind != TsAddress.STATION)
			throw new TsapiInvalidArgumentException(what + " " + (a == null ? null : a.getName()) + " is not a station of this provider");
		return (TsAddress) a;
	}

	TsTerminal terminal(Terminal t, TsAddress a) throws TsapiInvalidArgumentException {
		if (!(t instanceof TsTerminal) || ((TsTerminal) t).provider != provider)
			throw new TsapiInvalidArgumentException("terminal " + (t == null ? null : t.getName()) + " is not a terminal of this provider");
		if (a != null && ((TsTerminal) t).address != a)
			throw new TsapiInvalidArgumentException("terminal " + t.getName() + " is not at address " + a.name);
		return (TsTerminal) t;
	}

	TsTermConn termConn(TerminalConnection tc) throws TsapiInvalidArgumentException {
		if (!(tc instanceof TsTermConn) || ((TsTermConn) tc).conn.call.provider != provider)
			throw new TsapiInvalidArgumentException("not a terminal connection of this provider");
		return (TsTermConn) tc;
	}

	TsAgent agent(Agent a) throws TsapiInvalidArgumentException, TsapiInvalidStateException {
		if (!(a instanceof TsAgent) || !provider.agents.contains(a)) {
			if (a instanceof TsAgent && ((TsAgent) a).acd.provider == provider)
				throw new TsapiInvalidStateException("agent " + a.getAgentID() + " is not logged in");
			throw new TsapiInvalidArgumentException("not an agent of this provider");
		}
		return (TsAgent) a;
	}

	TsCall other(Call c) throws TsapiInvalidArgumentException, TsapiInvalidStateException {
		if (!(c instanceof TsCall) || ((TsCall) c).provider != provider || c == this)
			throw new TsapiInvalidArgumentException("not another call of this provider");
		if (((TsCall) c).state != ACTIVE || state != ACTIVE)
			throw new TsapiInvalidStateException("both calls must be active");
		return (TsCall) c;
	}

	void checkActive() throws TsapiInvalidStateException {
		if (state != ACTIVE)
			throw new TsapiInvalidStateException("the call is not active");
	}

	void checkIdle() throws TsapiInvalidStateException {
		provider.checkInService();
		if (state != IDLE)
			throw new TsapiInvalidStateException("the call is not idle");
	}

	/** The call becomes ACTIVE with its UCID. */
	void activate(TsChange ch) {
		state = ACTIVE;
		ucid = String.format("%05d%05d%010d", 1, id, System.currentTimeMillis() / 1000 % 10000000000L);
		ch.add(CallActiveEv.ID, null, null);
	}

	TsConn newConn(TsChange ch, TsAddress a) {
		TsConn c = new TsConn(this, a);
		conns.add(c);
		a.conns.add(c);
		observers.addAll(a.callObservers);
		listeners.addAll(a.callListeners);
		ch.add(ConnCreatedEv.ID, c, null);
		return c;
	}

	TsTermConn newTermConn(TsChange ch, TsConn c, TsTerminal t) {
		TsTermConn tc = new TsTermConn(c, t);
		c.termConns.add(tc);
		ch.add(TermConnCreatedEv.ID, c, tc);
		return tc;
	}

	/** The terminals with a bridged appearance of the party's station get a BRIDGED terminal connection. */
	void bridge(TsChange ch, TsConn c) {
		for (TsTerminal b : c.address.bridges)
			ch.termConn(newTermConn(ch, c, b), TsTermConn.BRIDGED);
	}

	/** The originating party: connected and talking at a station. */
	TsConn originate(TsChange ch, TsAddress a, TsTerminal t, int ccState) {
		TsConn c = newConn(ch, a);
		ch.conn(c, ccState);
		ch.termConn(newTermConn(ch, c, t), TsTermConn.TALKING);
		bridge(ch, c);
		return c;
	}

	/**
	 * Offers the call to a device the way the switch does: a station rings (unless forwarded or
	 * do-not-disturb), an outside number is reached over a trunk, the split queues the call or hands
	 * it to an available agent, the VDN routes it or passes it on to the split. Returns the
	 * connection at the device offered.
	 */
	TsConn deliver(TsChange ch, TsAddress dest, int depth) {
		TsConn c;
		switch (dest.kind) {
		case TsAddress.STATION:
			TsAddress fwd = dest.forwardTarget(callingAddress);
			if (fwd != null && depth < 3 && fwd != callingAddress) {
				lastRedirectedAddress = dest;
				ch.ccCause = CallControlEvent.CAUSE_REDIRECTED;
				return deliver(ch, fwd, depth + 1);
			}
			c = newConn(ch, dest);
			if (dest.doNotDisturb) {
				ch.ccCause = CallControlEvent.CAUSE_DO_NOT_DISTURB;
				ch.conn(c, CallControlConnection.FAILED);
				return c;
			}
			ch.conn(c, CallControlConnection.ALERTING);
			ch.termConn(newTermConn(ch, c, dest.terminal), TsTermConn.RINGING);
			bridge(ch, c);
			return c;
		case TsAddress.OUTSIDE:
			c = newConn(ch, dest);
			c.trunk = new TsTrunk("1#" + provider.nextTrunk++, c);
			trunks.add(c.trunk);
			ch.conn(c, CallControlConnection.NETWORK_REACHED);
			ch.add(CallCentTrunkValidEv.ID, c, null).trunk = c.trunk;
			ch.conn(c, CallControlConnection.NETWORK_ALERTING);
			return c;
		case TsAddress.ACD:
			c = newConn(ch, dest);
			if (distributingAddress == null)
				distributingAddress = dest;
			ch.conn(c, CallControlConnection.QUEUED).numberInQueue = ((TsACDAddress) dest).queue().size();
			TsAgent agent = ((TsACDAddress) dest).available();
			if (agent != null)
				toAgent(ch, c, agent);
			return c;
		default:
			c = newConn(ch, dest);
			distributingAddress = distributingVDN = dest;
			if (!dest.routeCallbacks.isEmpty()) {
				ch.conn(c, CallControlConnection.QUEUED);
				c.routeSession = new TsRouteSession(dest, dest.routeCallbacks.get(0));
				c.routeSession.start(this);
				return c;
			}
			toSplit(ch, c, depth);
			return c;
		}
	}

	/** The call leaves the VDN for the split, with the lookahead information the VDN gives it. */
	void toSplit(TsChange ch, TsConn c, int depth) {
		long waited = Math.max(0, (System.currentTimeMillis() - conns.get(0).since) / 1000);
		lookaheadInfo = new LookaheadInfo((short) 2, (short) (priority ? 4 : 2), (short) (waited / 3600),
				(short) (waited / 60 % 60), (short) (waited % 60), c.address.name);
		ch.ccCause = CallControlEvent.CAUSE_REDIRECTED;
		disconnect(ch, c);
		lastRedirectedAddress = c.address;
		if (provider.acd != null)
			deliver(ch, provider.acd, depth + 1);
	}

	/** A call waiting at the VDN in a route session goes on to the split (its session ends). */
	void leaveVDN(TsConn c) {
		TsChange ch = new TsChange(this, Ev.META_CALL_PROGRESS);
		toSplit(ch, c, 0);
		ch.fire();
	}

	/** The split hands the queued call to the agent: the agent's station rings. */
	void toAgent(TsChange ch, TsConn queued, TsAgent agent) {
		ch.ccCause = CallControlEvent.CAUSE_REDIRECTED;
		disconnect(ch, queued);
		deliveringACD = agent.acd;
		lastRedirectedAddress = agent.acd;
		TsConn c = newConn(ch, agent.address);
		c.agent = agent;
		ch.conn(c, CallControlConnection.ALERTING);
		ch.termConn(newTermConn(ch, c, agent.terminal), TsTermConn.RINGING);
		bridge(ch, c);
	}

	void deliverQueued(TsConn queued, TsAgent agent) {
		TsChange ch = new TsChange(this, Ev.META_CALL_PROGRESS);
		toAgent(ch, queued, agent);
		ch.fire();
	}

	/** The party leaves: its terminal connections drop and it is disconnected. */
	void disconnect(TsChange ch, TsConn c) {
		for (TsTermConn tc : c.termConns)
			if (tc.cc != TsTermConn.DROPPED)
				ch.termConn(tc, TsTermConn.DROPPED);
		ch.conn(c, CallControlConnection.DISCONNECTED);
		if (c.trunk != null) {
			ch.add(CallCentTrunkInvalidEv.ID, c, null).trunk = c.trunk;
			trunks.remove(c.trunk);
			c.trunk = null;
		}
		if (c.routeSession != null) {
			TsRouteSession s = c.routeSession;
			c.routeSession = null;
			ch.after.add(s::end);
		}
		if (c.agent != null)
			ch.after.add(c.agent::callEnded);
		if (c.address.kind == TsAddress.STATION && provider.acd != null)
			ch.after.add(provider.acd::distribute);
	}

	/** Every party leaves and the call becomes INVALID. */
	void end(TsChange ch) {
		for (TsConn c : conns)
			if (c.cc != CallControlConnection.DISCONNECTED)
				disconnect(ch, c);
		state = INVALID;
		ch.add(CallInvalidEv.ID, null, null);
		ch.add(CallObservationEndedEv.ID, null, null);
		provider.calls.remove(this);
	}

	/** After a party has left: a call with one party or none left ends. */
	void endIfAlone() {
		if (state == ACTIVE && parties().size() <= 1) {
			TsChange ch = new TsChange(this, Ev.META_CALL_ENDING);
			end(ch);
			ch.fire();
		}
	}

	void hold(TsTermConn tc) throws TsapiInvalidStateException {
		if (tc.cc != TsTermConn.TALKING)
			throw new TsapiInvalidStateException("terminal connection is not talking");
		TsChange ch = new TsChange(this, Ev.META_CALL_PROGRESS);
		ch.termConn(tc, TsTermConn.HELD);
		ch.fire();
	}

	/** The terminal connection of the terminal in this call that is not dropped or only bridged, or null. */
	TsTermConn termConnAt(TsTerminal t) {
		for (TsConn c : parties())
			for (TsTermConn tc : c.termConns)
				if (tc.terminal == t && tc.inCall())
					return tc;
		return null;
	}

	/** The controller of a transfer or conference: the given one, or a terminal in both calls. */
	TsTermConn controller(TsTermConn chosen, TsCall other) throws TsapiInvalidArgumentException {
		if (chosen != null && chosen.cc != TsTermConn.DROPPED && other.termConnAt(chosen.terminal) != null)
			return (chosen.conn.call == this) ? chosen : termConnAt(chosen.terminal);
		for (TsConn c : parties())
			for (TsTermConn tc : c.termConns)
				if (tc.inCall() && other.termConnAt(tc.terminal) != null)
					return tc;
		throw new TsapiInvalidArgumentException("the two calls have no terminal in common");
	}

	/** The parties of the other call, except the given one, join this call. */
	void takeParties(TsChange ch, TsCall other, TsConn except) {
		for (TsConn oc : other.parties()) {
			if (oc == except)
				continue;
			TsConn nc = newConn(ch, oc.address);
			nc.agent = oc.agent;
			nc.routeSession = oc.routeSession;
			oc.agent = null;
			oc.routeSession = null;
			ch.conn(nc, oc.cc);
			if (oc.trunk != null) {
				nc.trunk = oc.trunk;
				nc.trunk.connection = nc;
				other.trunks.remove(oc.trunk);
				trunks.add(nc.trunk);
				oc.trunk = null;
				ch.add(CallCentTrunkValidEv.ID, nc, null).trunk = nc.trunk;
			}
			for (TsTermConn otc : oc.termConns)
				if (otc.cc != TsTermConn.DROPPED)
					ch.termConn(newTermConn(ch, nc, otc.terminal), otc.cc);
		}
	}

	/** This call now carries the other call's information, as a call passed on by transfer or conference. */
	void inherit(TsCall other, TsTermConn controller, short cause) {
		// the other call's history, then the device that passed it on
		history.addAll(other.history);
		history.add(new V7DeviceHistoryEntry(controller.conn.address.name, cause, new ConnectionID(other.id)));
		originalCallInfo = new V7OriginalCallInfo(cause, other.callingAddress, other.calledAddress,
				other.lookaheadInfo, other.userEnteredCode, other.userInfo, other.canSetBillRate(),
				other.hasCallOriginatorType(), other.getCallOriginatorType(), other.ucid,
				history.toArray(new V7DeviceHistoryEntry[0]));
		if (lookaheadInfo == null)
			lookaheadInfo = other.lookaheadInfo;
		if (userEnteredCode == null)
			userEnteredCode = other.userEnteredCode;
		if (deliveringACD == null)
			deliveringACD = other.deliveringACD;
	}

	// ---- Call ----

	public Connection[] connect(Terminal origterm, Address origaddr, String dialedDigits)
			throws InvalidPartyException, InvalidArgumentException, InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			return connect(origterm, origaddr, dialedDigits, null);
		}
	}

	/**
	 * The originator goes off-hook and dials: connected and talking; then the call is offered to the
	 * destination. A call that is off-hook (offHook) at the originator dials from there.
	 */
	Connection[] connect(Terminal origterm, Address origaddr, String dialedDigits, TsAddress forced)
			throws TsapiInvalidPartyException, TsapiInvalidArgumentException, TsapiInvalidStateException {
		provider.checkInService();
		TsAddress a = station(origaddr, "originating address");
		TsTerminal t = terminal(origterm, a);
		TsConn orig = null;
		if (state == ACTIVE && conns.size() == 1 && conns.get(0).address == a
				&& conns.get(0).cc == CallControlConnection.INITIATED)
			orig = conns.get(0);
		else
			checkIdle();
		TsAddress dest = (forced != null) ? forced : provider.resolve(dialedDigits);
		if (dest == a)
			throw new TsapiInvalidPartyException("address " + a.name + " cannot call itself");
		callingAddress = a;
		callingTerminal = t;
		calledAddress = dest;
		TsChange ch = new TsChange(this, (orig == null) ? Ev.META_CALL_STARTING : Ev.META_CALL_PROGRESS);
		if (orig == null) {
			activate(ch);
			orig = originate(ch, a, t, CallControlConnection.ESTABLISHED);
		} else
			ch.conn(orig, CallControlConnection.ESTABLISHED);
		ch.fire();
		ch = new TsChange(this, Ev.META_CALL_PROGRESS);
		TsConn d = deliver(ch, dest, 0);
		ch.fire();
		return new Connection[] { orig, d };
	}

	// ---- CallControlCall ----

	public void drop() throws InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			checkActive();
			TsChange ch = new TsChange(this, Ev.META_CALL_ENDING);
			end(ch);
			ch.fire();
		}
	}

	/** The originator goes off-hook: INITIATED and talking, nothing dialled yet. */
	public Connection offHook(Address origaddress, Terminal origterminal) throws InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			checkIdle();
			TsAddress a;
			TsTerminal t;
			try {
				a = station(origaddress, "address");
				t = terminal(origterminal, a);
			} catch (TsapiInvalidArgumentException e) {
				throw new TsapiInvalidStateException(e.getMessage());
			}
			callingAddress = a;
			callingTerminal = t;
			TsChange ch = new TsChange(this, Ev.META_CALL_STARTING);
			activate(ch);
			TsConn c = originate(ch, a, t, CallControlConnection.INITIATED);
			ch.fire();
			return c;
		}
	}

	public TerminalConnection getConferenceController() {
		return conferenceController;
	}

	TsTermConn controllerOf(TerminalConnection tc) throws TsapiInvalidArgumentException, TsapiInvalidStateException {
		if (invalid())
			throw new TsapiInvalidStateException("the call is invalid");
		if (tc == null)
			return null;
		TsTermConn t = termConn(tc);
		if (t.conn.call != this || t.cc == TsTermConn.DROPPED)
			throw new TsapiInvalidArgumentException("the terminal connection is not in this call");
		return t;
	}

	public void setConferenceController(TerminalConnection termconn) throws InvalidArgumentException, InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			conferenceController = controllerOf(termconn);
		}
	}

	public boolean getConferenceEnable() {
		return conferenceEnable;
	}

	public void setConferenceEnable(boolean enable) throws InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			if (invalid())
				throw new TsapiInvalidStateException("the call is invalid");
			conferenceEnable = enable;
		}
	}

	public TerminalConnection getTransferController() {
		return transferController;
	}

	public void setTransferController(TerminalConnection termconn) throws InvalidArgumentException, InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			transferController = controllerOf(termconn);
		}
	}

	public boolean getTransferEnable() {
		return transferEnable;
	}

	public void setTransferEnable(boolean enable) throws InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			if (invalid())
				throw new TsapiInvalidStateException("the call is invalid");
			transferEnable = enable;
		}
	}

	/**
	 * The parties of the other call join this one; the controller's two terminal connections become
	 * one (talking) and the other call ends.
	 */
	public void conference(Call othercall) throws InvalidStateException, InvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			TsCall other = other(othercall);
			if (!conferenceEnable || !other.conferenceEnable)
				throw new TsapiInvalidStateException("conference is not enabled");
			TsTermConn ctl = controller(conferenceController, other);
			TsTermConn otherCtl = other.termConnAt(ctl.terminal);
			TsChange ch = new TsChange(this, Ev.META_CALL_MERGING), och = new TsChange(other, Ev.META_CALL_MERGING);
			ch.merge(this, other);
			och.merge(this, other);
			takeParties(ch, other, otherCtl.conn);
			if (ctl.cc == TsTermConn.HELD)
				ch.termConn(ctl, TsTermConn.TALKING);
			och.ccCause = CallControlEvent.CAUSE_CONFERENCE;
			other.end(och);
			inherit(other, ctl, (short) 17);
			ch.fire();
			och.fire();
		}
	}

	/**
	 * The parties of the other call join this one and the controller leaves both; the other call
	 * ends.
	 */
	public void transfer(Call othercall) throws InvalidStateException, InvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			TsCall other = other(othercall);
			if (!transferEnable || !other.transferEnable)
				throw new TsapiInvalidStateException("transfer is not enabled");
			TsTermConn ctl = controller(transferController != null ? transferController : other.transferController, other);
			TsTermConn otherCtl = other.termConnAt(ctl.terminal);
			TsChange ch = new TsChange(this, Ev.META_CALL_TRANSFERRING), och = new TsChange(other, Ev.META_CALL_TRANSFERRING);
			ch.transfer(this, other);
			och.transfer(this, other);
			takeParties(ch, other, otherCtl.conn);
			ch.ccCause = och.ccCause = CallControlEvent.CAUSE_TRANSFER;
			disconnect(ch, ctl.conn);
			other.end(och);
			inherit(other, ctl, EC_TRANSFER);
			ch.fire();
			och.fire();
			endIfAlone();
		}
	}

	/** Single-step transfer: the controller's place goes to the new party. */
	public Connection transfer(String address) throws InvalidStateException, InvalidPartyException, InvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			checkActive();
			if (!transferEnable)
				throw new TsapiInvalidStateException("transfer is not enabled");
			TsTermConn ctl = (transferController != null && transferController.cc != TsTermConn.DROPPED)
					? transferController : firstStationTermConn();
			TsAddress dest = provider.resolve(address);
			TsChange ch = new TsChange(this, Ev.META_CALL_TRANSFERRING);
			TsConn c = deliver(ch, dest, 0);
			ch.ccCause = CallControlEvent.CAUSE_TRANSFER;
			disconnect(ch, ctl.conn);
			history.add(new V7DeviceHistoryEntry(ctl.conn.address.name, EC_TRANSFER, new ConnectionID(id)));
			ch.fire();
			endIfAlone();
			return c;
		}
	}

	TsTermConn firstStationTermConn() throws TsapiInvalidStateException {
		for (TsConn c : parties())
			for (TsTermConn tc : c.termConns)
				if (tc.cc == TsTermConn.TALKING || tc.cc == TsTermConn.HELD)
					return tc;
		throw new TsapiInvalidStateException("no station in the call can transfer it");
	}

	/** Single-step conference: the new party is offered the call. */
	public Connection addParty(String newParty) throws TsapiInvalidStateException, TsapiInvalidPartyException {
		synchronized (TsSwitch.LOCK) {
			checkActive();
			if (!conferenceEnable)
				throw new TsapiInvalidStateException("conference is not enabled");
			TsAddress dest = provider.resolve(newParty);
			for (TsConn c : parties())
				if (c.address == dest)
					throw new TsapiInvalidPartyException(newParty + " is already in the call");
			TsChange ch = new TsChange(this, Ev.META_CALL_ADDITIONAL_PARTY);
			TsConn c = deliver(ch, dest, 0);
			ch.fire();
			return c;
		}
	}

	/** Puts the given party of another call on hold and makes this (idle) call from the same station. */
	public Connection[] consult(TerminalConnection termconn, String address)
			throws InvalidStateException, InvalidArgumentException, InvalidPartyException {
		synchronized (TsSwitch.LOCK) {
			TsTermConn tc = consulting(termconn);
			return connect(tc.terminal, tc.conn.address, address, null);
		}
	}

	TsTermConn consulting(TerminalConnection termconn) throws TsapiInvalidStateException, TsapiInvalidArgumentException {
		checkIdle();
		TsTermConn tc = termConn(termconn);
		if (tc.conn.call == this || tc.conn.call.state != ACTIVE)
			throw new TsapiInvalidArgumentException("the terminal connection must be in another, active call");
		if (tc.cc == TsTermConn.TALKING)
			tc.conn.call.hold(tc);
		else if (tc.cc != TsTermConn.HELD)
			throw new TsapiInvalidStateException("the terminal connection is neither talking nor held");
		return tc;
	}

	public Connection consult(TerminalConnection termconn) throws InvalidStateException, InvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			TsTermConn tc = consulting(termconn);
			return offHook(tc.conn.address, tc.terminal);
		}
	}

	// ---- CallCenterCall ----

	public Connection[] connectPredictive(Terminal originatorTerminal, Address originatorAddress, String destination,
			int connectionState, int maxRings, int treatment, int endpointType)
			throws InvalidPartyException, InvalidArgumentException, InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			return predictive(originatorTerminal, originatorAddress, destination, connectionState, maxRings,
					treatment, endpointType);
		}
	}

	/**
	 * The switch calls the destination first, then brings in the originator: a station directly, the
	 * split through its queue or an agent, the VDN through routing.
	 */
	Connection[] predictive(Terminal originatorTerminal, Address originatorAddress, String destination,
			int connectionState, int maxRings, int treatment, int endpointType)
			throws TsapiInvalidPartyException, TsapiInvalidArgumentException, TsapiInvalidStateException {
		// maxRings, treatment and endpointType are only range-checked in this stub and change
		// nothing afterwards. connectionState is checked the same way, and the originator is
		// brought in by the same steps whatever state is asked for. JTAPI's connectPredictive uses
		// these arguments to decide when the originator is brought in and how unanswered calls and
		// answering machines are handled.
		checkIdle();
		if (!(originatorAddress instanceof TsAddress) || ((TsAddress) originatorAddress).provider != provider
				|| ((TsAddress) originatorAddress).kind == TsAddress.OUTSIDE)
			throw new TsapiInvalidArgumentException("the originator must be a device of this provider");
		if (connectionState != Connection.ALERTING && connectionState != Connection.CONNECTED
				&& connectionState != CallControlConnection.NETWORK_REACHED
				&& connectionState != CallControlConnection.NETWORK_ALERTING)
			throw new TsapiInvalidArgumentException("connection state " + connectionState + " is not allowed");
		if (treatment < ANSWERING_TREATMENT_PROVIDER_DEFAULT || treatment > ANSWERING_TREATMENT_NONE
				|| endpointType < ENDPOINT_ANSWERING_MACHINE || endpointType > ENDPOINT_ANY || maxRings < 0)
			throw new TsapiInvalidArgumentException("bad rings, treatment or endpoint type");
		TsAddress a = (TsAddress) originatorAddress;
		TsTerminal t = (originatorTerminal == null) ? null : terminal(originatorTerminal, a);
		if (a.kind == TsAddress.STATION && t == null)
			t = a.terminal;
		TsAddress dest = provider.resolve(destination);
		if (dest == a)
			throw new TsapiInvalidPartyException("address " + a.name + " cannot call itself");
		predictive = true;
		callingAddress = a;
		callingTerminal = t;
		calledAddress = dest;
		TsVDNAddress vdn = provider.vdn;
		if (vdn != null && (a == vdn || a == provider.acd))
			observers.addAll(vdn.predictiveObservers);
		TsChange ch = new TsChange(this, Ev.META_CALL_STARTING);
		activate(ch);
		TsConn d = deliver(ch, dest, 0);
		ch.fire();
		ch = new TsChange(this, Ev.META_CALL_PROGRESS);
		TsConn o = (a.kind == TsAddress.STATION) ? originate(ch, a, t, CallControlConnection.ESTABLISHED) : deliver(ch, a, 0);
		ch.fire();
		return new Connection[] { o, d };
	}

	/** Keeps the data with the call and reports it to call-center observers and listeners. */
	public void setApplicationData(Object data) throws InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			if (invalid())
				throw new TsapiInvalidStateException("the call is invalid");
			applicationData = data;
			TsChange ch = new TsChange(this, Ev.META_CALL_PROGRESS);
			ch.add(CallCentCallAppDataEv.ID, null, null).appData = data;
			ch.fire();
		}
	}

	public Object getApplicationData() {
		return applicationData;
	}

	/** The trunks of the call's outside parties, or null. */
	public CallCenterTrunk[] getTrunks() {
		synchronized (TsSwitch.LOCK) {
			return trunks.isEmpty() ? null : trunks.toArray(new CallCenterTrunk[0]);
		}
	}

	// ---- the vendor's call variants: the same moves with their data kept ----

	void keep(boolean priorityCall, UserToUserInfo info) {
		priority = priorityCall;
		if (info != null)
			userInfo = info;
	}

	public Connection[] connect(Terminal origTerminal, Address origAddress, String dialedDigits, boolean priorityCall,
			UserToUserInfo userInfo) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiInvalidPartyException {
		synchronized (TsSwitch.LOCK) {
			checkIdle();
			keep(priorityCall, userInfo);
			return connect(origTerminal, origAddress, dialedDigits, null);
		}
	}

	public Connection[] connectDirectAgent(Terminal origTerminal, Address origAddress, Agent targetAgent,
			boolean priorityCall, UserToUserInfo userInfo)
			throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiInvalidPartyException {
		return connectDirectAgent(origTerminal, origAddress, targetAgent, priorityCall, userInfo, null);
	}

	/** Calls the agent's station through the agent's split. */
	public Connection[] connectDirectAgent(Terminal origTerminal, Address origAddress, Agent targetAgent,
			boolean priorityCall, UserToUserInfo userInfo, ACDAddress acdAddress)
			throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiInvalidPartyException {
		synchronized (TsSwitch.LOCK) {
			checkIdle();
			TsAgent agent = agentFor(targetAgent, acdAddress);
			keep(priorityCall, userInfo);
			Connection[] c = connect(origTerminal, origAddress, null, agent.address);
			directAgent(c[1], agent);
			return c;
		}
	}

	TsAgent agentFor(Agent targetAgent, ACDAddress acdAddress) throws TsapiInvalidArgumentException, TsapiInvalidStateException {
		TsAgent agent = agent(targetAgent);
		if (acdAddress != null && acdAddress != agent.acd)
			throw new TsapiInvalidArgumentException("agent " + agent.agentID + " is not logged in to " + acdAddress.getName());
		return agent;
	}

	void directAgent(Connection c, TsAgent agent) {
		((TsConn) c).agent = agent;
		deliveringACD = agent.acd;
		if (distributingAddress == null)
			distributingAddress = agent.acd;
	}

	public Connection[] connectPredictive(Terminal origTerminal, Address origAddress, String dialedDigits,
			int connectionState, int maxRings, int treatment, int endpointType, boolean priorityCall,
			UserToUserInfo userInfo) throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiInvalidPartyException {
		synchronized (TsSwitch.LOCK) {
			checkIdle();
			keep(priorityCall, userInfo);
			return predictive(origTerminal, origAddress, dialedDigits, connectionState, maxRings, treatment, endpointType);
		}
	}

	/** The agent's station calls the split for a supervisor. */
	public Connection[] connectSupervisorAssist(Agent agent, String splitDigits, UserToUserInfo userInfo)
			throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiInvalidPartyException {
		synchronized (TsSwitch.LOCK) {
			checkIdle();
			TsAgent a = agent(agent);
			keep(false, userInfo);
			return connect(a.terminal, a.address, splitDigits, null);
		}
	}

	Connection[] consultVariant(TerminalConnection termConn, String address, boolean priorityCall, UserToUserInfo info)
			throws TsapiInvalidStateException, TsapiInvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			TsTermConn tc = consulting(termConn);
			keep(priorityCall, info);
			try {
				return connect(tc.terminal, tc.conn.address, address, null);
			} catch (TsapiInvalidPartyException e) {
				throw new TsapiInvalidArgumentException(e.getMessage());
			}
		}
	}

	public Connection[] consult(LucentTerminalConnection termConn, String address, boolean priorityCall,
			UserToUserInfo userInfo) throws TsapiInvalidStateException, TsapiInvalidArgumentException {
		return consultVariant(termConn, address, priorityCall, userInfo);
	}

	public Connection[] consult(LucentTerminalConnection termConn, String address, boolean priorityCall,
			UserToUserInfo userInfo, short consultOptions) throws TsapiInvalidStateException, TsapiInvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			Connection[] c = consultVariant(termConn, address, priorityCall, userInfo);
			this.consultOptions = consultOptions;
			return c;
		}
	}

	public Connection[] consultDirectAgent(TerminalConnection termConn, Agent targetAgent, boolean priorityCall,
			UserToUserInfo userInfo) throws TsapiInvalidStateException, TsapiInvalidArgumentException {
		return consultDirectAgent(termConn, targetAgent, priorityCall, userInfo, null);
	}

	public Connection[] consultDirectAgent(TerminalConnection termConn, Agent targetAgent, boolean priorityCall,
			UserToUserInfo userInfo, ACDAddress acdAddress) throws TsapiInvalidStateException, TsapiInvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			checkIdle();
			TsAgent agent = agentFor(targetAgent, acdAddress);
			Connection[] c = consultVariant(termConn, agent.address.name, priorityCall, userInfo);
			directAgent(c[1], agent);
			return c;
		}
	}

	public Connection[] consultSupervisorAssist(LucentTerminalConnection termConn, ACDAddress split, String splitDigits,
			UserToUserInfo userInfo) throws TsapiInvalidStateException, TsapiInvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			if (split != provider.acd || split == null)
				throw new TsapiInvalidArgumentException("the split must be " + (provider.acd == null ? null : provider.acd.name));
			return consultVariant(termConn, splitDigits == null ? split.getName() : splitDigits, false, userInfo);
		}
	}

	/** A connect that hands back the originating connection at once (the switch needs no route). */
	public Connection fastConnect(Terminal origTerminal, Address origAddress, String dialedDigits, boolean priorityCall,
			UserToUserInfo userInfo, String destRoute)
			throws TsapiInvalidStateException, TsapiInvalidArgumentException, TsapiInvalidPartyException {
		// destRoute is ignored in this stub, and the full connect runs before the originating
		// connection is handed back, so the destination has already been offered the call when
		// this returns. The vendor's fastConnect returns at once with the originating connection.
		synchronized (TsSwitch.LOCK) {
			checkIdle();
			keep(priorityCall, userInfo);
			return connect(origTerminal, origAddress, dialedDigits, null)[0];
		}
	}

	public Connection addParty(String newParty, boolean active) throws TsapiInvalidStateException, TsapiInvalidPartyException {
		// The active flag is ignored in this stub: the call is offered to the new party the same
		// way as addParty(String) does, whichever value is passed. The vendor's addParty uses the
		// flag to decide whether the new party joins the talk at once.
		return addParty(newParty);
	}

	/** A rate for a call with an outside party: new rate, flat rate, premium charge or credit, free call. */
	public void setBillRate(short billType, float amount) throws TsapiInvalidStateException, TsapiInvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			if (billType != 16 && billType != 17 && billType != 18 && billType != 19 && billType != 24)
				throw new TsapiInvalidArgumentException("bill type " + billType + " is not known");
			if (amount < 0)
				throw new TsapiInvalidArgumentException("negative amount");
			if (!canSetBillRate())
				throw new TsapiInvalidStateException("the call has no outside party");
			this.billType = billType;
			billRate = amount;
		}
	}

	// ---- LucentCallInfo, V5, V7 ----

	public ACDAddress getDeliveringACDAddress() {
		return deliveringACD;
	}

	public CallCenterAddress getDistributingAddress() {
		return distributingAddress;
	}

	public LookaheadInfo getLookaheadInfo() {
		return lookaheadInfo;
	}

	public OriginalCallInfo getOriginalCallInfo() {
		return originalCallInfo;
	}

	public UserEnteredCode getUserEnteredCode() {
		return userEnteredCode;
	}

	public UserToUserInfo getUserToUserInfo() {
		return userInfo;
	}

	public boolean canSetBillRate() {
		synchronized (TsSwitch.LOCK) {
			return state == ACTIVE && !trunks.isEmpty();
		}
	}

	/** A call made from a station is from an identified line (type 0). */
	public int getCallOriginatorType() {
		// Always 0 in this stub, however the call came in. The vendor's library reports the
		// originator type that the switch gives for the call.
		return 0;
	}

	public boolean hasCallOriginatorType() {
		return callingAddress != null && callingAddress.kind == TsAddress.STATION;
	}

	public String getUCID() {
		return ucid;
	}

	public V7DeviceHistoryEntry[] getDeviceHistory() {
		synchronized (TsSwitch.LOCK) {
			return history.isEmpty() ? null : history.toArray(new V7DeviceHistoryEntry[0]);
		}
	}

	public CallCenterAddress getDistributingVDNAddress() {
		return distributingVDN;
	}

	public String toString() {
		return "TsCall[" + id + "]";
	}
}

/**
 * A party of a call at an address.
 */
final class TsConn implements CallControlConnection {
	final TsCall call;
	final TsAddress address;
	final List<TsTermConn> termConns = new ArrayList<>();
	final long since = System.currentTimeMillis();
	int cc = IDLE;
	TsTrunk trunk;
	TsAgent agent;
	TsRouteSession routeSession;

	TsConn(TsCall call, TsAddress address) {
		this.call = call;
		this.address = address;
	}

	boolean live() {
		return cc != DISCONNECTED && cc != FAILED;
	}

	static int core(int cc) {
		switch (cc) {
		case IDLE: return Connection.IDLE;
		case OFFERED: case QUEUED: return Connection.INPROGRESS;
		case ALERTING: return Connection.ALERTING;
		case INITIATED: case DIALING: case NETWORK_REACHED: case NETWORK_ALERTING: case ESTABLISHED: return Connection.CONNECTED;
		case DISCONNECTED: return Connection.DISCONNECTED;
		case FAILED: return Connection.FAILED;
		default: return Connection.UNKNOWN;
		}
	}

	public int getState() {
		synchronized (TsSwitch.LOCK) {
			return core(cc);
		}
	}

	public int getCallControlState() {
		synchronized (TsSwitch.LOCK) {
			return cc;
		}
	}

	public Address getAddress() {
		return address;
	}

	public Call getCall() {
		return call;
	}

	public String toString() {
		return "TsConn[" + call.id + "," + address.name + "]";
	}
}

/**
 * A terminal's part in a party of a call.
 */
final class TsTermConn implements LucentV5TerminalConnectionEx {
	static final int IDLE = CallControlTerminalConnection.IDLE, RINGING = CallControlTerminalConnection.RINGING,
			TALKING = CallControlTerminalConnection.TALKING, HELD = CallControlTerminalConnection.HELD,
			BRIDGED = CallControlTerminalConnection.BRIDGED, INUSE = CallControlTerminalConnection.INUSE,
			DROPPED = CallControlTerminalConnection.DROPPED;
	final TsConn conn;
	final TsTerminal terminal;
	int cc = IDLE;

	TsTermConn(TsConn conn, TsTerminal terminal) {
		this.conn = conn;
		this.terminal = terminal;
	}

	static int core(int cc) {
		switch (cc) {
		case IDLE: return TerminalConnection.IDLE;
		case RINGING: return TerminalConnection.RINGING;
		case TALKING: case HELD: return TerminalConnection.ACTIVE;
		case BRIDGED: case INUSE: return TerminalConnection.PASSIVE;
		case DROPPED: return TerminalConnection.DROPPED;
		default: return TerminalConnection.UNKNOWN;
		}
	}

	public int getState() {
		synchronized (TsSwitch.LOCK) {
			return core(cc);
		}
	}

	public int getCallControlState() {
		synchronized (TsSwitch.LOCK) {
			return cc;
		}
	}

	/** The terminal takes part in the call: it is neither dropped nor only a bridged appearance. */
	boolean inCall() {
		return cc != DROPPED && cc != BRIDGED;
	}

	public Terminal getTerminal() {
		return terminal;
	}

	public Connection getConnection() {
		return conn;
	}

	public TerminalConnectionCapabilities getCapabilities() {
		return new TsTermConnCapabilities(this);
	}

	/** The ringing party answers: connected and talking; an agent who takes an ACD call is busy. */
	public void answer() throws InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			if (cc != RINGING)
				throw new TsapiInvalidStateException("terminal connection is not ringing");
			TsChange ch = new TsChange(conn.call, Ev.META_CALL_PROGRESS);
			ch.conn(conn, CallControlConnection.ESTABLISHED);
			ch.termConn(this, TALKING);
			ch.fire();
			if (conn.agent != null && conn.agent.state != Agent.LOG_OUT && conn.agent.state != Agent.BUSY)
				conn.agent.setState(Agent.BUSY);
		}
	}

	public void hold() throws InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			conn.call.hold(this);
		}
	}

	public void unhold() throws InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			if (cc != HELD)
				throw new TsapiInvalidStateException("terminal connection is not held");
			TsChange ch = new TsChange(conn.call, Ev.META_CALL_PROGRESS);
			ch.ccCause = CallControlEvent.CAUSE_UNHOLD;
			ch.termConn(this, TALKING);
			ch.fire();
		}
	}

	public void join() throws InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			if (cc != BRIDGED)
				throw new TsapiInvalidStateException("terminal connection is not bridged");
			TsChange ch = new TsChange(conn.call, Ev.META_CALL_PROGRESS);
			ch.termConn(this, TALKING);
			ch.fire();
		}
	}

	/**
	 * This party leaves the call; a call with one party left ends. While another terminal of the
	 * party (a bridged appearance) rings, talks or holds, only this terminal leaves: it is BRIDGED.
	 */
	public void leave() throws TsapiInvalidStateException {
		synchronized (TsSwitch.LOCK) {
			if (cc == DROPPED || conn.call.invalid())
				throw new TsapiInvalidStateException("terminal connection is dropped");
			for (TsTermConn tc : conn.termConns)
				if (tc != this && tc.inCall()) {
					TsChange ch = new TsChange(conn.call, Ev.META_CALL_PROGRESS);
					ch.termConn(this, BRIDGED);
					ch.fire();
					return;
				}
			TsChange ch = new TsChange(conn.call, Ev.META_CALL_REMOVING_PARTY);
			conn.call.disconnect(ch, conn);
			ch.fire();
			conn.call.endIfAlone();
		}
	}

	/** leave, sending user-to-user info; the resource to drop (0, 1 or -1) must be one the switch has. */
	public void leave(short dropResource, UserToUserInfo userInfo) throws TsapiInvalidStateException {
		// No resource is dropped in this stub: dropResource is only checked against 0, 1 and -1.
		// userInfo is only stored on the call before the plain leave runs. The vendor's leave
		// drops the named resource and sends the user-to-user info with the leave.
		synchronized (TsSwitch.LOCK) {
			if (dropResource != 0 && dropResource != 1 && dropResource != -1)
				throw new TsapiInvalidStateException("drop resource " + dropResource + " is not known");
			if (userInfo != null)
				conn.call.userInfo = userInfo;
			leave();
		}
	}

	final Set<TsTermConn> notHeard = new LinkedHashSet<>();

	TsTermConn party(TerminalConnection other) throws TsapiInvalidStateException, TsapiInvalidArgumentException {
		if (cc != TALKING)
			throw new TsapiInvalidStateException("terminal connection is not talking");
		if (!(other instanceof TsTermConn) || other == this || ((TsTermConn) other).conn.call != conn.call)
			throw new TsapiInvalidArgumentException("not another party of the same call");
		return (TsTermConn) other;
	}

	/**
	 * In this stub the held party is only recorded in notHeard; the call's audio, its state and
	 * its events stay as they were. In the vendor's library the switch stops this party hearing
	 * the other one.
	 */
	public void listenHold(TerminalConnection partyToHold) throws TsapiInvalidStateException, TsapiInvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			notHeard.add(party(partyToHold));
		}
	}

	public void listenUnhold(TerminalConnection partyToUnhold) throws TsapiInvalidStateException, TsapiInvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			if (!notHeard.remove(party(partyToUnhold)))
				throw new TsapiInvalidStateException("that party is heard already");
		}
	}

	/** Digits sent while the call is at the VDN are kept as the call's user-entered code. */
	public void generateDtmf(String digits) throws InvalidStateException {
		generateDtmf(digits, 0, 0);
	}

	/**
	 * toneDuration and pauseDuration are ignored in this stub, and no tones reach any party. The
	 * digits are only checked and, while the call has a VDN party, appended to the call's
	 * user-entered code. The vendor's generateDtmf sends the DTMF tones into the call with the
	 * given tone and pause lengths.
	 */
	public void generateDtmf(String digits, int toneDuration, int pauseDuration) throws TsapiInvalidStateException {
		synchronized (TsSwitch.LOCK) {
			if (cc != TALKING)
				throw new TsapiInvalidStateException("terminal connection is not talking");
			if (digits == null || !digits.matches("[0-9*#A-Da-d]+"))
				throw new TsapiInvalidStateException("cannot send \"" + digits + "\"");
			for (TsConn c : conn.call.parties())
				if (c.address.kind == TsAddress.VDN) {
					UserEnteredCode old = conn.call.userEnteredCode;
					String all = (old == null) ? digits : old.getDigits() + digits;
					conn.call.userEnteredCode = new UserEnteredCode((short) 17, (short) 0, all, (TsVDNAddress) c.address);
				}
		}
	}

	public String toString() {
		return "TsTermConn[" + conn.call.id + "," + terminal.name + "]";
	}
}

/**
 * One state change of a call: the events it causes, in order, delivered as one batch to each
 * observer (filtered by the observer's interfaces, the first one flagged as a new meta event) and,
 * between a meta event's start and end, to each listener that takes any of them.
 */
final class TsChange {
	final TsCall call;
	final int metaCode;
	int metaStart = SingleCallMetaEvent.SINGLECALL_META_PROGRESS_STARTED;
	Call newCall;
	Call[] oldCalls;
	int ccCause = CallControlEvent.CAUSE_NORMAL;
	final List<Item> items = new ArrayList<>();
	final List<Runnable> after = new ArrayList<>();

	static final class Item {
		int id, ccCause, numberInQueue;
		TsConn conn;
		TsTermConn termConn;
		TsTrunk trunk;
		Object appData;
	}

	TsChange(TsCall call, int metaCode) {
		this.call = call;
		this.metaCode = metaCode;
	}

	void merge(TsCall into, TsCall from) {
		metaStart = MultiCallMetaEvent.MULTICALL_META_MERGE_STARTED;
		newCall = into;
		oldCalls = new Call[] { from };
	}

	void transfer(TsCall into, TsCall from) {
		metaStart = MultiCallMetaEvent.MULTICALL_META_TRANSFER_STARTED;
		newCall = into;
		oldCalls = new Call[] { from };
	}

	Item add(int id, TsConn c, TsTermConn tc) {
		Item it = new Item();
		it.id = id;
		it.conn = c;
		it.termConn = tc;
		it.ccCause = ccCause;
		items.add(it);
		return it;
	}

	static int connEv(int core) {
		switch (core) {
		case Connection.INPROGRESS: return ConnInProgressEv.ID;
		case Connection.ALERTING: return ConnAlertingEv.ID;
		case Connection.CONNECTED: return ConnConnectedEv.ID;
		case Connection.DISCONNECTED: return ConnDisconnectedEv.ID;
		case Connection.FAILED: return ConnFailedEv.ID;
		default: return ConnUnknownEv.ID;
		}
	}

	static int ccConnEv(int cc) {
		switch (cc) {
		case CallControlConnection.OFFERED: return CallCtlConnOfferedEv.ID;
		case CallControlConnection.QUEUED: return CallCtlConnQueuedEv.ID;
		case CallControlConnection.ALERTING: return CallCtlConnAlertingEv.ID;
		case CallControlConnection.INITIATED: return CallCtlConnInitiatedEv.ID;
		case CallControlConnection.DIALING: return CallCtlConnDialingEv.ID;
		case CallControlConnection.NETWORK_REACHED: return CallCtlConnNetworkReachedEv.ID;
		case CallControlConnection.NETWORK_ALERTING: return CallCtlConnNetworkAlertingEv.ID;
		case CallControlConnection.ESTABLISHED: return CallCtlConnEstablishedEv.ID;
		case CallControlConnection.DISCONNECTED: return CallCtlConnDisconnectedEv.ID;
		case CallControlConnection.FAILED: return CallCtlConnFailedEv.ID;
		default: return CallCtlConnUnknownEv.ID;
		}
	}

	/** The connection moves to the call-control state: a core event if its core state changes, then the call-control event. */
	Item conn(TsConn c, int cc) {
		int old = TsConn.core(c.cc);
		c.cc = cc;
		int core = TsConn.core(cc);
		if (core != old) {
			add(connEv(core), c, null);
			if (core == Connection.INPROGRESS)
				add(CallCentConnInProgressEv.ID, c, null);
		}
		return add(ccConnEv(cc), c, null);
	}

	void termConn(TsTermConn tc, int cc) {
		int old = TsTermConn.core(tc.cc);
		tc.cc = cc;
		int core = TsTermConn.core(cc);
		if (core != old)
			add(core == TerminalConnection.ACTIVE ? TermConnActiveEv.ID : core == TerminalConnection.RINGING ? TermConnRingingEv.ID
					: core == TerminalConnection.PASSIVE ? TermConnPassiveEv.ID
					: core == TerminalConnection.DROPPED ? TermConnDroppedEv.ID : TermConnUnknownEv.ID, tc.conn, tc);
		int id;
		switch (cc) {
		case CallControlTerminalConnection.BRIDGED: id = CallCtlTermConnBridgedEv.ID; break;
		case CallControlTerminalConnection.DROPPED: id = CallCtlTermConnDroppedEv.ID; break;
		case CallControlTerminalConnection.HELD: id = CallCtlTermConnHeldEv.ID; break;
		case CallControlTerminalConnection.INUSE: id = CallCtlTermConnInUseEv.ID; break;
		case CallControlTerminalConnection.RINGING: id = CallCtlTermConnRingingEv.ID; break;
		case CallControlTerminalConnection.TALKING: id = CallCtlTermConnTalkingEv.ID; break;
		default: id = CallCtlTermConnUnknownEv.ID;
		}
		add(id, tc.conn, tc);
	}

	void fill(TsEv e, Item it) {
		e.provider = call.provider;
		e.call = call;
		e.connection = it.conn;
		e.termConn = it.termConn;
		e.address = (it.conn == null) ? null : it.conn.address;
		e.terminal = (it.termConn == null) ? null : it.termConn.terminal;
		e.callingAddress = call.callingAddress;
		e.callingTerminal = call.callingTerminal;
		e.calledAddress = call.calledAddress;
		e.lastRedirectedAddress = call.lastRedirectedAddress;
		e.ccCause = it.ccCause;
		e.metaCode = metaCode;
		e.trunk = it.trunk;
		e.appData = it.appData;
		e.numberInQueue = it.numberInQueue;
	}

	/** Queues the deliveries of this change (lock held), then runs what follows from it. */
	void fire() {
		for (CallObserver o : new ArrayList<>(call.observers)) {
			List<CallEv> batch = new ArrayList<>();
			for (Item it : items) {
				if ((it.id >= 200 && it.id < 300 && !(o instanceof CallControlCallObserver))
						|| (it.id >= 300 && !(o instanceof CallCenterCallObserver)))
					continue;
				TsEv e = TsEv.ev(it.id);
				fill(e, it);
				e.newMeta = batch.isEmpty();
				batch.add((CallEv) e);
			}
			if (!batch.isEmpty()) {
				CallEv[] events = batch.toArray(new CallEv[0]);
				TsSwitch.post(() -> o.callChangedEvent(events));
			}
		}
		for (CallListener l : new ArrayList<>(call.listeners)) {
			TsEv start = meta(metaStart), end = meta(metaStart + 1);
			List<TsEv> events = new ArrayList<>();
			for (Item it : items) {
				int lid = TsSwitch.listenerID(it.id);
				if (!accepts(l, lid))
					continue;
				TsEv e = TsEv.event(lid);
				fill(e, it);
				e.metaEvent = (MetaEvent) start;
				events.add(e);
			}
			if (events.isEmpty())
				continue;
			TsSwitch.post(() -> {
				deliver(l, start);
				for (TsEv e : events)
					deliver(l, e);
				deliver(l, end);
			});
		}
		if (call.invalid()) {
			call.observers.clear();
			call.listeners.clear();
		}
		for (Runnable r : after)
			r.run();
	}

	TsEv meta(int id) {
		TsEv m = TsEv.event(id);
		m.provider = call.provider;
		m.call = call;
		m.metaCode = metaCode;
		m.newCall = newCall;
		m.oldCalls = oldCalls;
		return m;
	}

	static boolean accepts(CallListener l, int lid) {
		if (lid >= 104 && lid <= 110)
			return l instanceof ConnectionListener;
		if (lid >= 115 && lid <= 120)
			return l instanceof TerminalConnectionListener;
		if (lid >= 316 && lid <= 318)
			return l instanceof CallCenterCallListener;
		if (lid >= 353 && lid <= 363)
			return l instanceof CallControlConnectionListener;
		if (lid >= 364 && lid <= 370)
			return l instanceof CallControlTerminalConnectionListener;
		return lid >= 101 && lid <= 103;
	}

	static void deliver(CallListener l, TsEv e) {
		switch (e.id) {
		case CallEvent.CALL_ACTIVE: l.callActive((CallEvent) e); return;
		case CallEvent.CALL_INVALID: l.callInvalid((CallEvent) e); return;
		case CallEvent.CALL_EVENT_TRANSMISSION_ENDED: l.callEventTransmissionEnded((CallEvent) e); return;
		case MultiCallMetaEvent.MULTICALL_META_MERGE_STARTED: l.multiCallMetaMergeStarted((MetaEvent) e); return;
		case MultiCallMetaEvent.MULTICALL_META_MERGE_ENDED: l.multiCallMetaMergeEnded((MetaEvent) e); return;
		case MultiCallMetaEvent.MULTICALL_META_TRANSFER_STARTED: l.multiCallMetaTransferStarted((MetaEvent) e); return;
		case MultiCallMetaEvent.MULTICALL_META_TRANSFER_ENDED: l.multiCallMetaTransferEnded((MetaEvent) e); return;
		case SingleCallMetaEvent.SINGLECALL_META_PROGRESS_STARTED: l.singleCallMetaProgressStarted((MetaEvent) e); return;
		case SingleCallMetaEvent.SINGLECALL_META_PROGRESS_ENDED: l.singleCallMetaProgressEnded((MetaEvent) e); return;
		}
		if (e.id >= 104 && e.id <= 110) {
			ConnectionListener c = (ConnectionListener) l;
			ConnectionEvent ce = (ConnectionEvent) e;
			switch (e.id) {
			case ConnectionEvent.CONNECTION_ALERTING: c.connectionAlerting(ce); break;
			case ConnectionEvent.CONNECTION_CONNECTED: c.connectionConnected(ce); break;
			case ConnectionEvent.CONNECTION_CREATED: c.connectionCreated(ce); break;
			case ConnectionEvent.CONNECTION_DISCONNECTED: c.connectionDisconnected(ce); break;
			case ConnectionEvent.CONNECTION_FAILED: c.connectionFailed(ce); break;
			case ConnectionEvent.CONNECTION_IN_PROGRESS: c.connectionInProgress(ce); break;
			default: c.connectionUnknown(ce);
			}
		} else if (e.id >= 115 && e.id <= 120) {
			TerminalConnectionListener t = (TerminalConnectionListener) l;
			TerminalConnectionEvent te = (TerminalConnectionEvent) e;
			switch (e.id) {
			case TerminalConnectionEvent.TERMINAL_CONNECTION_ACTIVE: t.terminalConnectionActive(te); break;
			case TerminalConnectionEvent.TERMINAL_CONNECTION_CREATED: t.terminalConnectionCreated(te); break;
			case TerminalConnectionEvent.TERMINAL_CONNECTION_DROPPED: t.terminalConnectionDropped(te); break;
			case TerminalConnectionEvent.TERMINAL_CONNECTION_PASSIVE: t.terminalConnectionPassive(te); break;
			case TerminalConnectionEvent.TERMINAL_CONNECTION_RINGING: t.terminalConnectionRinging(te); break;
			default: t.terminalConnectionUnknown(te);
			}
		} else if (e.id == CallCenterCallEvent.CALL_CENTER_CALL_APPLICATION_DATA_EVENT)
			((CallCenterCallListener) l).applicationData((CallCenterCallEvent) e);
		else if (e.id == CallCenterTrunkEvent.CALL_CENTER_TRUNK_VALID_EVENT)
			((CallCenterCallListener) l).trunkValid((CallCenterTrunkEvent) e);
		else if (e.id == CallCenterTrunkEvent.CALL_CENTER_TRUNK_INVALID_EVENT)
			((CallCenterCallListener) l).trunkInvalid((CallCenterTrunkEvent) e);
		else if (e.id >= 353 && e.id <= 363) {
			CallControlConnectionListener c = (CallControlConnectionListener) l;
			CallControlConnectionEvent ce = (CallControlConnectionEvent) e;
			switch (e.id) {
			case CallControlConnectionEvent.CALLCTL_CONNECTION_ALERTING: c.connectionAlerting(ce); break;
			case CallControlConnectionEvent.CALLCTL_CONNECTION_DIALING: c.connectionDialing(ce); break;
			case CallControlConnectionEvent.CALLCTL_CONNECTION_DISCONNECTED: c.connectionDisconnected(ce); break;
			case CallControlConnectionEvent.CALLCTL_CONNECTION_ESTABLISHED: c.connectionEstablished(ce); break;
			case CallControlConnectionEvent.CALLCTL_CONNECTION_FAILED: c.connectionFailed(ce); break;
			case CallControlConnectionEvent.CALLCTL_CONNECTION_INITIATED: c.connectionInitiated(ce); break;
			case CallControlConnectionEvent.CALLCTL_CONNECTION_NETWORK_ALERTING: c.connectionNetworkAlerting(ce); break;
			case CallControlConnectionEvent.CALLCTL_CONNECTION_NETWORK_REACHED: c.connectionNetworkReached(ce); break;
			case CallControlConnectionEvent.CALLCTL_CONNECTION_OFFERED: c.connectionOffered(ce); break;
			case CallControlConnectionEvent.CALLCTL_CONNECTION_QUEUED: c.connectionQueued(ce); break;
			default: c.connectionUnknown(ce);
			}
		} else if (e.id >= 364 && e.id <= 370) {
			CallControlTerminalConnectionListener t = (CallControlTerminalConnectionListener) l;
			CallControlTerminalConnectionEvent te = (CallControlTerminalConnectionEvent) e;
			switch (e.id) {
			case CallControlTerminalConnectionEvent.CALLCTL_TERMINAL_CONNECTION_BRIDGED: t.terminalConnectionBridged(te); break;
			case CallControlTerminalConnectionEvent.CALLCTL_TERMINAL_CONNECTION_DROPPED: t.terminalConnectionDropped(te); break;
			case CallControlTerminalConnectionEvent.CALLCTL_TERMINAL_CONNECTION_HELD: t.terminalConnectionHeld(te); break;
			case CallControlTerminalConnectionEvent.CALLCTL_TERMINAL_CONNECTION_IN_USE: t.terminalConnectionInUse(te); break;
			case CallControlTerminalConnectionEvent.CALLCTL_TERMINAL_CONNECTION_RINGING: t.terminalConnectionRinging(te); break;
			case CallControlTerminalConnectionEvent.CALLCTL_TERMINAL_CONNECTION_TALKING: t.terminalConnectionTalking(te); break;
			default: t.terminalConnectionUnknown(te);
			}
		}
	}
}
