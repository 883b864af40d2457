/*
 * Registers the tree with Database and listens for its actions. Each action looks up the cell of
 * the selected row and opens that node's frame. A frame the cell already has is reused and brought
 * to the front. Otherwise a new frame is built for the object's type, chosen by the first
 * instanceof check that matches.
 */
package melbelix;

import com.avaya.jtapi.tsapi.Q931UserToUserInfo;
import com.avaya.jtapi.tsapi.UserToUserInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.JtapiPeer;
import javax.telephony.Provider;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.Agent;

import mlsoft.mct.MlTree;

/**
 * Connects the object tree with Database and opens the frame of a node on double-click.
 */
public class TreeHandler implements ActionListener
{
	private MlTree tree;

	public TreeHandler(MlTree tree)
	{
		this.tree = tree;
		// Database receives the tree before this handler starts listening, so it is already set
		// when the first action arrives.
		Database.setTree(tree);
		tree.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		// openFrame accepts a null cell and then returns null without doing anything.
		openFrame(Database.getCell(tree.getSelectedRow()));
	}

	/** Shows the open frame of the node, or makes one; nodes of other types have none. */
	static ObjectFrame openFrame(CellInfo cell)
	{
		if (cell == null)
			return null;
		ObjectFrame frame = cell.frame;
		if (frame == null) {
			Object obj = cell.objRef;
			String title = Database.typeOf(obj) + " " + cell.name;
			// Order matters for objects that implement several types; for example, a
			// Q931UserToUserInfo that is also a UserToUserInfo gets a Q931UUIFrame because its
			// check comes first.
			if (obj instanceof JtapiPeer)
				frame = new JtapiPeerFrame(title, cell.name, obj, cell);
			else if (obj instanceof Provider)
				frame = new ProviderFrame(title, cell.name, obj, cell);
			else if (obj instanceof Terminal)
				frame = new TerminalFrame(title, cell.name, obj, cell);
			else if (obj instanceof Address)
				frame = new AddressFrame(title, cell.name, obj, cell);
			else if (obj instanceof Call)
				frame = new CallFrame(title, cell.name, obj, cell);
			else if (obj instanceof Connection)
				frame = new ConnectionFrame(title, cell.name, obj, cell);
			else if (obj instanceof TerminalConnection)
				frame = new TermConnFrame(title, cell.name, obj, cell);
			else if (obj instanceof Agent)
				frame = new AgentFrame(title, cell.name, obj, cell);
			else if (obj instanceof Q931UserToUserInfo)
				frame = new Q931UUIFrame(title, cell.name, obj, cell);
			else if (obj instanceof UserToUserInfo)
				frame = new UUIFrame(title, cell.name, obj, cell);
			else
				return null;
		}
		// New and reused frames alike are shown and raised, and the frame is returned to the
		// caller.
		frame.setVisible(true);
		frame.toFront();
		return frame;
	}
}
