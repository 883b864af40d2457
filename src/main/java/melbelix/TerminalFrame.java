/*
 * Gives a terminal object its window. The Terminal menu is always built, and each addAgent menu
 * appears only when the object is an AgentTerminal, LucentTerminal or LucentV5Terminal. Choosing
 * an addAgent item opens AgentDialog with a title that names the variant. The static addAgent,
 * addAgent2 and v5AddAgent methods make the JTAPI call from the dialog's table and then file the
 * returned Agent in the Database under the terminal. The checked JTAPI exceptions each method
 * catches are written to the trace area with a printed stack, not rethrown.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentTerminal;
import com.avaya.jtapi.tsapi.LucentV5Terminal;

import java.awt.Event;
import java.awt.Menu;
import java.awt.MenuItem;

import javax.telephony.Address;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidStateException;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.PlatformException;
import javax.telephony.ResourceUnavailableException;
import javax.telephony.Terminal;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.AgentTerminal;

/** 
 * Title:        TerminalFrame<P>
 * Description:  Frame offering the Terminal methods for a terminal object, and the addAgent
 *               helpers that AgentDialog calls. 
 *  */
public class TerminalFrame extends ObjectFrame
{

	/**
	 * handleMenuEvent compares these items to the event target by identity. An item whose menu was
	 * not built stays null and never matches a target.
	 */
	private MenuItem m_addObserver;
	private MenuItem m_addListener;
	private MenuItem m_addAgent;
	private MenuItem m_addAgent2;
	private MenuItem m_v5AddAgent;

	/** Creates the menus which are used for our object and never change. */
	public void createMenus(Menu menu, Object obj)
	{
		Menu m = new Menu("Terminal");
		m.add( m_addObserver = new MenuItem("addObserver(TerminalObserver)"));
		m.add( m_addListener = new MenuItem("addTerminalListener(TerminalListener)"));
		menu.add(m);

		// The checks are independent, so a terminal that implements all three interfaces gets all
		// three addAgent menus.
		if (obj instanceof AgentTerminal) {
			m = new Menu("AgentTerminal");
			m.add( m_addAgent = new MenuItem("addAgent(Address, ACDAddress, int, String, String)"));
			menu.add(m);
		}
		if (obj instanceof LucentTerminal) {
			m = new Menu("LucentTerminal");
			m.add( m_addAgent2 = new MenuItem("addAgent(Address, ACDAddress, int, int, String, String)"));
			menu.add(m);
		}
		if (obj instanceof LucentV5Terminal) {
			m = new Menu("LucentV5Terminal");
			m.add( m_v5AddAgent = new MenuItem("addAgent(Address, ACDAddress, int, int, int, String, String)"));
			menu.add(m);
		}
	}

	/**
	 * name is the Database name used in every trace line and in destroyObject; terminal is set to
	 * null on destroy.
	 */
	private String name;
	private Terminal terminal;


	public TerminalFrame(String title, String objectName, Object anObject, CellInfo cInfo)
	{
		super (title, objectName, anObject, cInfo);
		name = objectName;
		// The cast needs the node's object to be a Terminal, and TreeHandler creates this frame
		// only for a Terminal.
		terminal = (Terminal)anObject;
	}


	// handle the menu events:
	public boolean handleEvent(Event evt)
	{
		// Menu picks are handled here and then still passed to the superclass's handleEvent, whose
		// result is returned.
		if (evt.target instanceof MenuItem)	{
			handleMenuEvent((MenuItem)evt.target);
		}
		return super.handleEvent(evt);
	}


	/** 
	 * Runs the method chosen from the menu.
	 */
	public void handleMenuEvent(MenuItem m)
	{
		if (m == m_addObserver) {
			// Each pick creates and attaches a new MyTerminalObserver, so repeated picks add
			// observers instead of replacing one.
			addObserver(terminal, name, traceObject);
		}
		else if (m == m_addListener) {
			// Like addObserver, each pick attaches a new MyTerminalListener.
			addListener(terminal, name, traceObject);
		}
		else if (m == m_addAgent) {
			// AgentDialog picks the addAgent variant by the title
			new AgentDialog(this, "AgentTerminal.addAgent()", true, name, traceObject).setVisible(true);
		}
		else if (m == m_addAgent2) {
			new AgentDialog(this, "LucentTerminal.addAgent()", true, name, traceObject).setVisible(true);
		}
		else if (m == m_v5AddAgent) {
			new AgentDialog(this, "LucentV5Terminal.addAgent()", true, name, traceObject).setVisible(true);
		}
		else if (m == m_destroy) {
			traceObject.appendText("Destroying object...\n");

			//remove us and our agents from the database
			Database.destroyObject(name, terminal, true);
			// The Database entries are removed first, then this reference is dropped, and only
			// after that does the superclass handle m_destroy before the window is hidden and
			// disposed.
			terminal = null;
			super.handleMenuEvent(m);
			setVisible(false);
			dispose();
		}
		else {
			// Any item not matched here, including the base class's own items, goes to
			// ObjectFrame.
			super.handleMenuEvent(m);
		}
	}


	//------------------------------------------------
	// Implementation of methods in Terminal
	//------------------------------------------------

	public static void addObserver(Terminal terminal, String name, MyTextArea traceTextArea)
	{
		try {
			traceTextArea.appendText("Request: " + name + ".addObserver(MyTerminalObserver)\n");
			terminal.addObserver(new MyTerminalObserver(traceTextArea));
			traceTextArea.appendText("=>" + name + ".addObserver() returns void\n\n");
		}
		catch (MethodNotSupportedException mns) {
			traceTextArea.appendText("TerminalFrame.addObserver(): caught MethodNotSupportedException\n");
			traceTextArea.appendText("Message: " + mns.getMessage() + "\n\n");
			mns.printStackTrace();
		}
		catch (ResourceUnavailableException rue) {
			traceTextArea.appendText("TerminalFrame.addObserver(): caught ResourceUnavailableException\n");
			traceTextArea.appendText("Message: " + rue.getMessage() + "\n\n");
			rue.printStackTrace();
		}
		catch (PlatformException pe) {
			traceTextArea.appendText("TerminalFrame.addObserver(): caught PlatformException\n");
			traceTextArea.appendText("Message: " + pe.getMessage() + "\n\n");
			pe.printStackTrace();
		}
	}


	public static void addListener(Terminal terminal, String name, MyTextArea traceTextArea)
	{
		try {
			traceTextArea.appendText("Request: " + name + ".addTerminalListener(MyTerminalListener)\n");
			terminal.addTerminalListener(new MyTerminalListener(traceTextArea));
			traceTextArea.appendText("=>" + name + ".addTerminalListener() returns void\n\n");
		}
		catch (MethodNotSupportedException mns) {
			traceTextArea.appendText("TerminalFrame.addTerminalListener(): caught MethodNotSupportedException\n");
			traceTextArea.appendText("Message: " + mns.getMessage() + "\n\n");
			mns.printStackTrace();
		}
		catch (ResourceUnavailableException rue) {
			traceTextArea.appendText("TerminalFrame.addTerminalListener(): caught ResourceUnavailableException\n");
			traceTextArea.appendText("Message: " + rue.getMessage() + "\n\n");
			rue.printStackTrace();
		}
		catch (PlatformException pe) {
			traceTextArea.appendText("TerminalFrame.addTerminalListener(): caught PlatformException\n");
			traceTextArea.appendText("Message: " + pe.getMessage() + "\n\n");
			pe.printStackTrace();
		}
	}


	//------------------------------------------------
	// addAgent variants, called by AgentDialog
	//------------------------------------------------

	/** AgentTerminal.addAgent(Address, ACDAddress, int state, String agentID, String password) */
	public static void addAgent(AgentTerminal terminal, String termName, MyHashtable table, MyTextArea traceTextArea)
	{
		try {
			// The trace shows the dialog's display strings, such as strState, while the call
			// itself uses the Integer values.
			traceTextArea.appendText("Request: " + termName + ".addAgent(" + table.get("addressName") + ", "
				+ table.get("ACDAddressName") + ", " + table.get("strState") + ", " + table.get("agentID") + ", "
				+ table.get("password") + ")\n");
			// The table must hold "state" as an Integer; if the key is missing or holds another
			// type, the exception is thrown outside the catches below.
			Agent agent = terminal.addAgent(address(table), acdAddress(table),
				((Integer) table.get("state")).intValue(),
				(String) table.get("agentID"), (String) table.get("password"));
			// storeAgent runs only when addAgent returns without an exception; a null agent is
			// handled inside it.
			storeAgent(agent, terminal, termName, table, traceTextArea);
		}
		catch (InvalidArgumentException iae) {
			caught("TerminalFrame.addAgent()", "InvalidArgumentException", iae, traceTextArea);
		}
		catch (InvalidStateException ise) {
			caught("TerminalFrame.addAgent()", "InvalidStateException", ise, traceTextArea);
		}
		catch (ResourceUnavailableException rue) {
			caught("TerminalFrame.addAgent()", "ResourceUnavailableException", rue, traceTextArea);
		}
		catch (PlatformException pe) {
			caught("TerminalFrame.addAgent()", "PlatformException", pe, traceTextArea);
		}
	}


	/** LucentTerminal.addAgent with the work mode (0 none, 1 auto-in, 2 manual-in). */
	public static void addAgent2(LucentTerminal terminal, String termName, MyHashtable table, MyTextArea traceTextArea)
	{
		try {
			traceTextArea.appendText("Request: " + termName + ".addAgent(" + table.get("addressName") + ", "
				+ table.get("ACDAddressName") + ", " + table.get("strState") + ", " + table.get("strMode") + ", "
				+ table.get("agentID") + ", " + table.get("password") + ")\n");
			// "mode" must also be an Integer; "strMode" is used only in the trace line.
			Agent agent = terminal.addAgent(address(table), acdAddress(table),
				((Integer) table.get("state")).intValue(), ((Integer) table.get("mode")).intValue(),
				(String) table.get("agentID"), (String) table.get("password"));
			storeAgent(agent, terminal, termName, table, traceTextArea);
		}
		catch (InvalidArgumentException iae) {
			caught("TerminalFrame.addAgent2()", "InvalidArgumentException", iae, traceTextArea);
		}
		catch (InvalidStateException ise) {
			caught("TerminalFrame.addAgent2()", "InvalidStateException", ise, traceTextArea);
		}
		catch (ResourceUnavailableException rue) {
			caught("TerminalFrame.addAgent2()", "ResourceUnavailableException", rue, traceTextArea);
		}
		catch (PlatformException pe) {
			caught("TerminalFrame.addAgent2()", "PlatformException", pe, traceTextArea);
		}
	}


	/** LucentV5Terminal.addAgent with the work mode and the reason code (empty field: 0). */
	public static void v5AddAgent(LucentV5Terminal terminal, String termName, MyHashtable table, MyTextArea traceTextArea)
	{
		// "code" must be present as a String, and it is trimmed before both the trace and the
		// parse.
		String code = ((String) table.get("code")).trim();
		try {
			traceTextArea.appendText("Request: " + termName + ".addAgent(" + table.get("addressName") + ", "
				+ table.get("ACDAddressName") + ", " + table.get("strState") + ", " + table.get("strMode") + ", "
				+ code + ", " + table.get("agentID") + ", " + table.get("password") + ")\n");
			// The request is already traced when this runs. For example, "" becomes 0, " 12 "
			// becomes 12 after the trim, and "1a" throws NumberFormatException, which is caught
			// below before addAgent is called.
			int reasonCode = (code.length() == 0) ? 0 : Integer.parseInt(code);
			Agent agent = terminal.addAgent(address(table), acdAddress(table),
				((Integer) table.get("state")).intValue(), ((Integer) table.get("mode")).intValue(),
				reasonCode, (String) table.get("agentID"), (String) table.get("password"));
			storeAgent(agent, terminal, termName, table, traceTextArea);
		}
		catch (NumberFormatException nfe) {
			caught("TerminalFrame.v5AddAgent()", "NumberFormatException", nfe, traceTextArea);
		}
		catch (InvalidArgumentException iae) {
			caught("TerminalFrame.v5AddAgent()", "InvalidArgumentException", iae, traceTextArea);
		}
		catch (InvalidStateException ise) {
			caught("TerminalFrame.v5AddAgent()", "InvalidStateException", ise, traceTextArea);
		}
		catch (ResourceUnavailableException rue) {
			caught("TerminalFrame.v5AddAgent()", "ResourceUnavailableException", rue, traceTextArea);
		}
		catch (PlatformException pe) {
			caught("TerminalFrame.v5AddAgent()", "PlatformException", pe, traceTextArea);
		}
	}


	/** The agent's address; "[null]" gives null. */
	private static Address address(MyHashtable table)
	{
		return Database.getAddress((String) table.get("addressName"));
	}

	/** The ACD address; "[null]", or an address that is no ACDAddress, gives null. */
	private static ACDAddress acdAddress(MyHashtable table)
	{
		Address acd = Database.getAddress((String) table.get("ACDAddressName"));
		return (acd instanceof ACDAddress) ? (ACDAddress) acd : null;
	}


	/** Traces the result and stores a new agent under its terminal with the table's name. */
	private static void storeAgent(Agent agent, Terminal terminal, String termName, MyHashtable table,
			MyTextArea traceTextArea)
	{
		// A null agent is traced and not stored, so the tree gains no node.
		if (agent == null) {
			traceTextArea.appendText("=>" + termName + ".addAgent() returned: null\n\n");
			return;
		}
		// the terminal observer may have stored the new agent first, named after the terminal:
		// it takes the dialog's name instead; an agent already in the tree (addAgent repeated) stays
		String known = Database.getName(agent);
		// Example: the agent is already stored as X and the dialog asked for A. If no agent is
		// named A, X is removed, findObject then returns false, and the agent is stored again as
		// A. If an agent named A already exists, X stays and the trace reports X.
		if (known != null && !known.equals(table.get("name")) && Database.getAgent((String) table.get("name")) == null)
			Database.destroyObject(known, agent, false);
		// The agent is stored only when the Database does not already hold it, with the terminal
		// as its parent.
		if (!Database.findObject(agent)) {
			// The agent's own table holds only its name and parentName, which is the terminal's
			// name.
			MyHashtable agentTable = new MyHashtable(2);
			agentTable.put("name", table.get("name"));
			agentTable.put("parentName", termName);
			Database.storeObject(agent, terminal, agentTable);
		}
		// The name is read back from the Database, so the trace shows the name the agent ended up
		// with, which may be an existing name rather than the dialog's.
		traceTextArea.appendText("=>" + termName + ".addAgent() returned: " + Database.getName(agent) + "\n\n");
	}


	/**
	 * Shared by the three addAgent variants, so each catch only names its method and exception
	 * type.
	 */
	private static void caught(String method, String type, Exception e, MyTextArea traceTextArea)
	{
		traceTextArea.appendText(method + ": caught " + type + "\n");
		traceTextArea.appendText("Message: " + e.getMessage() + "\n\n");
		e.printStackTrace();
	}
}
