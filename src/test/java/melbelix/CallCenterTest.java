/*
 * Drives address, agent, ACD split and route-callback features through the same static helpers the
 * palette frames use. Results are checked by return values and object state, and by text the
 * helpers and listeners write to MyTextArea traces. Each test starts a fresh session, logs in and
 * fetches its devices into Database under "a_"/"t_" names. It then refers to objects by the names
 * Database hands out in order, such as "c_1", "ccf_2" or "ag_5001". Listener output is waited for
 * with awaitTrace, not read at once.
 */
package melbelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.avaya.jtapi.tsapi.LucentAddress;
import com.avaya.jtapi.tsapi.LucentCallInfo;
import com.avaya.jtapi.tsapi.LucentTerminal;
import com.avaya.jtapi.tsapi.LucentV11Address;
import com.avaya.jtapi.tsapi.LucentV5Terminal;
import com.avaya.jtapi.tsapi.LucentV7ACDManagerAddress;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.Provider;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.AgentTerminal;
import javax.telephony.callcenter.CallCenterCall;
import javax.telephony.callcenter.RouteAddress;
import javax.telephony.callcontrol.CallControlAddress;
import javax.telephony.callcontrol.CallControlForwarding;

import org.junit.jupiter.api.Test;

/** Address features, agents and the ACD split, and route callbacks at the VDN. */
class CallCenterTest
{
	/**
	 * Set by start and read by call and the other helpers, so every test must call start before
	 * using them.
	 */
	private static MyTextArea trace;
	private static Provider provider;

	private static MyHashtable table(String... pairs)
	{
		// Keys and values alternate: ("device", "1001") gives {device=1001}. An odd count makes
		// pairs[i + 1] run past the end and throw ArrayIndexOutOfBoundsException.
		MyHashtable table = new MyHashtable(pairs.length / 2 + 1);
		for (int i = 0; i < pairs.length; i += 2)
			table.put(pairs[i], pairs[i + 1]);
		return table;
	}

	/** Logs in and gets the devices as the palette dialogs do: "a_"/"t_" + device. */
	private static void start(String... devices)
	{
		trace = Session.start();
		provider = Session.login(trace);
		for (String device : devices) {
			ProviderFrame.getAddress(provider, table("parentName", "p_1", "device", device), trace);
			// Only stations numbered 100x get a terminal as well; 2001 and 3001 are fetched as
			// addresses only.
			if (device.startsWith("100"))
				ProviderFrame.getTerminal(provider, table("parentName", "p_1", "device", device), trace);
		}
	}

	private static void awaitTrace(MyTextArea area, String text)
	{
		// Blocks in Session.await until the text is in the area; the text also serves as the label
		// passed to it.
		Session.await(text, () -> area.getText().contains(text));
	}

	/** A call as the palette's CallDialog makes it, connected as ConnectDialog does. */
	private static Call call(String from, String to)
	{
		// An empty table is passed, so the call is created with no extra settings and stored like
		// one made from the palette.
		Call call = CallDialog.createCall(provider, new MyHashtable(2), trace);
		CallFrame.connect(call, table("device", from, "calledDevice", to), trace);
		return call;
	}

	/** The table AgentDialog puts for agent 5001. */
	private static MyHashtable agent(String terminal, String address, int state, String stateName)
	{
		// All values are strings here except state and mode, which are put afterwards as Integers.
		MyHashtable table = table("termName", terminal, "ACDAddressName", "a_2001", "addressName", address,
			"agentID", "5001", "name", "ag_5001", "password", "", "strState", stateName, "parentName", terminal,
			"strMode", "MODE_AUTO_IN", "code", "");
		table.put("state", Integer.valueOf(state));
		table.put("mode", Integer.valueOf(1));
		return table;
	}

	@Test
	void forwardingDoNotDisturbMessageWaitingAndTheAddressGetters() throws Exception
	{
		start("1001");
		CallControlAddress address = (CallControlAddress) Database.getAddress("a_1001");
		AddressFrame.addListener(address, "a_1001", trace);
		// Each row holds the constructor, type, internal flag and specific caller. The four rows
		// become ccf_1 to ccf_4 in order, so ccf_2 has type 2 (FORWARD_ON_BUSY) and ccf_4 has
		// caller 1002.
		String[][] forms = {{"1", "1", "false", ""}, {"2", "2", "false", ""}, {"3", "1", "true", ""}, {"4", "1", "false", "1002"}};
		for (String[] form : forms)
			JtapiObject.createCCForwarding(table("name", Database.createCCFName(), "constructor", form[0],
				"destination", "1003", "type", form[1], "internal", form[2], "caller", form[3]), trace);
		// The count of 4 depends on the fresh session holding no earlier forwarding instructions.
		assertEquals(4, Database.getCCForwardingNames().length);
		assertEquals(CallControlForwarding.FORWARD_ON_BUSY, Database.getCCForwarding("ccf_2").getType());
		assertEquals("1002", Database.getCCForwarding("ccf_4").getSpecificCaller());

		MyHashtable fwd = new MyHashtable(1);
		// The names go in as a String[], so this key is put directly instead of through table,
		// which takes only strings.
		fwd.put("ccFwdNames", new String[] {"ccf_2", "ccf_4"});
		AddressFrame.setForwarding(address, "a_1001", fwd, trace);
		// The forwarding event is awaited first; the read-back then goes to a new trace area, so
		// the multi-line listing is checked without event lines mixed in.
		awaitTrace(trace, "CallCtlAddrForwardEv.getForwarding()");
		MyTextArea frameTrace = new MyTextArea(false);
		AddressFrame.getForwarding(address, "a_1001", frameTrace);
		assertTrue(frameTrace.getText().contains("=>a_1001.getForwarding() returned:\n\tccf_2\n\tccf_4\n"));
		AddressFrame.cancelForwarding(address, "a_1001", trace);
		AddressFrame.getForwarding(address, "a_1001", trace);
		// After cancelForwarding, getForwarding traces null, not an empty list.
		assertTrue(trace.getText().contains("=>a_1001.getForwarding() returned: null"));

		AddressFrame.setDoNotDisturb(address, "a_1001", table("enable", "true"), trace);
		assertTrue(AddressFrame.getDoNotDisturb(address, "a_1001", trace));
		AddressFrame.setMessageWaiting(address, "a_1001", table("enable", "true"), trace);
		assertTrue(AddressFrame.getMessageWaiting(address, "a_1001", trace));
		AddressFrame.getMessageWaitingBits((LucentAddress) address, "a_1001", trace);
		// This helper traces "returns:" where others trace "returned:", and the assertions must
		// match each wording exactly.
		assertTrue(trace.getText().contains("=>a_1001.getMessageWaitingBits() returns: 1"));
		awaitTrace(trace, "CallCtlAddrDoNotDisturbEv.getDoNotDisturbState()=>true");
		awaitTrace(trace, "LucentAddressMsgWaitingEvent.getMessageWaitingBits()\t=>1");

		assertEquals("Station 1001", AddressFrame.getDirectoryName((LucentAddress) address, "a_1001", trace));
		assertTrue(AddressFrame.isOnSwitch((LucentAddress) address, "a_1001", trace));
		assertEquals("1001", AddressFrame.getName(address, "a_1001", trace));
		AddressFrame.getProvider(address, "a_1001", trace);
		AddressFrame.getTerminals(address, "a_1001", trace);
		AddressFrame.getCapabilities(address, "a_1001", trace);
		AddressFrame.getConnections(address, "a_1001", trace);
		String text = trace.getText();
		assertTrue(text.contains("=>a_1001.getProvider() returned: p_1"));
		assertTrue(text.contains("\tTerminal[0] 1001"));
		assertTrue(text.contains("\tcanSetForwarding()\ttrue"));
		assertTrue(text.contains("=>a_1001.getConnections() returned: null"));

		AddressFrame.addCallObserver(address, "a_1001", false, trace);
		AddressFrame.addCallListener(address, "a_1001", true, trace);
		AddressFrame.getObservers(address, "a_1001", trace);
		AddressFrame.getCallObservers(address, "a_1001", trace);
		// Only the observer listing is checked; the four remove calls below then leave every
		// getter returning null, not an empty array.
		assertTrue(trace.getText().contains("\tAddressObserver[0] MyAddressObserver"));
		AddressFrame.removeObserver(address, "a_1001", trace);
		AddressFrame.removeListener(address, "a_1001", trace);
		AddressFrame.removeCallObserver(address, "a_1001", trace);
		AddressFrame.removeCallListener(address, "a_1001", trace);
		assertNull(address.getObservers());
		assertNull(address.getAddressListeners());
		assertNull(address.getCallObservers());
		assertNull(address.getCallListeners());

		// Opening the frame must not trace a caught exception in the frame's own area.
		ObjectFrame frame = TreeHandler.openFrame(Database.getCell("a_1001"));
		assertFalse(frame.traceObject.getText().contains("caught"));
		((AddressFrame) frame).getRegisteredEndpoints((LucentV11Address) address, "a_1001", trace);
		// The expected text keeps the helper's own spelling "returnd".
		assertTrue(trace.getText().contains("=>a_1001.getRegisteredEndpoints() returnd 1 endpoints"));
		// The observer is added with the frame's trace area, so the endpoint details are awaited
		// there before the frame is disposed.
		AddressFrame.addObserver(address, "a_1001", frame.traceObject);
		awaitTrace(frame.traceObject, "V11RegisteredEndpointInfo.getEndpointAddress()    \t=> 1001");
		frame.dispose();
	}

	@Test
	void agentLogsInTakesTheQueuedCallWhenReadyAndLogsOut() throws Exception
	{
		// 2001 is the split, 1001 and 1002 are stations, and 3001 is cast below to an ACD manager
		// address.
		start("2001", "1001", "1002", "3001");
		AgentTerminal terminal = (AgentTerminal) Database.getTerminal("t_1001");
		ACDAddress split = (ACDAddress) Database.getAddress("a_2001");
		MyTextArea splitTrace = new MyTextArea(false), vdnTrace = new MyTextArea(false);
		MyHashtable periodic = new MyHashtable(1);
		// The table holds a single "boolean" entry set to TRUE for this addCallObserver form; the
		// split's call events go to splitTrace.
		periodic.put("boolean", Boolean.TRUE);
		AddressFrame.addCallObserver(split, true, "a_2001", periodic, splitTrace);
		// The agent asks for LOG_IN, and the next assertion shows it ends up NOT_READY, so calls
		// to the split queue instead of being delivered.
		TerminalFrame.addAgent(terminal, "t_1001", agent("t_1001", "a_1001", Agent.LOG_IN, "LOG_IN"), trace);
		Agent agent = Database.getAgent("ag_5001");
		assertEquals(Agent.NOT_READY, agent.getState());
		awaitTrace(trace, "AgentTermLoggedOnEv");
		awaitTrace(trace, "ACDAddrNotReadyEv");
		AddressFrame.getLoggedOnAgents(split, "a_2001", trace);
		assertTrue(trace.getText().contains("\tAgent[0] ag_5001 (NOT_READY)"));

		// With no ready agent the call waits at the split, so one call is queued and the oldest is
		// c_1, the first call of this session.
		Call call = call("1002", "2001");
		AddressFrame.getNumberQueued(split, "a_2001", trace);
		AddressFrame.getOldestCallQueued(split, "a_2001", trace);
		AddressFrame.getQueueWaitTime(split, "a_2001", trace);
		AddressFrame.getRelativeQueueLoad(split, "a_2001", trace);
		AddressFrame.getACDManagerAddress(split, "a_2001", trace);
		AddressFrame.getACDAddresses((LucentV7ACDManagerAddress) Database.getAddress("a_3001"), "a_3001", trace);
		String text = trace.getText();
		assertTrue(text.contains("=>a_2001.getNumberQueued() returned: 1"));
		assertTrue(text.contains("=>a_2001.getOldestCallQueued() returned: c_1"));
		assertTrue(text.contains("=>a_2001.getRelativeQueueLoad() returned: 100"));
		// Only the prefix is checked, because the wait time depends on timing.
		assertTrue(text.contains("=>a_2001.getQueueWaitTime() returned: "));
		assertTrue(text.contains("\tACDManagerAddress 3001"));
		assertTrue(text.contains("\tACDAddress[0] 2001"));

		// The same agent is set READY through the V5 form; the queued call then leaves the queue
		// (0 queued) and alerts at 1001.
		TerminalFrame.v5AddAgent((LucentV5Terminal) terminal, "t_1001", agent("t_1001", "a_1001", Agent.READY, "READY"), trace);
		assertEquals(0, split.getNumberQueued());
		Connection[] parties = Database.getAddress("a_1001").getConnections();
		// 1001's first connection must belong to the queued call, showing this call and no other
		// was delivered.
		assertTrue(java.util.Arrays.asList(call.getConnections()).contains(parties[0]));
		assertEquals(Connection.ALERTING, parties[0].getState());
		awaitTrace(splitTrace, "CallCtlConnQueuedEv");

		// LOG_OUT through addAgent2 ends the agent's login, and the split's agent list becomes
		// null.
		TerminalFrame.addAgent2((LucentTerminal) terminal, "t_1001", agent("t_1001", "a_1001", Agent.LOG_OUT, "LOG_OUT"), trace);
		assertEquals(Agent.LOG_OUT, agent.getState());
		assertNull(split.getLoggedOnAgents());
		awaitTrace(trace, "ACDAddrLoggedOffEv");

		AddressFrame.addPredictiveCallObserver((LucentV7ACDManagerAddress) Database.getAddress("a_3001"), "a_3001", true, vdnTrace);
		Call predictive = CallDialog.createCall(provider, new MyHashtable(2), trace);
		// The predictive call starts from the split and dials 1002; its queued event is awaited in
		// vdnTrace, where the manager address's observer writes.
		CallFrame.connectPredictive((CallCenterCall) predictive, "c_2", table("address", "a_2001", "digits", "1002",
			"connState", "ALERTING", "maxRings", "2", "treatment", "NONE", "endType", "ANY"), trace);
		assertEquals(Call.ACTIVE, predictive.getState());
		awaitTrace(vdnTrace, "CallCtlConnQueuedEv");
	}

	@Test
	void aCallToTheVDNIsRoutedByTheCallbackOrGoesOnToTheSplit() throws Exception
	{
		start("3001", "2001", "1002");
		RouteAddress vdn = (RouteAddress) Database.getAddress("a_3001");
		// registerRouteCallback is called on the opened frame, and the route events are traced in
		// the frame's own area.
		AddressFrame frame = (AddressFrame) TreeHandler.openFrame(Database.getCell("a_3001"));
		MyTextArea vdnTrace = frame.traceObject;
		frame.registerRouteCallback(vdn, "a_3001", vdnTrace);
		AddressFrame.getRouteCallback(vdn, "a_3001", vdnTrace);
		assertTrue(vdnTrace.getText().contains("\tRouteCallback[0] "));

		call("1002", "3001");
		awaitTrace(vdnTrace, "RouteEvent.getCallingAddress()\t\t=>a_1002");
		AddressFrame.getActiveRouteSessions(vdn, "a_3001", vdnTrace);
		// While the callback has not answered, the session stays in the ROUTE state.
		assertTrue(vdnTrace.getText().contains("RouteSession[0].getState() returns: ROUTE"));

		// cancelling ends the open session, and its call goes on to the split
		AddressFrame.cancelRouteCallback(vdn, "a_3001", vdnTrace);
		// Cancelling moves the session to ROUTE_END; the callback-ended event is awaited too, and
		// both getters then return null.
		awaitTrace(vdnTrace, "RouteSession.getState()\t\t\t=>ROUTE_END");
		awaitTrace(vdnTrace, "RouteCallbackEndedEvent.getRouteAddress()");
		assertNull(vdn.getRouteCallback());
		assertNull(vdn.getActiveRouteSessions());
		ACDAddress split = (ACDAddress) Database.getAddress("a_2001");
		// No agent is logged in, so the released call stays queued at the split.
		assertEquals(1, split.getNumberQueued());
		frame.dispose();

		Call call = call("1002", "3001");
		// With no callback the second call goes straight to the split, so two calls are queued;
		// its lookahead info names 3001 as source VDN.
		assertEquals(2, split.getNumberQueued());
		CallFrame.getLookaheadInfo((LucentCallInfo) call, "c_2", trace);
		assertTrue(trace.getText().contains("\tLAI.getSourceVDN()\t3001"));
	}

	@Test
	void anAgentAwayFromItsOwnStationAndForwardingWithNoInstructionAreReported() throws Exception
	{
		start("2001", "1001", "1002");
		// Terminal t_1002 is paired with address a_1001, which is not its own. The login is traced
		// as a caught InvalidArgumentException, and no agent is stored.
		TerminalFrame.addAgent((AgentTerminal) Database.getTerminal("t_1002"), "t_1002",
			agent("t_1002", "a_1001", Agent.LOG_IN, "LOG_IN"), trace);
		assertTrue(trace.getText().contains("TerminalFrame.addAgent(): caught InvalidArgumentException"));
		assertNull(Database.getAgent("ag_5001"));

		MyHashtable none = new MyHashtable(1);
		// An empty array of forwarding names is refused with InvalidArgumentException, and the
		// success line is never traced.
		none.put("ccFwdNames", new String[0]);
		AddressFrame.setForwarding((CallControlAddress) Database.getAddress("a_1001"), "a_1001", none, trace);
		assertTrue(trace.getText().contains("AddressFrame.setForwarding(): caught InvalidArgumentException"));
		assertFalse(trace.getText().contains("=>a_1001.setForwarding() returns void"));
	}
}
