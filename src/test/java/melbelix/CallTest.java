/*
 * These tests drive the frame and dialog helpers directly, passing the hashtables the dialogs
 * would build, and check the trace text, the Database cells and the object tree. Each test opens a
 * fresh session through Session.start, logs in and creates call c_1. Connects, drops and answers
 * return at once, but terminal connections and most events arrive on the switch's thread. Lookups
 * that depend on them therefore go through Session.await, which polls for up to five seconds.
 */
package melbelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.Provider;
import javax.telephony.TerminalConnection;
import javax.telephony.callcontrol.CallControlCall;
import javax.telephony.callcontrol.CallControlTerminalConnection;

import org.junit.jupiter.api.Test;

/** Making, answering, holding and dropping a call, and the events it gives. */
class CallTest
{
	/**
	 * Builds a table from alternating keys and values, so table("device", "1001") holds one entry;
	 * an odd number of arguments throws ArrayIndexOutOfBoundsException at kv[i + 1].
	 */
	private static MyHashtable table(String... kv)
	{
		MyHashtable table = new MyHashtable(kv.length);
		for (int i = 0; i < kv.length; i += 2)
			table.put(kv[i], kv[i + 1]);
		return table;
	}

	/** A session with a_1001 and t_1001 got as the palette gets them, and call c_1 from the palette. */
	private static Call begin(MyTextArea trace)
	{
		Provider provider = Session.login(trace);
		ProviderFrame.getAddress(provider, table("parentName", "p_1", "device", "1001"), trace);
		ProviderFrame.getTerminal(provider, table("parentName", "p_1", "device", "1001"), trace);
		// An empty table is passed, so no name is given; the first test expects the call to be
		// stored as c_1.
		return CallDialog.createCall(provider, new MyHashtable(2), trace);
	}

	/** Connects c_1 from 1001 to 1002 as ConnectDialog does with t_1001 and a_1001 chosen. */
	private static void connect(Call call, MyTextArea trace)
	{
		CallFrame.connect(call, table("terminal", "t_1001", "address", "a_1001", "calledDevice", "1002"), trace);
	}

	/** The terminal connection of the call at the terminal, once the events have registered it. */
	private static String termConn(String terminal)
	{
		// A one-element array lets the lambda hand its result out, since captured locals must be
		// effectively final.
		String[] found = new String[1];
		Session.await("terminal connection at " + terminal, () -> {
			String[] names = Database.getTerminalConnectionNames();
			// The names array is null while no terminal connection is registered; if several are
			// at the terminal, the last one in the array wins.
			for (int i = 0; names != null && i < names.length; i++)
				if (Database.getTerminalConnection(names[i]).getTerminal().getName().equals(terminal))
					found[0] = names[i];
			return found[0] != null;
		});
		return found[0];
	}

	private static int state(String termConn)
	{
		// The cast requires a call-control terminal connection; it fails with ClassCastException
		// otherwise.
		return ((CallControlTerminalConnection) Database.getTerminalConnection(termConn)).getCallControlState();
	}

	/**
	 * The steps depend on each other: the called side must ring before it can answer, and the call
	 * must be up before hold and drop.
	 */
	@Test
	void callIsConnectedAnsweredHeldUnheldAndDropped()
	{
		MyTextArea trace = Session.start();
		Call call = begin(trace);
		assertEquals("c_1", Database.getName(call));
		connect(call, trace);
		// "2 connections" means one connection for the calling address and one for the called
		// address.
		assertTrue(trace.getText().contains("=>c_1.connect() returned:  2 connections\n"));
		// stored once under their addresses, whether the frame or the call observer comes first
		assertTrue(Database.getCell("cn_1001_1").objRef instanceof Connection);
		assertTrue(Database.getCell("cn_1002_1").objRef instanceof Connection);
		// No second cell for 1002 shows that the frame and the call observer did not each store
		// the same connection under a new number.
		assertNull(Database.getCell("cn_1002_2"));

		// The lookup waits because the terminal connection at 1002 is stored only when its ringing
		// events come in.
		String called = termConn("1002");
		TermConnFrame.answer(Database.getTerminalConnection(called), called, trace);
		assertEquals(CallControlTerminalConnection.TALKING, state(called));

		String calling = termConn("1001");
		CallControlTerminalConnection tc = (CallControlTerminalConnection) Database.getTerminalConnection(calling);
		TermConnFrame.hold(tc, calling, trace);
		assertEquals(CallControlTerminalConnection.HELD, state(calling));
		TermConnFrame.unhold(tc, calling, trace);
		assertEquals(CallControlTerminalConnection.TALKING, state(calling));

		// the call frame's own trace, where no event block comes in between
		MyTextArea frameTrace = new MyTextArea(false);
		// These three calls write to frameTrace only, so the lines they print can be matched
		// without main-trace events landing between them.
		CallFrame.getConnections(call, "c_1", frameTrace);
		CallFrame.getCalledAddress((CallControlCall) call, "c_1", frameTrace);
		CallFrame.getCallingTerminal((CallControlCall) call, "c_1", frameTrace);
		assertTrue(frameTrace.getText().contains("\tConnection[1] cn_1002_1 (CONNECTED)"));
		assertTrue(frameTrace.getText().contains("=>c_1.getCalledAddress() returned: a_1002"));
		assertTrue(frameTrace.getText().contains("=>c_1.getCallingTerminal() returned: t_1001"));

		CallFrame.drop((CallControlCall) call, "c_1", trace);
		CallFrame.getState(call, "c_1", frameTrace);
		// The state is read just after drop returns, with no wait, and is already INVALID; only
		// the CallInvalidEvent on the main trace has to be awaited.
		assertTrue(frameTrace.getText().contains("=>c_1.getState() returned: INVALID"));
		Session.await("call invalid event", () -> trace.getText().contains("CallInvalidEvent"));
	}

	@Test
	void offHookAndACallFromADeviceToAnOutsideNumber()
	{
		MyTextArea trace = Session.start();
		Call call = begin(trace);
		CallFrame.offHook((CallControlCall) call, "c_1", table("address", "a_1001", "terminal", "t_1001"), trace);
		// Only the prefix is checked, so the connection's number suffix is not tested.
		assertTrue(trace.getText().contains("=>c_1.offHook() returned: cn_1001_"));
		// offHook returns before the switch reports the initiated state, so that event is awaited.
		Session.await("initiated", () -> trace.getText().contains("CallCtlConnInitiatedEv"));

		// no terminal or address chosen: both are got by the device number
		Call outside = CallDialog.createCall(Database.getProvider("p_1"), new MyHashtable(2), trace);
		// The table has neither "terminal" nor "address", so connect gets both from provider p_1
		// by device 1002, as the assertion on the next line shows.
		CallFrame.connect(outside, table("device", "1002", "calledDevice", "5551234"), trace);
		assertTrue(trace.getText().contains("=>p_1.getTerminal returned: t_1002"));
		// The far-end connection is stored under the dialed number, giving cn_5551234_1 for
		// 5551234.
		assertTrue(Database.getCell("cn_5551234_1").objRef instanceof Connection);
		Session.await("network alerting", () -> trace.getText().contains("CallCtlConnNetworkAlertingEv"));
		assertTrue(trace.getText().contains("CallCentTrunkValidEv"));
	}

	/**
	 * The calling side at 1001 is not ringing, so answering it fails; the called side then answers
	 * normally and the call becomes ACTIVE.
	 */
	@Test
	void answeringATerminalConnectionThatIsNotRingingIsReported()
	{
		MyTextArea trace = Session.start();
		Call call = begin(trace);
		connect(call, trace);
		String calling = termConn("1001");
		TermConnFrame.answer(Database.getTerminalConnection(calling), calling, trace);
		// The exception is caught and written to the trace rather than thrown, so the test can go
		// on.
		assertTrue(trace.getText().contains("TermConnFrame.answer(): caught InvalidStateException"));

		String called = termConn("1002");
		TermConnFrame.answer(Database.getTerminalConnection(called), called, trace);
		assertEquals(CallControlTerminalConnection.TALKING, state(called));
		assertEquals(Call.ACTIVE, call.getState());
	}

	@Test
	void observersAndListenersPrintTheCallByNameUntilRemoved()
	{
		MyTextArea trace = Session.start();
		Call call = begin(trace);
		Address address = Database.getAddress("a_1001");
		MyTextArea addressTrace = new MyTextArea(false);
		MyTextArea callTrace = new MyTextArea(false);
		// The false flag gives the short report and the true flag on the call listener gives the
		// full one, as the LucentCallInfo assertions below tell apart.
		AddressFrame.addCallObserver(address, "a_1001", false, addressTrace);
		CallFrame.addListener(call, "c_1", true, callTrace);
		connect(call, trace);

		// All three traces are awaited together because the address observer, the call listener
		// and the default observers are each reached on the switch's thread.
		Session.await("events", () -> callTrace.getText().contains("CallControlTerminalConnectionEvent")
				&& addressTrace.getText().contains("CallCtlTermConnRingingEv") && trace.getText().contains("CallCtlTermConnRingingEv"));
		assertTrue(addressTrace.getText().contains("ConnEv.getConnection().getAddress()=>a_1002"));
		assertTrue(addressTrace.getText().contains("TermConnEv.getTerminalConnection().getTerminal()=>t_1002"));
		assertTrue(callTrace.getText().contains("ConnectionEvent.getConnection().getAddress()\t=>a_1002"));
		assertTrue(callTrace.getText().contains("Event.getMetaEvent()\t=>SingleCallMetaProgressStartedEvent"));
		assertTrue(callTrace.getText().contains("Event.getID()      \t=>SingleCallMetaProgressStartedEvent"));
		// the full report adds the call's information
		assertTrue(callTrace.getText().contains("LucentCallInfo of c_1:"));
		assertFalse(addressTrace.getText().contains("LucentCallInfo of c_1:"));

		AddressFrame.removeCallObserver(address, "a_1001", addressTrace);
		CallFrame.removeListener(call, "c_1", callTrace);
		// settle lets any event already queued reach the traces before the snapshot, so the
		// comparison only covers what follows removal.
		Session.settle();
		String before = addressTrace.getText() + callTrace.getText();
		CallFrame.drop((CallControlCall) call, "c_1", trace);
		Session.await("call invalid event", () -> trace.getText().contains("CallInvalidEvent"));
		// Equal text shows that neither the removed observer nor the removed listener printed the
		// drop's events.
		assertEquals(before, addressTrace.getText() + callTrace.getText());
	}

	@Test
	void aCallThatEndsLeavesTheTreeWhenObjectsAreNotRemovedManually()
	{
		MyTextArea trace = Session.start();
		Call call = begin(trace);
		connect(call, trace);
		String called = termConn("1002");
		// The flag is cleared only after termConn has found the called side, so only the drop's
		// aftermath runs with automatic removal.
		Melbelix.removeManually = false;

		TerminalConnection tc = Database.getTerminalConnection(called);
		CallFrame.drop((CallControlCall) call, "c_1", trace);
		// Removal follows the drop's events, so it is polled rather than checked at once.
		Session.await("call removed", () -> !Database.findObject(call));
		assertFalse(Database.findObject(tc));
		assertNull(Database.getTerminalConnectionNames());
		assertNull(Database.getCell("cn_1001_1"));
		assertNull(Database.getCell("cn_1002_1"));
		// the five default objects, the peer, p_1, both stations' addresses and terminals, and t_1004,
		// named when its bridged appearance of 1001 was reported
		assertEquals(12, Session.window.tree.getRowCount());
		assertNotNull(Database.getCell("t_1004"));
		assertTrue(Database.findObject(Database.getAddress("a_1001")));
	}
}
