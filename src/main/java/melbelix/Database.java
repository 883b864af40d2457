package melbelix;

import com.avaya.jtapi.tsapi.OriginalCallInfo;
import com.avaya.jtapi.tsapi.Q931UserToUserInfo;
import com.avaya.jtapi.tsapi.UserEnteredCode;
import com.avaya.jtapi.tsapi.UserToUserInfo;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.JtapiPeer;
import javax.telephony.Provider;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.CallCenterTrunk;
import javax.telephony.callcontrol.CallControlForwarding;

import mlsoft.mct.MlTree;

/**
 * Registry of every object of the session under its display name. The cells are kept in tree
 * order, so cell i is row i of the object tree; a child is inserted after the last descendant of
 * its parent.
 */
public class Database
{
	/**
	 * Cell i is row i of the tree. Every insert and delete changes both at the same index, which
	 * keeps them in step.
	 */
	private static Vector<CellInfo> cells = new Vector<CellInfo>();
	/**
	 * Null until setTree runs; until then changes reach only the vector.
	 */
	private static MlTree tree;
	private static MyHashtable prefs;

	private Database()
	{
	}

	/** Called by TreeHandler: the tree that shows the cells. */
	static synchronized void setTree(MlTree t)
	{
		tree = t;
	}

	//==================================================
	// Preferences
	//==================================================

	public static synchronized void setPreferences(MyHashtable table)
	{
		prefs = table;
	}

	public static synchronized String getPrefs(String key)
	{
		// Before setPreferences, every key reads as null.
		if (prefs == null)
			return null;
		return (String) prefs.get(key);
	}

	//==================================================
	// Storing and removing
	//==================================================

	public static synchronized void storeObject(Object obj, Object parent, MyHashtable table)
	{
		// a frame and an observer may both register a call's part they found unknown
		if ((obj instanceof Connection || obj instanceof TerminalConnection) && indexOf(obj) >= 0)
			return;
		CellInfo cell = new CellInfo((String) table.get("name"), obj, parent, table);
		int row = cells.size();
		// A null parent, or one that is not stored, puts the cell at the end.
		int parentRow = (parent == null) ? -1 : indexOf(parent);
		if (parentRow >= 0) {
			row = parentRow + 1;
			// Skips the parent's whole subtree. For example, a parent at row 2 with descendants at
			// rows 3 and 4 puts the child at row 5.
			while (row < cells.size() && isDescendant(cells.elementAt(row), cells.elementAt(parentRow)))
				row++;
		}
		cells.insertElementAt(cell, row);
		// The same row index as the vector insert keeps the tree aligned.
		if (tree != null)
			tree.addRow(row, cell.level, cell.expands, cell.name);
	}

	/**
	 * With subtree true the node goes with all its descendants, and the observers of each removed
	 * Address and Call are detached first without any trace. With false only the node goes. Open
	 * frames of removed nodes are closed.
	 */
	public static void destroyObject(String name, Object obj, boolean subtree)
	{
		Vector<CellInfo> removed = new Vector<CellInfo>();
		// Only the collecting runs under the lock. Observer removal below runs without it, and
		// removeCells locks again.
		synchronized (Database.class) {
			CellInfo cell = getCell(name);
			// The name is tried first, then the object itself.
			if (cell == null && obj != null) {
				int i = indexOf(obj);
				cell = (i < 0) ? null : cells.elementAt(i);
			}
			// If neither the name nor the object is stored, nothing happens.
			if (cell == null)
				return;
			removed.addElement(cell);
			// partOfCall also takes a call's connections and terminal connections that hang under
			// addresses or terminals, which are not its descendants.
			if (subtree)
				for (CellInfo c : cells)
					if (c != cell && (isDescendant(c, cell) || partOfCall(c.objRef, cell.objRef)))
						removed.addElement(c);
		}
		// Only subtree removal detaches observers; a single node keeps them.
		if (subtree)
			detachObservers(removed);
		removeCells(removed);
	}

	/** Removes every object and closes their frames. */
	public static void destroyAllObjects()
	{
		Vector<CellInfo> removed;
		synchronized (Database.class) {
			// A copy, so detaching and removing work on a fixed list.
			removed = new Vector<CellInfo>(cells);
		}
		detachObservers(removed);
		removeCells(removed);
	}

	private static void detachObservers(Vector<CellInfo> list)
	{
		// An exception from one object is printed, and the remaining objects are still processed.
		for (CellInfo c : list) {
			try {
				if (c.objRef instanceof Address)
					AddressFrame.removeObservers((Address) c.objRef);
				else if (c.objRef instanceof Call)
					CallFrame.removeObservers((Call) c.objRef);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void removeCells(Vector<CellInfo> list)
	{
		synchronized (Database.class) {
			for (CellInfo c : list) {
				// The row is looked up again for each cell, because every removal shifts later
				// rows. A cell already removed meanwhile gives -1 and is skipped.
				int row = cells.indexOf(c);
				if (row >= 0) {
					cells.removeElementAt(row);
					if (tree != null)
						tree.deleteRow(row);
				}
			}
		}
		// Frames are closed after the lock is released.
		for (CellInfo c : list) {
			ObjectFrame frame = c.frame;
			// The cell drops its frame before the frame is closed.
			c.frame = null;
			if (frame != null) {
				frame.setVisible(false);
				frame.dispose();
			}
		}
	}

	/**
	 * A call's connections and terminal connections may hang under their addresses and terminals;
	 * they go with the call.
	 */
	private static boolean partOfCall(Object obj, Object call)
	{
		// A terminal connection counts through its connection.
		if (obj instanceof TerminalConnection)
			obj = ((TerminalConnection) obj).getConnection();
		// Only a Call has parts, so for any other object this is false.
		return call instanceof Call && obj instanceof Connection && call.equals(((Connection) obj).getCall());
	}

	private static boolean isDescendant(CellInfo c, CellInfo ancestor)
	{
		Object parent = c.parentRef;
		// a chain longer than the tree means a loop
		for (int depth = 0; parent != null && depth <= cells.size(); depth++) {
			if (parent.equals(ancestor.objRef))
				return true;
			int i = indexOf(parent);
			// A parent that is not stored ends the chain with false.
			if (i < 0)
				return false;
			parent = cells.elementAt(i).parentRef;
		}
		return false;
	}

	/**
	 * Compares with equals, and obj must not be null. Every caller holds the Database.class lock.
	 */
	private static int indexOf(Object obj)
	{
		for (int i = 0; i < cells.size(); i++)
			if (obj.equals(cells.elementAt(i).objRef))
				return i;
		return -1;
	}

	//==================================================
	// Lookups
	//==================================================

	public static synchronized boolean findObject(Object obj)
	{
		return obj != null && indexOf(obj) >= 0;
	}

	public static synchronized String getName(Object obj)
	{
		if (obj == null)
			return null;
		int i = indexOf(obj);
		return (i < 0) ? null : cells.elementAt(i).name;
	}

	/** The cell shown in the given row of the tree, or null. */
	static synchronized CellInfo getCell(int row)
	{
		return (row < 0 || row >= cells.size()) ? null : cells.elementAt(row);
	}

	static synchronized CellInfo getCell(String name)
	{
		// "[null]" is treated like null: no cell.
		if (name == null || name.equals("[null]"))
			return null;
		for (CellInfo c : cells)
			if (name.equals(c.name))
				return c;
		return null;
	}

	/** The object stored under the name, such as the default "callObserver", or null. */
	static synchronized Object getObject(String name)
	{
		CellInfo c = getCell(name);
		return (c == null) ? null : c.objRef;
	}

	private static Object getObject(String name, Class<?> type)
	{
		Object obj = getObject(name);
		// An object of another type stored under the name gives null, never a wrong cast.
		return type.isInstance(obj) ? obj : null;
	}

	public static JtapiPeer getPeer(String name)
	{
		return (JtapiPeer) getObject(name, JtapiPeer.class);
	}

	public static Provider getProvider(String name)
	{
		return (Provider) getObject(name, Provider.class);
	}

	public static Address getAddress(String name)
	{
		return (Address) getObject(name, Address.class);
	}

	public static Terminal getTerminal(String name)
	{
		return (Terminal) getObject(name, Terminal.class);
	}

	public static Call getCall(String name)
	{
		return (Call) getObject(name, Call.class);
	}

	public static TerminalConnection getTerminalConnection(String name)
	{
		return (TerminalConnection) getObject(name, TerminalConnection.class);
	}

	public static Agent getAgent(String name)
	{
		return (Agent) getObject(name, Agent.class);
	}

	public static UserToUserInfo getUUI(String name)
	{
		return (UserToUserInfo) getObject(name, UserToUserInfo.class);
	}

	public static CallControlForwarding getCCForwarding(String name)
	{
		return (CallControlForwarding) getObject(name, CallControlForwarding.class);
	}

	/** Names of the objects of one type in tree order, or null when there are none. */
	private static synchronized String[] getNames(Class<?> type)
	{
		Vector<String> names = new Vector<String>();
		for (CellInfo c : cells)
			if (type.isInstance(c.objRef))
				names.addElement(c.name);
		// Null rather than an empty array when nothing matches.
		return names.isEmpty() ? null : names.toArray(new String[names.size()]);
	}

	public static String[] getPeerNames()
	{
		return getNames(JtapiPeer.class);
	}

	public static String[] getProviderNames()
	{
		return getNames(Provider.class);
	}

	public static String[] getAddressNames()
	{
		return getNames(Address.class);
	}

	public static String[] getTerminalNames()
	{
		return getNames(Terminal.class);
	}

	public static String[] getCallNames()
	{
		return getNames(Call.class);
	}

	public static String[] getTerminalConnectionNames()
	{
		return getNames(TerminalConnection.class);
	}

	public static String[] getAgentNames()
	{
		return getNames(Agent.class);
	}

	public static String[] getUUINames()
	{
		return getNames(UserToUserInfo.class);
	}

	public static String[] getCCForwardingNames()
	{
		return getNames(CallControlForwarding.class);
	}

	//==================================================
	// Name generators
	//==================================================

	/** The prefix followed by the first number that no object uses. */
	private static synchronized String createName(String prefix)
	{
		// Counting starts at 1 and the lowest free number is reused, so with c_1 and c_3 stored
		// the next name is c_2.
		int n = 1;
		while (getCell(prefix + n) != null)
			n++;
		return prefix + n;
	}

	public static String createProviderName()
	{
		return createName("p_");
	}

	public static String createCallName()
	{
		return createName("c_");
	}

	public static String createConnectionName(String base)
	{
		// For example, base "x" gives "cn_x_1" when that name is free.
		return createName("cn_" + base + "_");
	}

	public static String createTermConnName(String base)
	{
		return createName("tc_" + base + "_");
	}

	public static String createCCFName()
	{
		return createName("ccf_");
	}

	public static String createUUIName()
	{
		return createName("uui_");
	}

	public static String createUECName()
	{
		return createName("uec_");
	}

	public static String createOCIName()
	{
		return createName("oci_");
	}

	//==================================================
	// Saving
	//==================================================

	/** The type word a saved line starts with, also used in frame titles. */
	static String typeOf(Object obj)
	{
		if (obj instanceof JtapiPeer) return "JtapiPeer";
		if (obj instanceof Provider) return "Provider";
		if (obj instanceof Address) return "Address";
		if (obj instanceof Terminal) return "Terminal";
		if (obj instanceof Call) return "Call";
		if (obj instanceof Connection) return "Connection";
		if (obj instanceof TerminalConnection) return "TerminalConnection";
		if (obj instanceof Agent) return "Agent";
		if (obj instanceof CallControlForwarding) return "CallControlForwarding";
		// Tested before UserToUserInfo, so an object that is both gets the Q931 word.
		if (obj instanceof Q931UserToUserInfo) return "Q931UserToUserInfo";
		if (obj instanceof UserToUserInfo) return "UserToUserInfo";
		if (obj instanceof CallCenterTrunk) return "CallCenterTrunk";
		if (obj instanceof UserEnteredCode) return "UserEnteredCode";
		if (obj instanceof OriginalCallInfo) return "OriginalCallInfo";
		// Any other type falls back to its class's simple name.
		return obj.getClass().getSimpleName();
	}

	/**
	 * Writes one line per node in tree order: the type word, then the node's data as key=value,
	 * separated by tabs.
	 */
	public static synchronized void dumpTreeVector(PrintStream out)
	{
		for (CellInfo c : cells) {
			StringBuilder line = new StringBuilder(typeOf(c.objRef));
			for (Enumeration<Object> keys = c.objData.keys(); keys.hasMoreElements(); ) {
				Object key = keys.nextElement();
				Object value = c.objData.get(key);
				// Values that are arrays are left out of the line.
				if (!(value instanceof Object[]))
					line.append("\t" + key + "=" + value);
			}
			out.println(line);
		}
	}
}
