/*
 * These tests create a peer, log in a provider, get addresses and terminals by device number, and
 * build user-to-user info objects. Each creation is checked both through the object it returns and
 * through the text written to the trace. The failing cases return null and report the caught
 * exception on the trace instead of throwing, and nothing is stored in the Database for them.
 */
package melbelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.avaya.jtapi.tsapi.Q931UserToUserInfo;
import com.avaya.jtapi.tsapi.UserToUserInfo;

import javax.telephony.Provider;

import org.junit.jupiter.api.Test;

/** Getting a peer, logging in, getting devices, and user-to-user info objects. */
class ObjectsTest
{
	/**
	 * Holds the table ProviderFrame.getAddress and getTerminal read: the provider's name as parent
	 * and the device number.
	 */
	private static MyHashtable device(String device)
	{
		MyHashtable table = new MyHashtable(2);
		table.put("parentName", "p_1");
		table.put("device", device);
		return table;
	}

	@Test
	void peerIsLoadedByClassNameAndAnUnknownClassIsReported()
	{
		MyTextArea trace = Session.start();
		assertNotNull(Session.peer(trace));
		assertTrue(trace.getText().contains("=>JtapiPeerFactory.getJtapiPeer() returned: peer"));

		MyHashtable table = new MyHashtable(2);
		table.put("name", "bad");
		table.put("className", "no.such.Peer");
		// An unknown class name gives null, and the JtapiPeerUnavailableException is reported on
		// the trace.
		assertNull(JtapiObject.createPeer(table, trace));
		assertTrue(trace.getText().contains("caught JtapiPeerUnavailableException"));
	}

	@Test
	void loginGivesAProviderInServiceAndAWrongPasswordIsRefused()
	{
		MyTextArea trace = Session.start();
		Provider provider = Session.login(trace);
		assertEquals(Provider.IN_SERVICE, provider.getState());
		assertTrue(trace.getText().contains("=>peer.getProvider() returned: p_1"));

		trace = Session.start();
		// A second Session.start clears the first login, so the wrong password is tried on a fresh
		// session.
		assertNull(Session.login(trace, "wrong"));
		assertTrue(trace.getText().contains("caught PlatformException"));
	}

	@Test
	void addressesAndTerminalsAreGotByDeviceAndAnUnknownDeviceIsReported()
	{
		MyTextArea trace = Session.start();
		Provider provider = Session.login(trace);
		assertEquals("1001", ProviderFrame.getAddress(provider, device("1001"), trace).getName());
		assertEquals("1001", ProviderFrame.getTerminal(provider, device("1001"), trace).getName());
		assertNotNull(Database.getAddress("a_1001"));
		assertNotNull(Database.getTerminal("t_1001"));

		assertNull(ProviderFrame.getAddress(provider, device("9999"), trace));
		assertTrue(trace.getText().contains("caught InvalidArgumentException"));
		// A refused device leaves no a_9999 cell behind.
		assertNull(Database.getAddress("a_9999"));
	}

	private static UserToUserInfo uui(MyTextArea trace, String constructor, String data)
	{
		MyHashtable table = new MyHashtable(3);
		// A name is taken for every call, including the one expected to fail.
		table.put("name", Database.createUUIName());
		table.put("constructor", constructor);
		table.put("data", data);
		return JtapiObject.createUUI(table, trace);
	}

	@Test
	void userToUserInfoFromTextHexAndQ931AndBadHexIsReported()
	{
		MyTextArea trace = Session.start();
		UUIFrame.getString(uui(trace, "string", "hello"), "uui_1", trace);
		assertTrue(trace.getText().contains("=>uui_1.getString() returned: hello"));

		UUIFrame.getBytes(uui(trace, "byteArray", "0A 1B FF"), "uui_2", trace);
		// Hex input comes back lowercase and space-separated.
		assertTrue(trace.getText().contains("Value = 0a 1b ff"));
		UUIFrame.isAscii(Database.getUUI("uui_2"), "uui_2", trace);
		assertTrue(trace.getText().contains("=>uui_2.isAscii() returned: false"));

		assertTrue(uui(trace, "Q931", "48 69") instanceof Q931UserToUserInfo);

		// Bytes written without spaces are refused, so "0A1B" gives null.
		assertNull(uui(trace, "byteArray", "0A1B"));
		assertTrue(trace.getText().contains("Incorrect UUI HEX Byte format"));
		// Three UUIs are stored (string, byteArray and Q931); the refused fourth is not.
		assertEquals(3, Database.getUUINames().length);
	}
}
