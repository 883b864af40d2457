/*
 * Replays a saved session one line at a time. Each non-blank line is split on tabs into a type and
 * key=value fields, and the helper for that type re-creates the object after finding its parent by
 * name. Parents must come before their children: a Provider needs its JtapiPeer, and an Address,
 * Terminal or Call needs its Provider, already in the Database, or the line is reported as not
 * found. Names the Database already holds are skipped, LIVE_TYPES lines are passed over without a
 * trace, and any other unmatched type is traced as unknown.
 */
package melbelix;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.telephony.JtapiPeer;
import javax.telephony.Provider;

/**
 * Reads a session written by Database.dumpTreeVector and re-creates its objects through the same
 * helpers the dialogs use. Default observers are already there, and objects that only exist on
 * live calls cannot be made again, so those lines are skipped.
 */
public class Parser
{
	/** Objects that exist only on live calls or agents. */
	private static final List<String> LIVE_TYPES = Arrays.asList("Connection",
		"TerminalConnection", "Agent", "CallCenterTrunk", "UserEnteredCode", "OriginalCallInfo");

	/**
	 * Set once by the constructor; in may be null, which parseData reports instead of reading.
	 */
	private BufferedReader in;
	private MyTextArea trace;
	private Frame frame;

	public Parser(BufferedReader in, MyTextArea trace, Frame frame)
	{
		this.in = in;
		this.trace = trace;
		this.frame = frame;
	}

	public void parseData()
	{
		if (in == null) {
			trace.appendText("Parser.parseData: no file to read\n\n");
			return;
		}
		try {
			String line;
			// Lines that are empty or hold only whitespace are skipped before they reach
			// parseLine.
			while ((line = in.readLine()) != null) {
				if (line.trim().length() != 0)
					parseLine(line);
			}
			in.close();
		} catch (IOException e) {
			trace.appendText("Parser.parseData: caught IOException\n");
			trace.appendText("Message: " + e.getMessage() + "\n\n");
		}
	}

	private void parseLine(String line)
	{
		// Example: the line "Provider\tname=p1\tparentName=peer1" gives the type "Provider" and
		// the table {name=p1, parentName=peer1}.
		String[] fields = line.split("\t");
		String type = fields[0];
		MyHashtable table = new MyHashtable(fields.length);
		for (int i = 1; i < fields.length; i++) {
			// A field with no '=' (eq is -1), or one that starts with '=' (eq is 0), is dropped;
			// only the first '=' splits, so a value may itself contain '='.
			int eq = fields[i].indexOf('=');
			if (eq > 0)
				table.put(fields[i].substring(0, eq), fields[i].substring(eq + 1));
		}
		String name = (String) table.get("name");
		String parentName = (String) table.get("parentName");

		// A line with no name field cannot be checked against the Database, so it is reported
		// whatever its type.
		if (name == null) {
			trace.appendText("Parser.parseData: unknown line: " + line + "\n\n");
		}
		else if (Database.getObject(name) != null) {
			// the default observers and anything already in the session
		}
		else if (type.equals("JtapiPeer")) {
			JtapiPeer peer = JtapiObject.createPeer(table, trace);
			// If createPeer returns null, nothing is stored, and later Provider lines naming this
			// peer will report it as not found.
			if (peer != null)
				Database.storeObject(peer, null, table);
		}
		else if (type.equals("Provider")) {
			JtapiPeer peer = Database.getPeer(parentName);
			if (peer != null)
				JtapiPeerFrame.getProvider(peer, table, trace);
			else
				trace.appendText("Parser.parseData: JtapiPeer " + parentName + " not found for " + name + "\n\n");
		}
		else if (type.equals("Address") || type.equals("Terminal") || type.equals("Call")) {
			// Address, Terminal and Call lines share the Provider lookup by parentName and then
			// branch to their own helper.
			Provider provider = Database.getProvider(parentName);
			if (provider == null)
				trace.appendText("Parser.parseData: Provider " + parentName + " not found for " + name + "\n\n");
			else if (type.equals("Address"))
				ProviderFrame.getAddress(provider, table, trace);
			else if (type.equals("Terminal"))
				ProviderFrame.getTerminal(provider, table, trace);
			else
				CallDialog.createCall(provider, table, trace);
		}
		else if (type.equals("CallControlForwarding")) {
			JtapiObject.createCCForwarding(table, trace);
		}
		else if (type.equals("UserToUserInfo") || type.equals("Q931UserToUserInfo")) {
			JtapiObject.createUUI(table, trace);
		}
		else if (!LIVE_TYPES.contains(type)) {
			// Reached only for a type that is neither handled above nor listed in LIVE_TYPES.
			trace.appendText("Parser.parseData: unknown line: " + line + "\n\n");
		}
	}
}
