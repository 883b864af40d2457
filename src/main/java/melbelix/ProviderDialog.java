/*
 * Collects the settings needed to obtain a JTAPI Provider and, when OK is pressed, passes them to
 * JtapiPeerFrame.getProvider. The three-argument constructor builds the absolute-position layout,
 * then fills the peer list and a generated provider name. The other two constructors call it first
 * and then decide whether the tlink comes from a list of services read from the peer or from a
 * free-text field. createObject either creates and stores a new peer from the typed name and
 * class, or looks up the peer chosen in the list. It then builds a property table for the provider
 * and sends it to getProvider, with messages going to the shared trace area.
 */
package melbelix;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyVetoException;

import javax.telephony.JtapiPeer;

import symantec.itools.awt.Label3D;

/**
 * Dialog that gets a Provider from a JtapiPeer, creating the peer first if needed.
 */
public class ProviderDialog extends Dialog implements ActionListener, KeyListener
{	
	//=================================================================	
	Panel panel1;
	Panel panel2;
	TextField classnameTextfield;
	TextField peernameTextfield;
	Choice peerCombo;
	Choice tlinkCombo;
	Label classnameLabel;
	Label peerNameLabel;
	Label peerLabel;
	Label3D existingButton;
	Label3D newButton;
	Panel panel3;
	Label providerLabel;
	TextField providerTextfield;
	Label tlinkLabel;
	TextField tlinkTextfield;
	Label loginLabel;
	TextField loginTextfield;
	Label passwordLabel;
	TextField passwordTextfield;
	Button cancelButton;
	Button okButton;
	HandleWinClose thisWin;
	/**
	 * Trace area shared with the caller; createObject and the peer and provider helpers write
	 * their messages here.
	 */
	MyTextArea trace;

	//=================================================================
	static String defaultClassName = "com.avaya.jtapi.tsapi.TsapiPeer";
	/**
	 * Read once from Database preferences when the class loads. After each OK with a usable peer,
	 * createObject overwrites the tlink, login and password values, so later dialogs in the same
	 * run prefill what was last used. The host value is not changed here; it is passed through as
	 * the provider's host property.
	 */
	static String lastTlink = Database.getPrefs("tlink");
	static String lastLogin = Database.getPrefs("login");
	static String lastPassword = Database.getPrefs("password");
	static String lastHost = Database.getPrefs("hostname");
	

	/**
	 * Closes without creating anything; also reached by pressing Enter on the focused Cancel
	 * button.
	 */
	void cancelButton_Clicked()
	{
		setVisible(false);
		dispose();
	}

	/**
	 * Hides first, then runs createObject, then disposes, so the dialog is out of view while the
	 * peer and provider are set up. Reached from the OK button, Enter on it, or Enter in the
	 * password field.
	 */
	void okButton_Clicked()
	{
		setVisible(false);
		createObject();
		dispose();
	}


	void createObject()
	{
		// One table serves both requests: first the peer properties, then it is cleared and
		// refilled for the provider, so peer keys do not reach the provider request.
		MyHashtable props = new MyHashtable(6);
		String providerName;
		String peerName;
		JtapiPeer jtapiPeer = null;
		
		//first decide if we are using an existing jtapi peer object, 
		//or do we have to create a new one
		peerName = peernameTextfield.getText();
		// A typed peer name means a new peer: the name and class name go to
		// JtapiObject.createPeer, and a created peer is stored in Database. An empty field means
		// the peer chosen in the list is looked up by name instead.
		if (peerName.length() != 0)
		{
			String className = classnameTextfield.getText();

			props.put("name", peerName);
			props.put("className", className);
			jtapiPeer = JtapiObject.createPeer(props, trace);
			if (jtapiPeer != null)
			{
				Database.storeObject(jtapiPeer, null, props);
			}
		}
		else
		{
			peerName = peerCombo.getSelectedItem();
			// Choice.getSelectedItem returns null when the list has no selection, which leaves
			// jtapiPeer null.
			if (peerName != null)
				jtapiPeer = Database.getPeer(peerName);
		}
		
		//make sure this jtapiPeer works
		if (jtapiPeer != null)
		{
			//with a peer object we can now get a provider.
			props.clear();
			providerName = providerTextfield.getText();
			props.put("name", providerName);

			String tlinkName;
			// The active tlink source depends on the constructor: the list while it is enabled,
			// otherwise the text field.
			if (tlinkCombo.isEnabled())
				tlinkName = tlinkCombo.getSelectedItem();
			else
				tlinkName = tlinkTextfield.getText();
			props.put("tlink", tlinkName);
			// Remembered for the next dialog, as are login and password below.
			lastTlink = tlinkName;
			
			String value = loginTextfield.getText();
			props.put("login", value);
			lastLogin = value;
			
			value = passwordTextfield.getText();
			props.put("password", value);
			lastPassword = value;
			
			// parentName ties the provider to the peer name, whether it came from the text field
			// or the list.
			props.put("parentName", peerName);
			props.put("host", lastHost);

			JtapiPeerFrame.getProvider(jtapiPeer, props, trace);
		}
		else
		{
			// Reached when a typed peer could not be created, or when no peer matched the list
			// selection.
			trace.appendText("=>Provider could not be created because"
							 + " JtapiPeer object doesn't exist\n");
		}
	}


	//==================================================
	/*
	Uses the given peer, or looks for "DefaultPeer" when none is given
	and creates it if it's not there, then fills the tlink list from it.
	*/	
	public ProviderDialog(Frame parent, boolean modal, String defaultPeerName, 
						  MyTextArea traceInfo)
	{
		// Builds the whole layout first; the steps below only choose the peer and the active tlink
		// control.
		this(parent, modal, traceInfo);
		// With no name given, createDefaultPeer supplies "DefaultPeer", or null if it could not be
		// created; the tlink list then stays empty.
		if (defaultPeerName == null)
			defaultPeerName = createDefaultPeer(traceInfo);
			
		//populate the tlink combo box
		if (defaultPeerName != null)
		{
			JtapiPeer peer = Database.getPeer(defaultPeerName);
			if (peer != null)
			{
				// Selecting the peer and disabling the list fixes the peer for this dialog.
				peerCombo.select(defaultPeerName);
				peerCombo.setEnabled(false);
				String[] services = JtapiPeerFrame.getServices(peer, defaultPeerName, traceInfo);
				if (services != null)
				{
					for (int i = 0; i < services.length; i++)
						tlinkCombo.addItem(services[i]);
					// The remembered tlink is upper-cased before selection, so it matches only an
					// upper-case service entry; Choice keeps its current selection when no entry
					// matches.
					if (lastTlink != null)
						tlinkCombo.select(lastTlink.toUpperCase());
				}
			}
		}
		// The list is shown and the text field disabled, so createObject reads the tlink from the
		// list.
		tlinkCombo.setVisible(true);
		tlinkTextfield.setEnabled(false);

		
		//get rid of these buttons
		existingButton.setVisible(false);
		newButton.setVisible(false);
		newButton.setEnabled(false);
	}


	/**
	 * Returns "DefaultPeer" if that peer already exists or was just created and stored, and null
	 * only when creation failed. The peer is requested with a name alone, with no class name.
	 * After storing, updateFields refreshes the peer list and the provider name.
	 */
	public String createDefaultPeer(MyTextArea traceInfo)
	{
		JtapiPeer jtapiPeer = null;
		String defaultPeerName = "DefaultPeer";
		if (Database.getPeer(defaultPeerName) == null)
		{
			MyHashtable props = new MyHashtable(1);
			props.put("name", defaultPeerName);
			
			jtapiPeer = JtapiObject.createPeer(props, traceInfo);
			if (jtapiPeer != null)
			{
				Database.storeObject(jtapiPeer, null, props);
				updateFields(); //update peer combo box and such.
			}
			else
			{
				defaultPeerName = null; 
			}
		}
		return defaultPeerName;
	}

	
	
	/**
	 * ProviderDialog constructor with a free-text tlink field.
	 * @param parent java.awt.Frame
	 * @param packageString String used as the dialog title
	 * @param modal boolean
	 * @param traceInfo MyTextArea
	 */
	public ProviderDialog(Frame parent, String packageString, boolean modal, MyTextArea traceInfo)
	{
		// Replaces the default title, shows the free-text tlink field prefilled with the last
		// tlink, and disables the list so createObject reads the field.
		this(parent, modal, traceInfo);
		setTitle(packageString);
		tlinkTextfield.setVisible(true);
		tlinkCombo.setEnabled(false);

	}


	public ProviderDialog(Frame parent, boolean modal, MyTextArea traceInfo)
	{
		super( parent, false ); //never modal 
		trace = traceInfo;


		// Null layout: each component below is placed with absolute coordinates through reshape.
		setLayout(null);
		// addNotify creates the native peer before sizing, so insets() reports real border sizes
		// and the client area comes out 323 by 360 pixels.
		addNotify();
		resize(insets().left + insets().right + 323,insets().top + insets().bottom + 360);
		setBackground(Color.lightGray);
		setFont(new Font("Helvetica", Font.PLAIN, 11));
		panel1 = new Panel();
		panel1.setLayout(null);
		panel1.reshape(insets().left + 2,insets().top + 2,319,354);
		panel1.setFont(new Font("Helvetica", Font.PLAIN, 11));
		panel1.setBackground(Color.lightGray);
		add(panel1);
		panel2 = new Panel();
		panel2.setLayout(null);
		panel2.reshape(5,22,308,118);
		panel2.setBackground(Color.lightGray);
		panel1.add(panel2);
		// The class name and peer name fields start hidden. createObject still reads the peer name
		// field, and an empty one sends it down the existing-peer path.
		classnameTextfield = new java.awt.TextField();
		classnameTextfield.setText(defaultClassName);
		classnameTextfield.reshape(108,80,183,20);
		classnameTextfield.setVisible(false);
		panel2.add(classnameTextfield);
		peernameTextfield = new java.awt.TextField();
		peernameTextfield.reshape(108,56,121,20);
		peernameTextfield.setVisible(false);
		panel2.add(peernameTextfield);
		peerCombo = new java.awt.Choice();
		peerCombo.reshape(108,32,121,20);
		panel2.add(peerCombo);
		classnameLabel = new java.awt.Label("Class Name:",Label.RIGHT);
		classnameLabel.reshape(11,82,82,18);
		classnameLabel.setVisible(false);
		panel2.add(classnameLabel);
		peerNameLabel = new java.awt.Label("JtapiPeer Name:",Label.RIGHT);
		peerNameLabel.reshape(11,58,82,18);
		peerNameLabel.setVisible(false);
		panel2.add(peerNameLabel);
		peerLabel = new java.awt.Label("JtapiPeer:",Label.RIGHT);
		peerLabel.reshape(35,34,58,18);
		panel2.add(peerLabel);
		// setBevelStyle and setText on Label3D may throw PropertyVetoException; a veto is ignored
		// and the rest of the layout is still built.
		try {
			existingButton = new symantec.itools.awt.Label3D();
			existingButton.reshape(257,31,46,16);
			existingButton.setFont(new Font("Helvetica", Font.PLAIN, 11));
			existingButton.setBackground(Color.lightGray);
			panel2.add(existingButton);
			existingButton.setBevelStyle(3);
			existingButton.setText("Existing");
			newButton = new symantec.itools.awt.Label3D();
			newButton.reshape(257,51,46,16);
			newButton.setFont(new Font("Helvetica", Font.PLAIN, 11));
			newButton.setBackground(Color.lightGray);
			panel2.add(newButton);
			newButton.setBevelStyle(3);
			newButton.setText("New");
		}
		catch (PropertyVetoException e) {}
		panel3 = new Panel();
		panel3.setLayout(null);
		panel3.reshape(5,155,308,130);
		panel3.setFont(new Font("Helvetica", Font.PLAIN, 11));
		panel3.setBackground(Color.lightGray);
		panel1.add(panel3);
		providerLabel = new java.awt.Label("Provider Name:",Label.RIGHT);
		providerLabel.reshape(11,18,82,18);
		panel3.add(providerLabel);
		providerTextfield = new java.awt.TextField();
		providerTextfield.reshape(108,16,121,20);
		panel3.add(providerTextfield);
		tlinkLabel = new java.awt.Label("Tlink Name:",Label.RIGHT);
		tlinkLabel.reshape(11,42,82,18);
		panel3.add(tlinkLabel);
		// The tlink text field and the tlink list share one rectangle and both start hidden; the
		// outer constructors reveal one of them.
		tlinkTextfield = new java.awt.TextField();
		tlinkTextfield.setText(lastTlink);
		tlinkTextfield.reshape(108,40,190,20);
		panel3.add(tlinkTextfield);
		tlinkTextfield.setVisible(false);
		tlinkCombo = new java.awt.Choice();
		tlinkCombo.reshape(108,40,190,20);
		panel3.add(tlinkCombo);
		tlinkCombo.setVisible(false);
		loginLabel = new java.awt.Label("Login:",Label.RIGHT);
		loginLabel.reshape(11,66,82,18);
		panel3.add(loginLabel);
		loginTextfield = new java.awt.TextField();
		loginTextfield.setText(lastLogin);
		loginTextfield.reshape(108,64,190,20);
		panel3.add(loginTextfield);
		passwordLabel = new java.awt.Label("Password:",Label.RIGHT);
		passwordLabel.reshape(11,90,82,18);
		panel3.add(passwordLabel);
		passwordTextfield = new java.awt.TextField();
		passwordTextfield.setText(lastPassword);
		passwordTextfield.setEchoCharacter('*');
		passwordTextfield.reshape(108,88,190,20);
		// Enter in the password field fires an action event, and actionPerformed treats it as OK.
		passwordTextfield.addActionListener(this);
		panel3.add(passwordTextfield);
		cancelButton = new java.awt.Button("Cancel");
		cancelButton.reshape(88,310,66,16);
		cancelButton.addActionListener(this);
		// Key listeners let Enter on a focused button act like a click; see keyPressed.
		cancelButton.addKeyListener(this);

		panel1.add(cancelButton);
		okButton = new java.awt.Button("OK");
		okButton.reshape(165,310,66,16);
		okButton.addActionListener(this);
		okButton.addKeyListener(this);

		panel1.add(okButton);

		this.setTitle( "JtapiPeer.getProvider()" );
		
		// Fills the peer list and provider name, so it must run after both components exist.
		updateFields();	
		thisWin = new HandleWinClose(this);
		addWindowListener(thisWin);
	}



	/**
	* Places the dialog relative to the parent frame before showing it.
	*/
	public void setVisible(boolean vis)
	{
		// Get the location of the parent frame
		Rectangle parentRect = getParent().bounds();
	
		// Runs on both show and hide, placing the dialog 30 pixels right of and below the parent's
		// top-left corner each time.
		setLocation(parentRect.x + 30, parentRect.y + 30);
	
		super.setVisible(vis);
	}



	public void updateFields()
	{
		// Rebuilds the peer list from Database and selects the last name. When getPeerNames
		// returns null, the list is left as it was. The provider field always gets a fresh
		// generated name, replacing anything typed.
		String[] peerNames = Database.getPeerNames();
		if (peerNames != null)
		{
			peerCombo.removeAll();
			for (int i = 0; i < peerNames.length; i++)
				peerCombo.addItem(peerNames[i]);
			peerCombo.select(peerNames.length - 1);
		}
		// update the generated provider name
		providerTextfield.setText(Database.createProviderName());	
	} 

	//=================================================================
	
	
	
	/** 
	 * actionPerformed
	 */
	public void actionPerformed(ActionEvent event) {
		 // Buttons are dispatched by label, so a button whose label is not exactly "OK" or
		 // "Cancel" does nothing here.
		 if (event.getSource() instanceof Button) {
			 String buttonName;

			 buttonName = ((Button)(event.getSource())).getLabel();

			 if (buttonName.equals("OK"))
                okButton_Clicked();
				
			 if (buttonName.equals("Cancel"))
                cancelButton_Clicked();
		 }
		 else if (event.getSource() instanceof TextField) {
			 // Any text field source counts as OK; in this class only the password field registers
			 // this listener.
			 okButton_Clicked();
		 }
 	}


	/** 
	 * keyPressed
	 */
	public void keyPressed(KeyEvent e) 
	{   
   		if (e.getSource() instanceof Button) 
		{
			Button button;
   			// Only Enter on a focused button is handled; other keys are ignored, and keyReleased
   			// and keyTyped do nothing.
   			if (e.getKeyCode() == KeyEvent.VK_ENTER)
			{
				button = ((Button)(e.getSource()));
				String buttonName = button.getLabel();

				if (buttonName.equals("OK"))
					okButton_Clicked();
					
				if (buttonName.equals("Cancel"))
					cancelButton_Clicked();
			}
		}
	}

	/** 
	 * keyReleased
	 */
	public void keyReleased(KeyEvent e) 
	{ 
	}

	/** 
	 * keyTyped
	 */
	public void keyTyped(KeyEvent e) { } 
}
