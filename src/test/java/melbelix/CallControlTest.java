/*
 * Exercises consult, transfer and conference, the vendor's connect and consult variants, call
 * information and terminal-connection actions. It calls the same static CallFrame and
 * TermConnFrame helpers the palette dialogs use. Each test begins a fresh session with stations
 * 1001 to 1004, split 2001 and VDN 3001. Calls and terminal connections are then found by the
 * names Database assigns in order. tc waits until the call observer has named a station's live
 * terminal connection, so answer and the other actions run only after that name exists. Results
 * are checked through object state, the parties helper and trace text.
 */
package melbelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.avaya.jtapi.tsapi.LucentCall;
import com.avaya.jtapi.tsapi.LucentCallEx;
import com.avaya.jtapi.tsapi.LucentCallEx2;
import com.avaya.jtapi.tsapi.LucentCallInfo;
import com.avaya.jtapi.tsapi.LucentTerminalConnection;
import com.avaya.jtapi.tsapi.LucentV5Call;
import com.avaya.jtapi.tsapi.LucentV5CallInfo;
import com.avaya.jtapi.tsapi.LucentV5TerminalConnection;
import com.avaya.jtapi.tsapi.LucentV5TerminalConnectionEx;
import com.avaya.jtapi.tsapi.LucentV7CallInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.Provider;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.AgentTerminal;
import javax.telephony.callcenter.CallCenterCall;
import javax.telephony.callcenter.RouteAddress;
import javax.telephony.callcenter.RouteCallback;
import javax.telephony.callcontrol.CallControlCall;
import javax.telephony.callcontrol.CallControlTerminalConnection;

import org.junit.jupiter.api.Test;

/** Consult, transfer and conference, the vendor's call variants, call information, and terminal-connection work. */
class CallControlTest
{
	private static MyHashtable t(Object... kv)
	{
		// Keys and values alternate and may be any object, so an Integer state, a Short or a UUI
		// name can be passed as they are.
		MyHashtable table = new MyHashtable(kv.length);
		for (int i = 0; i < kv.length; i += 2)
			table.put(kv[i], kv[i + 1]);
		return table;
	}

	/** The base keys with more keys added. */
	private static MyHashtable with(Object[] base, Object... more)
	{
		// The extra keys go in first and the base keys are copied over them, so on a duplicate the
		// base wins: with({"a", "1"}, "a", "2") leaves a=1.
		MyHashtable table = t(more);
		table.putAll(t(base));
		return table;
	}

	/** A new session with stations 1001-1004, the split and the VDN. */
	private static MyTextArea begin() throws Exception
	{
		MyTextArea trace = Session.start();
		Provider provider = Session.login(trace);
		// Only the 100x stations get terminals; 2001 and 3001 are fetched as addresses only.
		for (String device : new String[] {"1001", "1002", "1003", "1004", "2001", "3001"}) {
			ProviderFrame.getAddress(provider, t("parentName", "p_1", "device", device), trace);
			if (device.startsWith("100"))
				ProviderFrame.getTerminal(provider, t("parentName", "p_1", "device", device), trace);
		}
		return trace;
	}

	/** A call made as the palette's Call dialog makes it (stored, with the call observer). */
	private static Call call(MyTextArea trace)
	{
		// The provider is found by its stored name "p_1", so begin must have logged in first.
		return CallDialog.createCall(Database.getProvider("p_1"), new MyHashtable(2), trace);
	}

	private static Call connect(String from, String to, MyTextArea trace)
	{
		Call call = call(trace);
		// The calling terminal and address are named "t_"/"a_" plus the number, while the called
		// device is passed as the bare number.
		CallFrame.connect(call, t("terminal", "t_" + from, "address", "a_" + from, "calledDevice", to), trace);
		return call;
	}

	/** The name of the station's live terminal connection in the call, once the call observer has named it. */
	private static String tc(Call call, String device)
	{
		// A one-element array lets the polling lambda hand its result out.
		String[] found = new String[1];
		Session.await("terminal connection of " + device, () -> {
			String[] names = Database.getTerminalConnectionNames();
			Connection[] conns = call.getConnections();
			for (int i = 0; names != null && conns != null && i < names.length; i++) {
				CallControlTerminalConnection tc = termConn(names[i]);
				// A match needs three things: the connection belongs to this call, the terminal
				// has the device's name, and the state is not DROPPED. The last match in name
				// order wins.
				if (Arrays.asList(conns).contains(tc.getConnection()) && tc.getTerminal().getName().equals(device)
						&& tc.getCallControlState() != CallControlTerminalConnection.DROPPED)
					found[0] = names[i];
			}
			return found[0] != null;
		});
		return found[0];
	}

	private static CallControlTerminalConnection termConn(String name)
	{
		return (CallControlTerminalConnection) Database.getTerminalConnection(name);
	}

	private static void answer(Call call, String device, MyTextArea trace)
	{
		// Waits until the station's terminal connection has a name before answering it.
		String name = tc(call, device);
		TermConnFrame.answer(termConn(name), name, trace);
	}

	/** The devices of the parties still in the call, in order. */
	private static String parties(Call call)
	{
		List<String> devices = new ArrayList<>();
		Connection[] conns = call.getConnections();
		for (int i = 0; conns != null && i < conns.length; i++)
			if (conns[i].getState() != Connection.DISCONNECTED && conns[i].getState() != Connection.FAILED)
				devices.add(conns[i].getAddress().getName());
		return String.join(",", devices);
	}

	private static void contains(MyTextArea trace, String... lines)
	{
		for (String line : lines)
			assertTrue(trace.getText().contains(line), "trace lacks: " + line);
	}

	private static String nm(Object obj)
	{
		// Returns the name Database stored the object under, such as "c_3".
		return Database.getName(obj);
	}

	/** Agent 4711 logs in ready at station 1004 to the split, as the agent dialog does it. */
	private static void agent(MyTextArea trace)
	{
		// The state goes in as the Integer Agent.READY, so agent 4711 is ready to take calls
		// delivered to station 1004.
		TerminalFrame.addAgent((AgentTerminal) Database.getTerminal("t_1004"), "t_1004", t("ACDAddressName", "a_2001",
				"addressName", "a_1004", "agentID", "4711", "name", "ag_4711", "password", "", "state", Agent.READY,
				"strState", "READY", "parentName", "t_1004"), trace);
	}

	private static String uui(String text, MyTextArea trace)
	{
		// The name is taken first and the UUI is created under it; callers pass the name in their
		// "uui" keys.
		String name = Database.createUUIName();
		JtapiObject.createUUI(t("name", name, "constructor", "string", "data", text), trace);
		return name;
	}

	@Test
	void consultThenTransferLeavesTheTwoOthersTalkingAndTransferWithoutConsultCallIsRefused() throws Exception
	{
		MyTextArea trace = begin();
		CallControlCall c1 = (CallControlCall) connect("1001", "1002", trace);
		// 1002 answers first, so 1001's terminal connection is the active side that consult1 then
		// holds.
		answer(c1, "1002", trace);
		String held = tc(c1, "1001");
		CallControlCall c2 = (CallControlCall) call(trace);
		// consult1 holds 1001's side of c1 and dials 1003 on c2.
		CallFrame.consult1(c2, "c_2", t("termConn", held, "address", "1003"), trace);
		assertEquals(CallControlTerminalConnection.HELD, termConn(held).getCallControlState());
		answer(c2, "1003", trace);
		// The held connection becomes the transfer controller. transfer1 then merges c2 into c1,
		// leaving 1002 and 1003 on c1 and c2 invalid.
		CallFrame.setTransferController(c1, "c_1", t("termConn", held), trace);
		CallFrame.getTransferController(c1, "c_1", trace);
		CallFrame.transfer1(c1, "c_1", t("otherCall", "c_2"), trace);
		contains(trace, "=>c_1.getTransferController() returned: " + held, "=>c_1.transfer() returns void");
		assertFalse(trace.getText().contains("caught"));
		assertEquals("1002,1003", parties(c1));
		assertEquals(Call.INVALID, c2.getState());

		// Repeating the transfer against the now-invalid c_2 is traced as InvalidStateException.
		CallFrame.transfer1(c1, "c_1", t("otherCall", "c_2"), trace);
		contains(trace, "CallFrame.transfer1(): caught InvalidStateException");
	}

	@Test
	void conferenceJoinsAllThreeOnlyWhenEnabledAndSingleStepFormsAddOrReplaceAParty() throws Exception
	{
		MyTextArea trace = begin();
		CallControlCall c1 = (CallControlCall) connect("1001", "1002", trace);
		answer(c1, "1002", trace);
		String ctl = tc(c1, "1001");
		CallControlCall c2 = (CallControlCall) call(trace);
		// consult2 takes only the controlling connection, so the consult call is dialled
		// separately by the connect that follows.
		CallFrame.consult2(c2, "c_2", t("termConn", ctl), trace);
		CallFrame.connect(c2, t("terminal", "t_1001", "address", "a_1001", "calledDevice", "1003"), trace);
		answer(c2, "1003", trace);
		CallFrame.setConferenceController(c1, "c_1", t("termConn", ctl), trace);
		// With conference disabled on c2, conference is refused with the traced message, and c2
		// still starts with 1001 (first four characters).
		CallFrame.setConferenceEnable(c2, "c_2", t("enable", "false"), trace);
		assertFalse(CallFrame.getConferenceEnable(c2, "c_2", trace));
		CallFrame.conference(c1, "c_1", t("otherCall", "c_2"), trace);
		contains(trace, "CallFrame.conference(): caught InvalidStateException", "Message: conference is not enabled");
		assertEquals("1001", parties(c2).substring(0, 4));

		CallFrame.setConferenceEnable(c2, "c_2", t("enable", "true"), trace);
		CallFrame.conference(c1, "c_1", t("otherCall", "c_2"), trace);
		contains(trace, "=>c_1.conference() returns void");
		// Once enabled, all three parties end up on c1 and the controller talks again.
		assertEquals("1001,1002,1003", parties(c1));
		assertEquals(CallControlTerminalConnection.TALKING, termConn(ctl).getCallControlState());
		// 1003's connection is looked up again after the conference before leave removes only that
		// party.
		String third = tc(c1, "1003");
		TermConnFrame.leave(termConn(third), third, trace);
		assertEquals("1001,1002", parties(c1));

		CallFrame.addParty(c1, "c_1", t("newParty", "1003"), trace);
		answer(c1, "1003", trace);
		// transfer2 is the single-step form. The adder 1001 hands the call to 1004, so 1002, 1003
		// and 1004 remain. addParty and transfer both trace a connection name beginning "cn_".
		CallFrame.transfer2(c1, "c_1", t("address", "1004"), trace);
		contains(trace, "=>c_1.addParty() returned: cn_", "=>c_1.transfer() returned: cn_");
		assertEquals("1002,1003,1004", parties(c1));
	}

	@Test
	void vendorVariantsConnectAndConsultKeepingTheirDataAndABadRateIsReported() throws Exception
	{
		MyTextArea trace = begin();
		// The agent must be logged in ready at 1004 before the direct-agent and supervisor-assist
		// variants, which all reach 1004.
		agent(trace);
		String info = uui("order 42", trace);
		// Keys shared by the connect variants; with adds each call's name and its own keys.
		Object[] from1001 = {"terminal", "t_1001", "address", "a_1001", "priority", "true", "uui", info};

		LucentCall uuiCall = (LucentCall) call(trace);
		CallFrame.connectUUI(uuiCall, with(from1001, "object", nm(uuiCall), "digits", "1002"), trace);
		assertEquals("1001,1002", parties(uuiCall));
		// The call returns the same UUI instance that Database stores, not an equal copy.
		assertSame(Database.getUUI(info), ((LucentCallInfo) uuiCall).getUserToUserInfo());

		LucentCallEx2 fast = (LucentCallEx2) call(trace);
		CallFrame.fastConnectUUI(fast, with(from1001, "object", nm(fast), "digits", "1003", "destRoute", ""), trace);
		LucentCall agentCall = (LucentCall) call(trace);
		CallFrame.connectDirectAgent(agentCall, with(from1001, "object", nm(agentCall), "agent", "ag_4711"), trace);
		LucentCallEx agentCall2 = (LucentCallEx) call(trace);
		CallFrame.connectDirectAgent2(agentCall2, with(from1001, "object", nm(agentCall2), "agent", "ag_4711", "acd", "a_2001"), trace);
		LucentCall assist = (LucentCall) call(trace);
		CallFrame.connectSupervisorAssist(assist, t("object", nm(assist), "agent", "ag_4711", "digits", "2001", "uui", info), trace);
		CallCenterCall predictive = (CallCenterCall) call(trace);
		Object[] predict = {"address", "a_1001", "digits", "1002", "maxRings", "3", "connState", "ALERTING",
				"treatment", "PROVIDER_DEFAULT", "endType", "ANY"};
		CallFrame.connectPredictive(predictive, nm(predictive), t(predict), trace);
		LucentCall predictiveUUI = (LucentCall) call(trace);
		CallFrame.connectPredictiveUUI(predictiveUUI, with(predict, "object", nm(predictiveUUI), "uui", info, "priority", "false"), trace);
		assertEquals("1001,1003", parties(fast));
		assertEquals("1001,1004", parties(agentCall));
		assertEquals("1001,1004", parties(agentCall2));
		assertEquals("2001", ((LucentCallInfo) agentCall2).getDeliveringACDAddress().getName());
		assertEquals("1004,2001", parties(assist));
		// The predictive forms list the dialled 1002 before the originating 1001.
		assertEquals("1002,1001", parties(predictive));
		assertEquals("1002,1001", parties(predictiveUUI));

		CallControlCall base = (CallControlCall) connect("1002", "1003", trace);
		answer(base, "1003", trace);
		Object[] consult = {"termConn", tc(base, "1002"), "priority", "false", "uui", info};
		// Each variant gets its own call, and reached below lists the expected parties in the same
		// index order.
		LucentCallEx[] consults = new LucentCallEx[5];
		for (int i = 0; i < consults.length; i++)
			consults[i] = (LucentCallEx) call(trace);
		CallFrame.consultUUI(consults[0], with(consult, "object", nm(consults[0]), "address", "1001"), trace);
		CallFrame.consultUUIConsultOptions(consults[1], with(consult, "object", nm(consults[1]), "address", "1001",
				"consultOptions", Short.valueOf((short) 1)), trace);
		CallFrame.consultDirectAgent(consults[2], with(consult, "object", nm(consults[2]), "agent", "ag_4711"), trace);
		CallFrame.consultDirectAgent2(consults[3], with(consult, "object", nm(consults[3]), "agent", "ag_4711", "acd", "a_2001"), trace);
		CallFrame.consultSupervisorAssist(consults[4], with(consult, "object", nm(consults[4]), "acdAddress", "a_2001",
				"address", "2001"), trace);
		String[] reached = {"1002,1001", "1002,1001", "1002,1004", "1002,1004", "1002,2001"};
		for (int i = 0; i < consults.length; i++)
			assertEquals(reached[i], parties(consults[i]), "consult variant " + i);
		// The V5 addParty form with active true adds 1004 to the base call.
		CallFrame.v5AddParty((LucentV5Call) base, nm(base), t("newParty", "1004", "active", "true"), trace);
		assertEquals("1002,1003,1004", parties(base));

		Call outside = connect("1003", "5551234", trace);
		// An outside number is used so the bill rate applies; a flat rate of 0.5 is accepted with
		// no caught exception.
		CallFrame.setBillRate((LucentV5Call) outside, nm(outside), t("type", "BT_FLAT_RATE", "rate", "0.5"), trace);
		contains(trace, "=>" + nm(outside) + ".setBillRate() returns void");
		assertFalse(trace.getText().contains("caught"));

		SetBillRateDialog dialog = new SetBillRateDialog(Session.window, "LucentV5Call.setBillRate()", true, nm(outside), trace);
		dialog.rateText.setText("cheap");
		// Typing "cheap" as the rate and pressing OK traces a caught NumberFormatException instead
		// of setting a rate.
		dialog.okButton_Clicked();
		contains(trace, "caught NumberFormatException");
	}

	@Test
	void callInformationAnswersFromTheSwitchAndATransferredCallCarriesTheOriginal() throws Exception
	{
		MyTextArea trace = begin();
		String info = uui("order 42", trace);
		LucentCall c1 = (LucentCall) call(trace);
		// The session is fresh, so this first call is c_1.
		CallFrame.connectUUI(c1, t("object", "c_1", "terminal", "t_1001", "address", "a_1001", "digits", "1002",
				"priority", "false", "uui", info), trace);
		answer(c1, "1002", trace);
		CallFrame.getUserToUserInfo((LucentCallInfo) c1, "c_1", trace);
		CallFrame.getCallingAddress(c1, "c_1", trace);
		CallFrame.getCalledAddress(c1, "c_1", trace);
		CallFrame.getCapabilities(c1, "c_1", t("terminal", "t_1001", "address", "a_1001"), trace);
		CallFrame.getConnections(c1, "c_1", trace);
		CallFrame.setApplicationData(c1, "c_1", t("data", "case 7"), trace);
		CallFrame.getApplicationData(c1, "c_1", trace);
		CallFrame.getUCID((LucentV5CallInfo) c1, "c_1", trace);
		contains(trace, "order 42", "=>c_1.getCallingAddress() returned: a_1001", "=>c_1.getCalledAddress() returned: a_1002",
				"canConnect", "=>c_1.getApplicationData() returned: case 7", "=>c_1.getUCID() returned: 0");

		CallControlCall c2 = (CallControlCall) call(trace);
		// The consult starts from 1002's answered side and goes to 1003. After transfer1, c2 holds
		// 1003 and 1001, and its original call info still carries caller 1001 and "order 42".
		CallFrame.consult1(c2, "c_2", t("termConn", tc(c1, "1002"), "address", "1003"), trace);
		answer(c2, "1003", trace);
		CallFrame.transfer1(c2, "c_2", t("otherCall", "c_1"), trace);
		CallFrame.getOriginalCallInfo((LucentCallInfo) c2, "c_2", trace);
		CallFrame.getDeviceHistory((LucentV7CallInfo) c2, "c_2", trace);
		contains(trace, "OCI.getCallingDevice()\t=>1001", "OCI.getUserToUserInfo()\t=>order 42",
				"V7OCI.getOldDeviceID()\t=>1002", "Event Cause: EC_TRANSFER Old Device ID: 1002");
		assertEquals("1003,1001", parties(c2));

		// Third call of the session, so it is c_3; the outside number gives it trunks, and a bill
		// rate can be set.
		Call out = connect("1001", "5551234", trace);
		CallFrame.getTrunks((CallCenterCall) out, "c_3", trace);
		assertTrue(CallFrame.canSetBillRate((LucentV5CallInfo) out, "c_3", trace));
		contains(trace, "=>c_3.getTrunks() returned:", "CallCenterTrunk[0] ");

		// With the agent logged in, a call to the VDN is delivered via split 2001, so both the
		// delivering ACD address and the distributing VDN are set on c_4.
		agent(trace);
		LucentCall viaVdn = (LucentCall) connect("1002", "3001", trace);
		CallFrame.getLookaheadInfo((LucentCallInfo) viaVdn, "c_4", trace);
		CallFrame.getDeliveringACDAddress((LucentCallInfo) viaVdn, "c_4", trace);
		CallFrame.getDistributingVDNAddress((LucentV7CallInfo) viaVdn, "c_4", trace);
		contains(trace, "LAI.getSourceVDN()\t3001", "=>c_4.getDeliveringACDAddress() returned: a_2001",
				"=>c_4.getDistributingVDNAddress() returned: a_3001");

		((RouteAddress) Database.getAddress("a_3001")).registerRouteCallback((RouteCallback) Database.getObject("routeCallback"));
		LucentCall routed = (LucentCall) connect("1003", "3001", trace);
		String caller = tc(routed, "1003");
		TermConnFrame.generateDtmf((LucentTerminalConnection) termConn(caller), t("termConnName", caller, "dtmf", "55"), trace);
		CallFrame.getUserEnteredCode((LucentCallInfo) routed, "c_5", trace);
		contains(trace, "UEC.getCollectVDN()\t3001", "UEC.getDigits()\t\t55");

		// c1 was transferred away above, so setting data on it is traced as InvalidStateException.
		CallFrame.setApplicationData(c1, "c_1", t("data", "too late"), trace);
		contains(trace, "CallFrame.setApplicationData(): caught InvalidStateException");
	}

	@Test
	void terminalConnectionWorkFromAnswerToLeaveWithUUIAndJoinOnlyFromABridgedAppearance() throws Exception
	{
		MyTextArea trace = begin();
		Call call = connect("1001", "1002", trace);
		String calling = tc(call, "1001"), called = tc(call, "1002");
		// the frame's own trace: getState writes its line in two parts, and no event block comes in between here
		MyTextArea frameTrace = new MyTextArea(false);
		// The called side is still ringing here, before answer.
		TermConnFrame.getState(termConn(called), called, frameTrace);
		TermConnFrame.getCallControlState(termConn(called), called, frameTrace);
		TermConnFrame.answer(termConn(called), called, frameTrace);
		TermConnFrame.getTerminal(termConn(called), called, frameTrace);
		TermConnFrame.getConnection(termConn(called), called, frameTrace);
		TermConnFrame.getCapabilities(termConn(called), called, frameTrace);
		// Hold is checked as HELD, and after unhold and the listen actions the side is TALKING
		// again.
		TermConnFrame.hold(termConn(calling), calling, frameTrace);
		assertEquals(CallControlTerminalConnection.HELD, termConn(calling).getCallControlState());
		TermConnFrame.unhold(termConn(calling), calling, frameTrace);
		TermConnFrame.listenHold((LucentV5TerminalConnection) termConn(calling), t("objName", calling, "termConn", called), frameTrace);
		TermConnFrame.listenUnhold((LucentV5TerminalConnection) termConn(calling), t("objName", calling, "termConn", called), frameTrace);
		TermConnFrame.generateDtmf((LucentTerminalConnection) termConn(calling), t("termConnName", calling, "dtmf", "12#"), frameTrace);
		TermConnFrame.generateDtmf2((LucentV5TerminalConnectionEx) termConn(calling), t("termConnName", calling, "dtmf", "9",
				"toneDuration", "100", "pauseDuration", "50"), frameTrace);
		contains(frameTrace, "=>" + called + ".getState() returned: RINGING", "=>" + called + ".answer() returns void",
				"=>" + called + ".getTerminal() returned: t_1002", "=>" + calling + ".listenHold() returns void",
				"=>" + calling + ".listenUnhold() returns void", "=>" + calling + ".generateDtmf() returns void");
		assertFalse(frameTrace.getText().contains("caught"));
		assertEquals(CallControlTerminalConnection.TALKING, termConn(calling).getCallControlState());

		// 1002's connection is not a bridged appearance, so join is refused with
		// InvalidStateException.
		TermConnFrame.join(termConn(called), called, frameTrace);
		contains(frameTrace, "TermConnFrame.join(): caught InvalidStateException");
		// t_1004 has a bridged appearance of 1001: it joins 1001's side and leaves it again
		String bridge = tc(call, "1004");
		// The bridge shares 1001's connection, so join and leave change only its state and add no
		// party.
		assertSame(termConn(calling).getConnection(), termConn(bridge).getConnection());
		assertEquals(CallControlTerminalConnection.BRIDGED, termConn(bridge).getCallControlState());
		TermConnFrame.join(termConn(bridge), bridge, frameTrace);
		assertEquals(CallControlTerminalConnection.TALKING, termConn(bridge).getCallControlState());
		TermConnFrame.leave(termConn(bridge), bridge, frameTrace);
		assertEquals(CallControlTerminalConnection.BRIDGED, termConn(bridge).getCallControlState());
		assertEquals("1001,1002", parties(call));

		String bye = uui("bye", trace);
		// leave2 with the "bye" UUI ends the two-party call, making it invalid. The call then
		// reports the same UUI instance stored for "bye".
		TermConnFrame.leave2((LucentTerminalConnection) termConn(called), t("objName", called, "dropResource", "NONE", "uui", bye), frameTrace);
		contains(frameTrace, "=>" + called + ".leave() returns void");
		assertEquals(Call.INVALID, call.getState());
		assertSame(Database.getUUI(bye), ((LucentCallInfo) call).getUserToUserInfo());
	}
}
