// Stand-in for the vendor's JTAPI implementation (com.avaya.jtapi.tsapi): the switch's settings, its lock, its event dispatcher and the provider.
package com.avaya.jtapi.tsapi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;
import javax.telephony.Address;
import javax.telephony.AddressEvent;
import javax.telephony.AddressListener;
import javax.telephony.AddressObserver;
import javax.telephony.Call;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidStateException;
import javax.telephony.Provider;
import javax.telephony.ProviderObserver;
import javax.telephony.Terminal;
import javax.telephony.TerminalEvent;
import javax.telephony.TerminalListener;
import javax.telephony.TerminalObserver;
import javax.telephony.callcenter.ACDAddressEvent;
import javax.telephony.callcenter.ACDAddressListener;
import javax.telephony.callcenter.ACDAddressObserver;
import javax.telephony.callcenter.AgentTerminalEvent;
import javax.telephony.callcenter.AgentTerminalListener;
import javax.telephony.callcenter.AgentTerminalObserver;
import javax.telephony.callcontrol.CallControlAddressEvent;
import javax.telephony.callcontrol.CallControlAddressListener;
import javax.telephony.callcontrol.CallControlAddressObserver;
import javax.telephony.callcontrol.CallControlTerminalEvent;
import javax.telephony.callcontrol.CallControlTerminalListener;
import javax.telephony.callcontrol.CallControlTerminalObserver;
import javax.telephony.events.AddrEv;
import javax.telephony.events.AddrObservationEndedEv;
import javax.telephony.events.ProvEv;
import javax.telephony.events.ProvObservationEndedEv;
import javax.telephony.events.ProvShutdownEv;
import javax.telephony.events.TermEv;
import javax.telephony.events.TermObservationEndedEv;

/**
 * The switch: its settings (switch.properties), the one lock that guards the model of every
 * provider, and the one dispatcher thread that delivers every event, in order, after the request
 * that caused it has changed the state. Observers and listeners are never called with the lock held.
 */
final class TsSwitch {
	static final Object LOCK = new Object();
	private static final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
	private static Properties settings;

	static {
		Thread dispatcher = new Thread(TsSwitch::dispatch, "TsSwitch event dispatcher");
		dispatcher.setDaemon(true);
		dispatcher.start();
	}

	private TsSwitch() {
	}

	private static void dispatch() {
		while (true) {
			Runnable delivery;
			try {
				delivery = queue.take();
			} catch (InterruptedException e) {
				return;
			}
			try {
				delivery.run();
			} catch (Throwable t) {
				// An observer that fails must not stop the deliveries to the others.
				t.printStackTrace();
			}
		}
	}

	/**
	 * Queues a delivery for the dispatcher thread; called with the lock held, so deliveries keep the
	 * order of the state changes.
	 */
	static void post(Runnable delivery) {
		queue.add(delivery);
	}

	static synchronized String setting(String key) {
		if (settings == null) {
			settings = new Properties();
			// Settings come from switch.properties on the classpath, and the provider's devices
			// are built from its stations, acd, vdn and bridged entries. The vendor's library
			// instead gets its devices and events from a TSAPI server over the network.
			try (InputStream in = TsSwitch.class.getResourceAsStream("/switch.properties")) {
				if (in == null)
					throw new TsapiPlatformException("switch.properties is not on the classpath");
				settings.load(in);
			} catch (IOException e) {
				throw new TsapiPlatformException("switch.properties: " + e.getMessage());
			}
		}
		String value = settings.getProperty(key);
		return (value == null) ? "" : value.trim();
	}

	static String[] list(String key) {
		String value = setting(key);
		return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
	}

	static String[] services() {
		return list("services");
	}

	/** Event ID of the listener family for an observer event ID (the call-control block moves up by 150). */
	static int listenerID(int id) {
		return (id >= 200 && id <= 221) ? id + 150 : id;
	}

	/** Delivers one address event (observer ID) to the address's observers and listeners. */
	static void addressEvent(TsAddress a, int id, Consumer<TsEv> fill) {
		for (AddressObserver o : a.observers) {
			if ((id >= 200 && id < 300 && !(o instanceof CallControlAddressObserver))
					|| (id >= 300 && !(o instanceof ACDAddressObserver)))
				continue;
			TsEv e = TsEv.ev(id);
			e.address = a;
			e.newMeta = true;
			fill.accept(e);
			post(() -> o.addressChangedEvent(new AddrEv[] { (AddrEv) e }));
		}
		int lid = listenerID(id);
		for (AddressListener l : a.listeners) {
			TsEv e = TsEv.event(lid);
			e.address = a;
			fill.accept(e);
			if (lid == AddressEvent.ADDRESS_EVENT_TRANSMISSION_ENDED)
				post(() -> l.addressListenerEnded((AddressEvent) e));
			else if (lid >= CallControlAddressEvent.ADDRESS_DO_NOT_DISTURB && lid <= CallControlAddressEvent.ADDRESS_MESSAGE_WAITING
					&& l instanceof CallControlAddressListener) {
				CallControlAddressListener cl = (CallControlAddressListener) l;
				CallControlAddressEvent ce = (CallControlAddressEvent) e;
				post(() -> {
					if (lid == CallControlAddressEvent.ADDRESS_DO_NOT_DISTURB)
						cl.addressDoNotDisturb(ce);
					else if (lid == CallControlAddressEvent.ADDRESS_FORWARDED)
						cl.addressForwarded(ce);
					else
						cl.addressMessageWaiting(ce);
				});
			} else if (lid >= ACDAddressEvent.ACD_ADDRESS_BUSY && lid <= ACDAddressEvent.ACD_ADDRESS_WORK_READY
					&& l instanceof ACDAddressListener) {
				ACDAddressListener al = (ACDAddressListener) l;
				ACDAddressEvent ae = (ACDAddressEvent) e;
				post(() -> {
					switch (lid) {
					case ACDAddressEvent.ACD_ADDRESS_BUSY: al.acdAddressBusy(ae); break;
					case ACDAddressEvent.ACD_ADDRESS_LOGGED_OFF: al.acdAddressLoggedOff(ae); break;
					case ACDAddressEvent.ACD_ADDRESS_LOGGED_ON: al.acdAddressLoggedOn(ae); break;
					case ACDAddressEvent.ACD_ADDRESS_NOT_READY: al.acdAddressNotReady(ae); break;
					case ACDAddressEvent.ACD_ADDRESS_READY: al.acdAddressReady(ae); break;
					case ACDAddressEvent.ACD_ADDRESS_WORK_NOT_READY: al.acdAddressWorkNotReady(ae); break;
					case ACDAddressEvent.ACD_ADDRESS_WORK_READY: al.acdAddressWorkReady(ae); break;
					default: al.acdAddressUnknown(ae);
					}
				});
			}
		}
	}

	/** Delivers one terminal event (observer ID) to the terminal's observers and listeners. */
	static void terminalEvent(TsTerminal t, int id, Consumer<TsEv> fill) {
		for (TerminalObserver o : t.observers) {
			if ((id == 221 && !(o instanceof CallControlTerminalObserver))
					|| (id >= 300 && !(o instanceof AgentTerminalObserver)))
				continue;
			TsEv e = TsEv.ev(id);
			e.terminal = t;
			e.newMeta = true;
			fill.accept(e);
			post(() -> o.terminalChangedEvent(new TermEv[] { (TermEv) e }));
		}
		int lid = listenerID(id);
		for (TerminalListener l : t.listeners) {
			TsEv e = TsEv.event(lid);
			e.terminal = t;
			fill.accept(e);
			if (lid == TerminalEvent.TERMINAL_EVENT_TRANSMISSION_ENDED)
				post(() -> l.terminalListenerEnded((TerminalEvent) e));
			else if (lid == CallControlTerminalEvent.TERMINAL_DO_NOT_DISTURB && l instanceof CallControlTerminalListener)
				post(() -> ((CallControlTerminalListener) l).terminalDoNotDisturb((CallControlTerminalEvent) e));
			else if (lid >= AgentTerminalEvent.AGENT_TERMINAL_BUSY && lid <= AgentTerminalEvent.AGENT_TERMINAL_WORK_READY
					&& l instanceof AgentTerminalListener) {
				AgentTerminalListener al = (AgentTerminalListener) l;
				AgentTerminalEvent ae = (AgentTerminalEvent) e;
				post(() -> {
					switch (lid) {
					case AgentTerminalEvent.AGENT_TERMINAL_BUSY: al.agentTerminalBusy(ae); break;
					case AgentTerminalEvent.AGENT_TERMINAL_LOGGED_OFF: al.agentTerminalLoggedOff(ae); break;
					case AgentTerminalEvent.AGENT_TERMINAL_LOGGED_ON: al.agentTerminalLoggedOn(ae); break;
					case AgentTerminalEvent.AGENT_TERMINAL_NOT_READY: al.agentTerminalNotReady(ae); break;
					case AgentTerminalEvent.AGENT_TERMINAL_READY: al.agentTerminalReady(ae); break;
					case AgentTerminalEvent.AGENT_TERMINAL_WORK_NOT_READY: al.agentTerminalWorkNotReady(ae); break;
					case AgentTerminalEvent.AGENT_TERMINAL_WORK_READY: al.agentTerminalWorkReady(ae); break;
					default: al.agentTerminalUnknown(ae);
					}
				});
			}
		}
	}
}

/**
 * A logged-in session with the switch: its own objects for the configured devices (one per device),
 * its calls, agents and observers.
 */
final class TsProvider implements Provider {
	final String name;
	int state = IN_SERVICE;
	final Map<String, TsAddress> devices = new LinkedHashMap<>();
	final Map<String, TsTerminal> terminals = new LinkedHashMap<>();
	final Map<String, TsAddress> outside = new LinkedHashMap<>();
	final List<TsCall> calls = new ArrayList<>();
	final List<TsAgent> agents = new ArrayList<>();
	final Map<String, TsAgent> knownAgents = new LinkedHashMap<>();
	final List<ProviderObserver> observers = new ArrayList<>();
	TsACDAddress acd;
	TsVDNAddress vdn;
	int nextCallID = 1, nextTrunk = 1;

	TsProvider(String name) {
		this.name = name;
		for (String s : TsSwitch.list("stations")) {
			TsAddress a = new TsAddress(this, s, TsAddress.STATION);
			devices.put(s, a);
			TsTerminal t = new TsTerminal(this, s, a);
			a.terminal = t;
			terminals.put(s, t);
		}
		String split = TsSwitch.setting("acd"), vdnName = TsSwitch.setting("vdn");
		if (!split.isEmpty())
			devices.put(split, acd = new TsACDAddress(this, split));
		if (!vdnName.isEmpty())
			devices.put(vdnName, vdn = new TsVDNAddress(this, vdnName));
		for (String pair : TsSwitch.list("bridged")) {
			String[] ta = pair.split(":");
			devices.get(ta[1]).bridges.add(terminals.get(ta[0]));
		}
	}

	public String getName() {
		return name;
	}

	public int getState() {
		synchronized (TsSwitch.LOCK) {
			return state;
		}
	}

	void checkInService() throws TsapiInvalidStateException {
		if (state != IN_SERVICE)
			throw new TsapiInvalidStateException("provider " + name + " is not in service");
	}

	public Call createCall() throws InvalidStateException {
		synchronized (TsSwitch.LOCK) {
			checkInService();
			TsCall call = new TsCall(this, nextCallID++);
			calls.add(call);
			return call;
		}
	}

	public Address getAddress(String number) throws InvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			TsAddress a = (number == null) ? null : devices.get(number);
			if (a == null)
				throw new TsapiInvalidArgumentException("address " + number + " is not a device of this switch");
			return a;
		}
	}

	public Terminal getTerminal(String name) throws InvalidArgumentException {
		synchronized (TsSwitch.LOCK) {
			TsTerminal t = (name == null) ? null : terminals.get(name);
			if (t == null)
				throw new TsapiInvalidArgumentException("terminal " + name + " is not a station of this switch");
			return t;
		}
	}

	public Address[] getAddresses() {
		synchronized (TsSwitch.LOCK) {
			return devices.isEmpty() ? null : devices.values().toArray(new Address[0]);
		}
	}

	public Terminal[] getTerminals() {
		synchronized (TsSwitch.LOCK) {
			return terminals.isEmpty() ? null : terminals.values().toArray(new Terminal[0]);
		}
	}

	/** The calls that are not yet invalid, or null when there are none. */
	public Call[] getCalls() {
		synchronized (TsSwitch.LOCK) {
			List<Call> live = new ArrayList<>();
			for (TsCall c : calls)
				if (c.state != Call.INVALID)
					live.add(c);
			return live.isEmpty() ? null : live.toArray(new Call[0]);
		}
	}

	public void addObserver(ProviderObserver observer) {
		synchronized (TsSwitch.LOCK) {
			if (observer != null && !observers.contains(observer))
				observers.add(observer);
		}
	}

	/**
	 * Logs out: the provider is SHUTDOWN; its observers (and those of its addresses and terminals)
	 * hear that and that their observation has ended.
	 */
	public void shutdown() {
		synchronized (TsSwitch.LOCK) {
			if (state == SHUTDOWN)
				return;
			state = SHUTDOWN;
			for (ProviderObserver o : observers) {
				TsEv shut = TsEv.ev(ProvShutdownEv.ID), ended = TsEv.ev(ProvObservationEndedEv.ID);
				shut.provider = ended.provider = this;
				shut.newMeta = true;
				post(o, new ProvEv[] { (ProvEv) shut, (ProvEv) ended });
			}
			observers.clear();
			for (TsAddress a : devices.values()) {
				TsSwitch.addressEvent(a, AddrObservationEndedEv.ID, e -> { });
				a.observers.clear();
				a.listeners.clear();
			}
			for (TsTerminal t : terminals.values()) {
				TsSwitch.terminalEvent(t, TermObservationEndedEv.ID, e -> { });
				t.observers.clear();
				t.listeners.clear();
			}
		}
	}

	private static void post(ProviderObserver o, ProvEv[] events) {
		TsSwitch.post(() -> o.providerChangedEvent(events));
	}

	/** The configured device of that number, or the outside party it dials. */
	TsAddress resolve(String digits) throws TsapiInvalidPartyException {
		if (digits == null || !digits.matches("[0-9*#+]+"))
			throw new TsapiInvalidPartyException("cannot dial \"" + digits + "\"");
		TsAddress a = devices.get(digits);
		if (a == null) {
			a = outside.get(digits);
			if (a == null)
				outside.put(digits, a = new TsAddress(this, digits, TsAddress.OUTSIDE));
		}
		return a;
	}

	public String toString() {
		return "TsProvider[" + name + "]";
	}
}
