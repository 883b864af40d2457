package melbelix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.telephony.JtapiPeer;
import javax.telephony.JtapiPeerFactory;
import javax.telephony.Provider;

/**
 * One program window for all tests, as main builds it, and a fresh session (Tools > Restart
 * Session) for each test.
 */
class Session
{
	/**
	 * One window is shared by every test in the run and is built only on the first start.
	 */
	static Melbelix window;

	static synchronized MyTextArea start()
	{
		if (window == null) {
			window = new Melbelix();
			// The tlink, login and password that login reads come from this file.
			Melbelix.readPreferences("stubs/login.ini");
		}
		else {
			// settle must run before destroyAllObjects, or a late event could register an object
			// of the last test in the new session.
			settle();
			Database.destroyAllObjects();
			// Remade after the destroy, because it removes the default observers too; a restart
			// shows the same five objects.
			JtapiObject.createObservers(window, Melbelix.mainTrace);
		}
		// Reset because a test may turn it off.
		Melbelix.removeManually = true;
		Melbelix.mainTrace.setText("");
		return Melbelix.mainTrace;
	}

	/** Waits, at most five seconds, for events that arrive on the switch's thread. */
	static void await(String what, BooleanSupplier condition)
	{
		// Polls every 20 ms and fails the test after five seconds.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// With the flag set again, later sleeps throw at once, so the loop keeps polling
				// without pause until the condition holds or the time runs out.
				Thread.currentThread().interrupt();
			}
		}
	}

	static JtapiPeer peer(MyTextArea trace)
	{
		MyHashtable table = new MyHashtable(2);
		table.put("name", "peer");
		table.put("className", ProviderDialog.defaultClassName);
		JtapiPeer peer = JtapiObject.createPeer(table, trace);
		// Stored with no parent, as the tree's top peer.
		Database.storeObject(peer, null, table);
		return peer;
	}

	/** Logs in as the login dialog does, with the password given. */
	static Provider login(MyTextArea trace, String password)
	{
		MyHashtable table = new MyHashtable(5);
		table.put("name", "p_1");
		table.put("tlink", Database.getPrefs("tlink"));
		table.put("login", Database.getPrefs("login"));
		table.put("password", password);
		table.put("parentName", "peer");
		JtapiPeerFrame.getProvider(peer(trace), table, trace);
		return Database.getProvider("p_1");
	}

	static Provider login(MyTextArea trace)
	{
		return login(trace, Database.getPrefs("password"));
	}

	/**
	 * Waits until the switch has delivered every event queued so far, so that late events of the
	 * last test's objects cannot register them in the next session: the shutdown of a marker
	 * provider is delivered after them.
	 */
	static void settle()
	{
		Provider marker;
		AtomicBoolean delivered = new AtomicBoolean();
		try {
			// This provider is never put in the Database, so it does not show in the tree and the
			// restart does not destroy it.
			marker = JtapiPeerFactory.getJtapiPeer(null).getProvider(Database.getPrefs("tlink")
				+ ";login=" + Database.getPrefs("login") + ";passwd=" + Database.getPrefs("password"));
			// The observer is added before the shutdown so that the shutdown event reaches it; any
			// event sets the flag.
			marker.addObserver(events -> delivered.set(true));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		marker.shutdown();
		await("the events queued before", delivered::get);
	}
}
