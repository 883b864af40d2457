/*
 * Shows a dialog that gathers the settings for a predictive call with user-to-user information on
 * one call, and hands them to CallFrame.connectPredictiveUUI. The five-argument constructor lays
 * out the widgets, fixes the call name in a disabled combo and fills the terminal, address and UUI
 * combos from Database through updateFields. OK, from the button or the Enter key, hides the
 * dialog, runs callMethod to turn every field and radio group into strings in a MyHashtable, then
 * disposes it. Cancel, Escape or destroying the window only hides and disposes it.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentCall;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextField;

import javax.telephony.Call;

import symantec.itools.awt.WrappingLabel;

public class PredictiveUUIDialog extends Dialog {
	Panel panel1 = new Panel();
	Panel panel2 = new Panel();
	Choice objectCombo = new Choice();
	Label objectLabel = new Label();
	Panel panel3 = new Panel();
	Choice terminalCombo = new Choice();
	Checkbox priorityCheckbox = new Checkbox();
	TextField digitsTextfield = new TextField();
	Choice addressCombo = new Choice();
	Choice uuiCombo = new Choice();
	Label termLabel = new Label();
	Label addrLabel = new Label();
	Label digitsLabel = new Label();
	Label uuiLabel = new Label();
	Panel panel5 = new Panel();
	Checkbox connRadio = new Checkbox();
	/**
	 * Checkboxes attached to stateGroup, treatGroup or endGroup act as radio buttons within their
	 * group, and callMethod maps the selected one of each group to a string.
	 */
	CheckboxGroup stateGroup = new CheckboxGroup();
	Checkbox dropRadio = new Checkbox();
	CheckboxGroup treatGroup = new CheckboxGroup();
	Checkbox connectRadio = new Checkbox();
	Checkbox noneRadio = new Checkbox();
	Checkbox provDefRadio = new Checkbox();
	Checkbox faxRadio = new Checkbox();
	CheckboxGroup endGroup = new CheckboxGroup();
	Checkbox humanRadio = new Checkbox();
	Checkbox anyRadio = new Checkbox();
	Checkbox ansMachineRadio = new Checkbox();
	Label maxRingsLabel = new Label();
	TextField maxRingsTextfield = new TextField();
	Checkbox alertingRadio = new Checkbox();
	Checkbox nalertingRadio = new Checkbox();
	Checkbox nReachedRadio = new Checkbox();
	WrappingLabel connLabel = new WrappingLabel();
	WrappingLabel answLabel = new WrappingLabel();
	WrappingLabel endLabel = new WrappingLabel();
	Button cancelButton = new Button();
	Button okButton = new Button();
		 
	/**
	 * Output area supplied by the caller; callMethod writes to it and passes it on to
	 * connectPredictiveUUI.
	 */
	MyTextArea trace;
	
	boolean		consult1	= false;

	/**
	 * Closes the dialog without sending anything; the Cancel button, Escape and window destruction
	 * all end up here.
	 */
	void cancelButton_Clicked(Event event) {
		setVisible(false);
        dispose();
    }

	/**
	 * Hiding comes first and dispose comes last, so callMethod reads the widget values before the
	 * dialog's resources are released.
	 */
	void okButton_Clicked(Event event) {
		setVisible(false);
		callMethod();	
		dispose();
    }
    	    
	/**
	 * The call is looked up in Database by the name shown in objectCombo; when that lookup gives
	 * null only a note goes to the trace and no request is made.
	 */
	void callMethod()
	{    				
		MyHashtable params	= new MyHashtable(10);
		String cName		= null;
		Call call 			= null;				
		
		cName		= objectCombo.getSelectedItem();
		call		= Database.getCall(cName);
		
		if (call == null)
			trace.appendText("Call was not selected\n");
		
		if (call != null) {
			// Every value is stored as a String: text fields go in exactly as typed, and priority
			// becomes "true" or "false".
			params.put("object", cName);

			params.put("terminal", terminalCombo.getSelectedItem());
			params.put("address", addressCombo.getSelectedItem());
			params.put("uui", uuiCombo.getSelectedItem());
			params.put("digits", digitsTextfield.getText());
			params.put("maxRings", maxRingsTextfield.getText());
			params.put("priority", String.valueOf(priorityCheckbox.getState()));
			
			// Each group's selection is compared by identity against its buttons, and the value
			// stays the empty string if nothing matches; with the constructor defaults the map
			// gets CONNECTED, PROVIDER_DEFAULT and ANSWERING_MACHINE.
			Checkbox cs	= stateGroup.getSelectedCheckbox();
			String connState = "";
			if (cs == connRadio)
				connState = "CONNECTED";
			else if (cs == alertingRadio)
				connState = "ALERTING";
			else if (cs == nalertingRadio)
				connState = "NETWORK_ALERTING";
			else if (cs == nReachedRadio)
				connState = "NETWORK_REACHED";
			params.put("connState", connState);
								
			Checkbox ttype = treatGroup.getSelectedCheckbox();
			String answTreatment = "";
			if (ttype == provDefRadio)
				answTreatment = "PROVIDER_DEFAULT";
			else if (ttype == dropRadio)
				answTreatment = "DROP";
			else if (ttype == connectRadio)
				answTreatment = "CONNECT";
			else if (ttype == noneRadio)
				answTreatment = "NONE";
			params.put("treatment", answTreatment);			
			
			Checkbox etype = endGroup.getSelectedCheckbox();
			String endType = "";
			if (etype == ansMachineRadio)
				endType		= "ANSWERING_MACHINE";
			else if (etype == faxRadio)
				endType		= "FAX";
			else if (etype == humanRadio)
				endType		= "HUMAN";
			else if (etype == anyRadio)
				endType		= "ANY";
			params.put("endType", endType);
						
			// The cast needs the call from Database to be a LucentCall, otherwise a
			// ClassCastException is thrown here.
			CallFrame.connectPredictiveUUI((LucentCall)call, params, trace);
		}
	}
 	
    /**
     * Appends names to the combos without clearing them, so it suits a freshly built dialog;
     * running it twice would list each name twice.
     */
    public void updateFields() {
        String a[] = null;
        
        // get terminal names for combo box
        a = Database.getTerminalNames();
        // "[null]" occupies index 0, which shifts every terminal name up by one position.
        terminalCombo.addItem("[null]");
		terminalCombo.select(0);
		if (a != null) {
			for (int i = 0; i < a.length; i++)
				terminalCombo.addItem(a[i]);	
			// Because of that offset, select(a.length) picks the last terminal: with three names
			// at indices 1 to 3, select(3) chooses the third; with no names, "[null]" stays
			// selected.
			terminalCombo.select(a.length);
		}
		       
        // get address names for combo box 
        a = Database.getAddressNames();
        if (a != null) {
            for (int i = 0; i < a.length; i++)
                addressCombo.addItem(a[i]);            	            	
            // The address and UUI lists have no placeholder entry, so a.length - 1 is their last
            // entry.
            addressCombo.select(a.length - 1);
        }   
        
        a = Database.getUUINames();
        if (a != null) {
           for (int i = 0; i < a.length; i++)
              	uuiCombo.addItem(a[i]);           	            	
           uuiCombo.select(a.length - 1);
       	}
	}	

    /**
     * Builds the widget tree with absolute positions (null layouts plus setBounds) on a 719 by 327
     * dialog; the combos are left empty here and are filled by the five-argument constructor.
     */
    public PredictiveUUIDialog(Frame parent, boolean modal, MyTextArea traceWindow) {
        //{{INIT_CONTROLS
        super(parent, false);
        addWindowListener(new HandleWinClose(this));
        trace = traceWindow;
        setLayout(null);
        setBackground(Color.lightGray);
        setSize(719, 327);
        // This call goes through the overridden setVisible, which also moves the dialog relative
        // to its parent.
        setVisible(false);
        panel1.setLayout(null);
        add(panel1);
        panel1.setFont(new Font("Helvetica", Font.PLAIN, 11));
        panel1.setBounds(2, 2, 716, 324);
        panel2.setLayout(null);
        panel1.add(panel2);
        panel2.setBounds(6, 8, 254, 66);
        panel2.add(objectCombo);
        objectCombo.setBounds(123, 26, 100, 20);
        objectLabel.setText("Call:");
        objectLabel.setAlignment(Label.RIGHT);
        panel2.add(objectLabel);
        objectLabel.setFont(new Font("Helvetica", Font.PLAIN, 11));
        objectLabel.setBounds(76, 27, 32, 20);
        panel3.setLayout(null);
        panel1.add(panel3);
        panel3.setBounds(6, 77, 254, 203);
        panel3.add(terminalCombo);
        terminalCombo.setBounds(123, 14, 100, 20);
        priorityCheckbox.setLabel("Priority Call");
        panel3.add(priorityCheckbox);
        priorityCheckbox.setBounds(123, 172, 102, 20);
        panel3.add(digitsTextfield);
        digitsTextfield.setBounds(123, 92, 100, 20);
        panel3.add(addressCombo);
        addressCombo.setBounds(123, 53, 100, 20);
        panel3.add(uuiCombo);
        uuiCombo.setBounds(123, 131, 100, 20);
        termLabel.setText("Terminal:");
        termLabel.setAlignment(Label.RIGHT);
        panel3.add(termLabel);
        termLabel.setFont(new Font("Helvetica", Font.PLAIN, 11));
        termLabel.setBounds(50, 15, 58, 20);
        addrLabel.setText("Address:");
        addrLabel.setAlignment(Label.RIGHT);
        panel3.add(addrLabel);
        addrLabel.setFont(new Font("Helvetica", Font.PLAIN, 11));
        addrLabel.setBounds(53, 54, 55, 20);
        digitsLabel.setText("Dialed Digits:");
        digitsLabel.setAlignment(Label.RIGHT);
        panel3.add(digitsLabel);
        digitsLabel.setFont(new Font("Helvetica", Font.PLAIN, 11));
        digitsLabel.setBounds(28, 93, 80, 20);
        uuiLabel.setText("UUI:");
        uuiLabel.setAlignment(Label.RIGHT);
        panel3.add(uuiLabel);
        uuiLabel.setFont(new Font("Helvetica", Font.PLAIN, 11));
        uuiLabel.setBounds(78, 132, 30, 20);
        panel5.setLayout(null);
        panel1.add(panel5);
        panel5.setBounds(261, 9, 452, 271);
        // The setState(true) calls on connRadio, provDefRadio and ansMachineRadio set each radio
        // group's default choice.
        connRadio.setCheckboxGroup(stateGroup);
        connRadio.setState(true);
        connRadio.setLabel("Connected");
        panel5.add(connRadio);
        connRadio.setBounds(86, 28, 120, 20);
        dropRadio.setCheckboxGroup(treatGroup);
        dropRadio.setLabel("Drop");
        panel5.add(dropRadio);
        dropRadio.setBounds(309, 47, 106, 20);
        connectRadio.setCheckboxGroup(treatGroup);
        connectRadio.setLabel("Connect");
        panel5.add(connectRadio);
        connectRadio.setBounds(309, 70, 119, 20);
        noneRadio.setCheckboxGroup(treatGroup);
        noneRadio.setLabel("None");
        panel5.add(noneRadio);
        noneRadio.setBounds(309, 93, 119, 20);
        provDefRadio.setCheckboxGroup(treatGroup);
        provDefRadio.setState(true);
        provDefRadio.setLabel("Provider Default");
        panel5.add(provDefRadio);
        provDefRadio.setBounds(309, 24, 119, 20);
        faxRadio.setCheckboxGroup(endGroup);
        faxRadio.setLabel("Fax Machine");
        panel5.add(faxRadio);
        faxRadio.setBounds(311, 188, 124, 20);
        humanRadio.setCheckboxGroup(endGroup);
        humanRadio.setLabel("Human");
        panel5.add(humanRadio);
        humanRadio.setBounds(311, 211, 128, 20);
        anyRadio.setCheckboxGroup(endGroup);
        anyRadio.setLabel("Any");
        panel5.add(anyRadio);
        anyRadio.setBounds(311, 234, 121, 20);
        ansMachineRadio.setCheckboxGroup(endGroup);
        ansMachineRadio.setState(true);
        ansMachineRadio.setLabel("Answering Machine");
        panel5.add(ansMachineRadio);
        ansMachineRadio.setBounds(311, 165, 135, 20);
        maxRingsLabel.setText("Maximum Rings:");
        maxRingsLabel.setAlignment(Label.RIGHT);
        panel5.add(maxRingsLabel);
        maxRingsLabel.setFont(new Font("Helvetica", Font.PLAIN, 11));
        maxRingsLabel.setBounds(9, 240, 98, 20);
        panel5.add(maxRingsTextfield);
        maxRingsTextfield.setBounds(107, 237, 34, 20);
        alertingRadio.setCheckboxGroup(stateGroup);
        alertingRadio.setLabel("Alerting");
        panel5.add(alertingRadio);
        alertingRadio.setBounds(86, 50, 141, 20);
        nalertingRadio.setCheckboxGroup(stateGroup);
        nalertingRadio.setLabel("Network Alerting");
        panel5.add(nalertingRadio);
        nalertingRadio.setBounds(86, 72, 141, 20);
        nReachedRadio.setCheckboxGroup(stateGroup);
        nReachedRadio.setLabel("Network Reached");
        panel5.add(nReachedRadio);
        nReachedRadio.setBounds(86, 94, 141, 20);
        // WrappingLabel.setText declares the checked PropertyVetoException, so the call must be
        // wrapped; the exception is ignored.
        try {
        	connLabel.setText("Connection State:");
        } catch (java.beans.PropertyVetoException e) {}
        panel5.add(connLabel);
        connLabel.setBounds(10, 26, 66, 45);
        try {
        	answLabel.setText("Answering Treatment:");
        } catch (java.beans.PropertyVetoException e) {}
        panel5.add(answLabel);
        answLabel.setForeground(Color.black);
        answLabel.setBounds(230, 26, 66, 45);
        try {
        	endLabel.setText("Answering Endpoint:");
        } catch (java.beans.PropertyVetoException e) {}
        panel5.add(endLabel);
        endLabel.setForeground(Color.black);
        endLabel.setBounds(230, 164, 66, 45);
        cancelButton.setLabel("Cancel");
        panel1.add(cancelButton);
        cancelButton.setFont(new Font("Helvetica", Font.PLAIN, 11));
        cancelButton.setBounds(286, 296, 66, 16);
        okButton.setLabel("OK");
        panel1.add(okButton);
        okButton.setFont(new Font("Helvetica", Font.PLAIN, 11));
        okButton.setBounds(363, 296, 66, 16);
        //}}
    }

    /**
     * Adds only the given call name and disables the combo so the user cannot switch calls;
     * updateFields runs after this(...) so that the combos already exist.
     */
    public PredictiveUUIDialog(Frame parent, String title, boolean modal, String object, MyTextArea traceWindow) {
        this(parent, modal, traceWindow);
        setTitle(title);
        // select current call in combo as default
        objectCombo.addItem(object);
        objectCombo.select(object);
        objectCombo.setEnabled(false);
        updateFields();
    }

    /**
     * Repositions on every call, hiding included, to the parent's top-left corner plus 30 pixels
     * on each axis: a parent at (100, 50) puts the dialog at (130, 80).
     */
    public void setVisible(boolean b) {
        Rectangle bounds = getParent().getBounds();
        setLocation(bounds.x + 30, bounds.y + 30);

        super.setVisible(b);
    }

    /**
     * Uses the AWT 1.0 event model: window destruction acts like Cancel and action events are
     * routed by their target button; the event is still passed to Dialog.handleEvent afterwards.
     */
    public boolean handleEvent(Event event) {
		if (event.id == Event.WINDOW_DESTROY) {
			cancelButton_Clicked(event);
		}
		else if (event.target == okButton && event.id == Event.ACTION_EVENT) {
            okButton_Clicked(event);
		}
		else if (event.target == cancelButton && event.id == Event.ACTION_EVENT) {
            cancelButton_Clicked(event);
		}
	
        return super.handleEvent(event);
    }

    /**
     * Enter submits and Escape cancels, and both return true to mark the key as handled; any other
     * key returns false so normal processing continues.
     */
    public boolean keyDown(Event event, int key) {
        if (event.id == Event.KEY_PRESS) {
			switch (key) {
				case Event.ENTER:
					okButton_Clicked(event);
					return true;
				case Event.ESCAPE:
					cancelButton_Clicked(event);
					return true;
			}
		}

		return false;
   	}
}
