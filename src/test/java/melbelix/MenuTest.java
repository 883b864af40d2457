package melbelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Event;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.telephony.Call;
import javax.telephony.Provider;

import org.junit.jupiter.api.Test;

/** The Tools and Help menus, and what exit does before the program ends. */
class MenuTest
{
	/** Chooses the menu item as a user does: the window gets its action event. */
	private static void choose(String menu, String label)
	{
		// Only items of the menu with that label are compared, and the first item whose label
		// matches is chosen; an AssertionError follows if none matches.
		for (int m = 0; m < Session.window.getMenuBar().getMenuCount(); m++) {
			Menu items = Session.window.getMenuBar().getMenu(m);
			for (int i = 0; items.getLabel().equals(menu) && i < items.getItemCount(); i++) {
				MenuItem item = items.getItem(i);
				if (item.getLabel().equals(label)) {
					Session.window.handleEvent(new Event(item, Event.ACTION_EVENT, label));
					return;
				}
			}
		}
		throw new AssertionError("no menu item " + menu + " > " + label);
	}

	/** Logs in and connects c_1 from 1001 to 1002 as CallDialog and ConnectDialog do. */
	private static Call call(MyTextArea trace)
	{
		Provider provider = Session.login(trace);
		Call call = CallDialog.createCall(provider, new MyHashtable(2), trace);
		// No terminal or address is given, so both are got by the device number.
		MyHashtable params = new MyHashtable(3);
		params.put("device", "1001");
		params.put("calledDevice", "1002");
		CallFrame.connect(call, params, trace);
		return call;
	}

	@Test
	void restartSessionClearsTheTreeClosesFramesAndMakesTheDefaultObjectsAgain()
	{
		MyTextArea trace = Session.start();
		Call call = call(trace);
		Session.settle(); // the connect's events are in, so none registers c_1 after the restart
		Object callObserver = Database.getObject("callObserver");
		// The frame is opened only to check that the restart closes it.
		ObjectFrame frame = TreeHandler.openFrame(Database.getCell("c_1"));
		assertTrue(frame.isDisplayable());

		choose("Tools", "Restart Session");
		assertFalse(frame.isDisplayable());
		assertNull(Database.getProviderNames());
		assertNull(Database.getCallNames());
		assertFalse(Database.findObject(call));
		assertEquals(5, Session.window.tree.getRowCount());
		assertNotNull(Database.getObject("routeCallback"));
		// The restart makes new default objects instead of keeping the old ones.
		assertNotSame(callObserver, Database.getObject("callObserver"));
	}

	/**
	 * Java's input method support adds a WindowListener to a frame when its trace area gets the
	 * focus; the close button must still close the frame, and the node keeps its object.
	 */
	@Test
	void closeButtonClosesAFrameThatHasAWindowListener()
	{
		call(Session.start());
		ObjectFrame frame = TreeHandler.openFrame(Database.getCell("c_1"));
		// Any WindowListener will do; this one ignores every event.
		frame.addWindowListener(new WindowAdapter() {});

		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertFalse(frame.isDisplayable());
		// The node's frame is cleared, so the next open makes a new frame instead of returning the
		// closed one.
		assertNull(Database.getCell("c_1").frame);
		assertNotSame(frame, TreeHandler.openFrame(Database.getCell("c_1")));
	}

	@Test
	void aboutOpensAndCloses()
	{
		Session.start();
		choose("Help", "About Melbelix");
		AboutDialog about = null;
		// Only a visible AboutDialog counts, so one closed in an earlier test is passed over.
		for (Window w : Session.window.getOwnedWindows())
			if (w instanceof AboutDialog && w.isVisible())
				about = (AboutDialog) w;
		assertNotNull(about);
		assertEquals("About Melbelix", about.getTitle());

		about.dispatchEvent(new WindowEvent(about, WindowEvent.WINDOW_CLOSING));
		assertFalse(about.isVisible());
	}

	/**
	 * Exit, closing the window and SIGINT/SIGTERM all run DiagSignalHandler.handle, which then
	 * ends the JVM through System.exit or the previous handler. Installed over a signal with no
	 * previous handler it returns instead, so what it does before that can be seen.
	 */
	@Test
	void exitDropsActiveCallsAndShutsTheProvidersDown()
	{
		MyTextArea trace = Session.start();
		Call call = call(trace);
		Call idle = CallDialog.createCall(Database.getProvider("p_1"), new MyHashtable(2), trace);

		// WINCH is used as a signal with no previous handler, so handle returns and the test goes
		// on running.
		Melbelix.DiagSignalHandler.install("WINCH").handle(null);
		assertEquals(Call.INVALID, call.getState());
		// Only the active call is dropped; the idle one is left as it was.
		assertEquals(Call.IDLE, idle.getState());
		assertEquals(Provider.SHUTDOWN, Database.getProvider("p_1").getState());
		// The provider's state changes at once, but the shutdown event is traced later on the
		// switch's thread.
		Session.await("shutdown event", () -> trace.getText().contains("ProvShutdownEv"));
	}
}
