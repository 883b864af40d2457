/*
 * These tests cover the main window's default objects, destroying objects from the tree, saving a
 * session with Database.dumpTreeVector and reading it back with Parser, and copying the trace to a
 * file. Row counts of Session.window.tree show what was added or removed. Saving writes to memory
 * and reading uses a StringReader, so only the log test touches disk, inside the temporary
 * directory JUnit provides.
 */
package melbelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.avaya.jtapi.tsapi.UserToUserInfo;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import javax.telephony.Address;
import javax.telephony.Provider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The window, the object tree, saving and opening a session, and the log file. */
class SessionTest
{
	/**
	 * JUnit creates this directory for each test and deletes it afterwards.
	 */
	@TempDir
	File dir;

	/**
	 * Builds the table JtapiObject.createUUI reads for a text UUI, under the next free UUI name.
	 */
	private static MyHashtable uuiTable(String data)
	{
		MyHashtable table = new MyHashtable(3);
		table.put("name", Database.createUUIName());
		table.put("constructor", "string");
		table.put("data", data);
		return table;
	}

	@Test
	void windowStartsWithTheDefaultObjectsAndPreferences()
	{
		Session.start();
		assertEquals("JTAPI Exerciser", Session.window.getTitle());
		for (String name : new String[] {"providerObserver", "callObserver", "addressObserver", "terminalObserver", "routeCallback"})
			assertNotNull(Database.getObject(name), name);
		// A fresh session's tree has one row per default object, five in all.
		assertEquals(5, Session.window.tree.getRowCount());
		assertNotNull(Database.getPrefs("tlink"));
	}

	@Test
	void destroyRemovesTheNodeOrItsWholeSubtreeAndClosesItsFrame()
	{
		MyTextArea trace = Session.start();
		Provider provider = Session.login(trace);
		MyHashtable table = new MyHashtable(2);
		table.put("parentName", "p_1");
		table.put("device", "1001");
		Address address = ProviderFrame.getAddress(provider, table, trace);
		UserToUserInfo uui = JtapiObject.createUUI(uuiTable("hello"), trace);
		int rows = Session.window.tree.getRowCount();

		ObjectFrame frame = TreeHandler.openFrame(Database.getCell("a_1001"));
		assertTrue(frame instanceof AddressFrame);
		// With true, the whole subtree under p_1 is removed, including a_1001, and the open
		// AddressFrame is closed.
		Database.destroyObject("p_1", provider, true);
		assertNull(Database.getProvider("p_1"));
		assertFalse(Database.findObject(address));
		assertFalse(frame.isDisplayable());
		// Two rows go: p_1 and its address a_1001. The peer and the UUI, which are not under p_1,
		// stay.
		assertEquals(rows - 2, Session.window.tree.getRowCount());

		// With false, only the UUI's own node is removed.
		Database.destroyObject(Database.getName(uui), uui, false);
		assertNull(Database.getUUINames());
		assertNotNull(Database.getPeer("peer"));
	}

	@Test
	void savedSessionIsReadBackIntoTheSameObjects() throws Exception
	{
		MyTextArea trace = Session.start();
		Provider provider = Session.login(trace);
		MyHashtable table = new MyHashtable(2);
		table.put("parentName", "p_1");
		table.put("device", "1002");
		ProviderFrame.getTerminal(provider, table, trace);
		JtapiObject.createUUI(uuiTable("saved"), trace);
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		Database.dumpTreeVector(new PrintStream(saved, true));

		trace = Session.start();
		// A line with an unknown type is appended to show that Parser reports it and goes on.
		new Parser(new BufferedReader(new StringReader(saved.toString() + "Bogus\tname=x\n")), trace, Session.window).parseData();
		assertNotNull(Database.getPeer("peer"));
		assertNotNull(Database.getProvider("p_1"));
		assertEquals("1002", Database.getTerminal("t_1002").getName());
		// The UUI comes back under its saved name with the same string.
		assertEquals("saved", Database.getUUI("uui_1").getString());
		assertTrue(trace.getText().contains("unknown line: Bogus"));

		// A null reader is reported on the trace rather than thrown.
		new Parser(null, trace, Session.window).parseData();
		assertTrue(trace.getText().contains("no file to read"));
	}

	@Test
	void logToFileCopiesTheTraceUntilItIsTurnedOff() throws Exception
	{
		MyTextArea trace = Session.start();
		File log = new File(dir, "jtapilog.txt");
		FileOutputStream out = new FileOutputStream(log);
		// Appends made while logging is on go to the file as well as the text area.
		trace.enableFileLogging(out);
		trace.appendText("first line\n");
		trace.disableFileLogging();
		trace.appendText("second line\n");
		out.close();
		assertEquals("first line\n", new String(Files.readAllBytes(log.toPath())));
		// The text area still keeps both lines; only the file stops at "first line".
		assertTrue(trace.getText().endsWith("first line\nsecond line\n"));
	}
}
