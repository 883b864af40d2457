package melbelix;

import java.awt.Frame;
import java.awt.TextField;

import javax.telephony.JtapiPeer;

/**
 * Asks for a peer name and the class of a JtapiPeer and gets the peer from JtapiPeerFactory.
 */
public class JtapiPeerDialog extends MethodDialog
{
	private static final long serialVersionUID = 1L;

	TextField nameText;
	TextField classText;

	public JtapiPeerDialog(Frame parent, boolean modal, MyTextArea traceWindow)
	{
		super(parent, "Create JtapiPeer", traceWindow);
		// "DefaultPeer" is proposed only while no peer has that name, so a second peer needs a
		// name typed in.
		nameText = addText("JtapiPeer Name:", (Database.getPeer("DefaultPeer") == null) ? "DefaultPeer" : "");
		classText = addText("Class Name:", ProviderDialog.defaultClassName);
		addButtons();
	}

	/** As ProviderDialog.createObject does: the peer is stored only when it was created. */
	void callMethod()
	{
		MyHashtable props = new MyHashtable(2);
		props.put("name", nameText.getText());
		props.put("className", classText.getText());
		JtapiPeer peer = JtapiObject.createPeer(props, trace);
		// A peer is stored with no parent, while providers are stored under their peer in
		// getProvider.
		if (peer != null)
			Database.storeObject(peer, null, props);
	}
}
