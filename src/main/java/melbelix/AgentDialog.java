/*
 * Collects an agent ID, password, ACD address, address and agent state, plus a work mode and
 * reason code for two terminal variants, and passes them as a MyHashtable to a TerminalFrame
 * addAgent helper together with the trace area. The base constructor lays out absolutely
 * positioned controls and fills the choices from Database. The titled constructor then pins the
 * terminal, prefills the ID and reveals the variant-specific fields. OK or Enter hides the dialog,
 * runs callMethod and disposes it; Cancel or Escape hides and disposes it without calling
 * anything. The title, stored in method, selects which helper runs and which extra keys are added.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentTerminal;
import com.avaya.jtapi.tsapi.LucentV5Terminal;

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
import java.awt.event.KeyEvent;

import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.AgentTerminal;

public class AgentDialog extends Dialog {
  /**
   * Holds the dialog title and is set only by the titled constructor; callMethod compares it
   * against two exact strings to choose the addAgent variant.
   */
  String method;
  MyTextArea trace;

  void cancelButton_Clicked(Event event) {
    setVisible(false);
    dispose();
  }

  /**
   * Hides the dialog first, then reads the fields in callMethod, then disposes; the fields are
   * read before dispose releases the native resources.
   */
  void okButton_Clicked(Event event) {
    setVisible(false);
    callMethod();
    dispose();
  }

  /**************************************************************************
   * Get the data inputed on the fields and call the method                   *
   *  addAgent, of the selected Terminal, passing the data.                   *
   **************************************************************************/
  void callMethod() {
    // defines variables
    String termName = null;
    AgentTerminal agTerminal = null;
    int state = 0;
    String stateName = null;
    MyHashtable dataTarget = new MyHashtable(11);
    int mode = 0;
    String modeName = null;

    // get data from the fields
    termName = terminalCombo.getSelectedItem();
    // The result is cast to AgentTerminal, so the selected name must map to a terminal of that
    // type; the LucentTerminal and LucentV5Terminal paths cast it further.
    agTerminal = (AgentTerminal) Database.getTerminal(termName);
    dataTarget.put("termName", termName);
    String aAgentID = IDTextfield.getText();
    String aPassword = pwdTextfield.getText();
    dataTarget.put("ACDAddressName", acdAddrCombo.getSelectedItem());
    dataTarget.put("addressName", addrCombo.getSelectedItem());

    // Login starts selected, so state defaults to LOG_IN; the -1 "Unknown" branch is reached only
    // if no checkbox in the group is selected.
    Checkbox cBox = stateGroup.getSelectedCheckbox();
    if (cBox == login) {
      state = Agent.LOG_IN;
      stateName = "LOG_IN";
    } else if (cBox == logout) {
      state = Agent.LOG_OUT;
      stateName = "LOG_OUT";
    } else if (cBox == notReady) {
      state = Agent.NOT_READY;
      stateName = "NOT_READY";
    } else if (cBox == ready) {
      state = Agent.READY;
      stateName = "READY";
    } else if (cBox == workNotReady) {
      state = Agent.WORK_NOT_READY;
      stateName = "WORK_NOT_READY";
    } else if (cBox == workReady) {
      state = Agent.WORK_READY;
      stateName = "WORK_READY";
    } else if (cBox == busy) {
      state = Agent.BUSY;
      stateName = "BUSY";
    } else {
      state = -1;
      stateName = "Unknown";
    }
    dataTarget.put("agentID", aAgentID);
    // The agent's name is derived from its ID; for example, ID "5001" gives "ag_5001".
    dataTarget.put("name", "ag_" + aAgentID);
    dataTarget.put("password", aPassword);
    dataTarget.put("state", new Integer(state));
    dataTarget.put("strState", stateName);
    dataTarget.put("parentName", termName); // target of addAgent()

    if (method.equals("LucentTerminal.addAgent()")) {
      // get data from the fields
      Checkbox cBoxMode = modeGroup.getSelectedCheckbox();
      if (cBoxMode == autoRadio) {
        mode = 1;
        modeName = "MODE_AUTO_IN";
      } else if (cBoxMode == manualRadio) {
        mode = 2;
        modeName = "MODE_MANUAL_IN";
      }
      dataTarget.put("mode", new Integer(mode));
      dataTarget.put("strMode", modeName);
      TerminalFrame.addAgent2((LucentTerminal) agTerminal, termName, dataTarget, trace);
    } else if (method.equals("LucentV5Terminal.addAgent()")) {
      // get data from the fields
      Checkbox cBoxMode = modeGroup.getSelectedCheckbox();
      if (cBoxMode == autoRadio) {
        mode = 1;
        modeName = "MODE_AUTO_IN";
      } else if (cBoxMode == manualRadio) {
        mode = 2;
        modeName = "MODE_MANUAL_IN";
      }
      dataTarget.put("mode", new Integer(mode));
      dataTarget.put("strMode", modeName);
      // Only the V5 path reads the reason code field, which is made visible only for that title.
      dataTarget.put("code", codeTextfield.getText());
      TerminalFrame.v5AddAgent((LucentV5Terminal) agTerminal, termName, dataTarget, trace);
    } else
      TerminalFrame.addAgent(agTerminal, termName, dataTarget, trace);
  }

  /**************************************************************************
   * Creates the combo boxes with the right values                                                    *
   **************************************************************************/
  public void updateFields() {
    // When names exist, the last one is preselected; for three terminals, index 2 is chosen.
    String[] terminals = Database.getTerminalNames();
    if (terminals != null) {
      for (int i = 0; i < terminals.length; i++)
        terminalCombo.addItem(terminals[i]);
      // select the last added terminal
      terminalCombo.select(terminals.length - 1);
    }

    String[] addrs = Database.getAddressNames();
    // The "[null]" entry sits at index 0 of both address choices, so each real address moves up
    // one place.
    acdAddrCombo.addItem("[null]");
    acdAddrCombo.select(0);
    addrCombo.addItem("[null]");
    addrCombo.select(0);
    if (addrs != null) {
      for (int i = 0; i < addrs.length; i++)
        acdAddrCombo.addItem(addrs[i]);
      // select the last added address
      acdAddrCombo.select(addrs.length);
      for (int i = 0; i < addrs.length; i++)
        addrCombo.addItem(addrs[i]);
      // select the last added address
      addrCombo.select(addrs.length);
    }
  }

  /**************************************************************************
   * Creates the dialog for the selected frameUI                                                *
   **************************************************************************/
  public AgentDialog(Frame parent, boolean modal, MyTextArea traceInfo) {
    // Always built non-modal regardless of the modal argument; window closing is also handled by
    // HandleWinClose in addition to handleEvent.
    super(parent, false);
    addWindowListener(new HandleWinClose(this));
    trace = traceInfo;

    //{{INIT_CONTROLS
    setLayout(null);
    // The peer is created before resize, so that insets() returns the real border sizes; the
    // 322x430 content area is then padded by the frame insets.
    addNotify();
    resize(insets().left + insets().right + 322, insets().top + insets().bottom + 430);
    setBackground(Color.lightGray);
    panel1 = new Panel();
    panel1.setLayout(null);
    add(panel1);
    panel1.setBounds(insets().left + 1, insets().top + 2, 319, 430);
    panel1.setFont(new Font("Helvetica", Font.PLAIN, 11));
    panel1.setBackground(Color.lightGray);
    cancelButton = new Button("Cancel");
    panel1.add(cancelButton);
    cancelButton.setBounds(88, 400, 66, 16);
    cancelButton.setFont(new Font("Helvetica", Font.PLAIN, 11));
    okButton = new Button("OK");
    panel1.add(okButton);
    okButton.setBounds(165, 400, 66, 16);
    okButton.setFont(new Font("Helvetica", Font.PLAIN, 11));
    panel2 = new Panel();
    panel2.setLayout(null);
    panel1.add(panel2);
    panel2.setBounds(13, 53, 293, 170);
    panel2.setBackground(Color.lightGray);
    label3 = new Label("Agent ID:", Label.RIGHT);
    panel2.add(label3);
    label3.setBounds(74, 18, 55, 20);
    label3.setFont(new Font("Helvetica", Font.PLAIN, 11));
    IDTextfield = new TextField();
    panel2.add(IDTextfield);
    IDTextfield.setBounds(145, 14, 97, 20);
    IDTextfield.selectAll();

    passwordLabel = new Label("Password:", Label.RIGHT);
    panel2.add(passwordLabel);
    passwordLabel.setBounds(64, 45, 65, 20);
    passwordLabel.setFont(new Font("Helvetica", Font.PLAIN, 11));
    pwdTextfield = new TextField();
    panel2.add(pwdTextfield);
    pwdTextfield.setBounds(145, 42, 97, 20);

    label1 = new Label("ACD Address:", Label.RIGHT);
    panel2.add(label1);
    label1.setBounds(46, 70, 83, 20);
    label1.setFont(new Font("Helvetica", Font.PLAIN, 11));
    acdAddrCombo = new Choice();
    panel2.add(acdAddrCombo);
    acdAddrCombo.setBounds(145, 70, 100, 20);

    label2 = new Label("Address:", Label.RIGHT);
    panel2.add(label2);
    label2.setBounds(74, 95, 55, 20);
    label2.setFont(new Font("Helvetica", Font.PLAIN, 11));
    addrCombo = new Choice();
    panel2.add(addrCombo);
    addrCombo.setBounds(145, 95, 100, 20);

    panel4 = new Panel();
    panel4.setLayout(null);
    panel1.add(panel4);
    panel4.setBounds(13, 10, 293, 42);
    label5 = new Label("Terminal:", Label.RIGHT);
    panel4.add(label5);
    label5.setBounds(76, 15, 53, 20);
    label5.setFont(new Font("Helvetica", Font.PLAIN, 11));
    terminalCombo = new Choice();
    panel4.add(terminalCombo);
    terminalCombo.setBounds(145, 14, 100, 20);

    panel3 = new Panel();
    panel3.setLayout(null);
    panel1.add(panel3);
    panel3.setBounds(13, 240, 293, 80);
    panel3.setBackground(Color.lightGray);
    label4 = new Label("Agent State:");
    panel3.add(label4);
    label4.setBounds(6, 0, 83, 16);
    stateGroup = new CheckboxGroup();
    login = new Checkbox("Login", stateGroup, true);
    panel3.add(login);
    login.setBounds(5, 19, 76, 15);
    logout = new Checkbox("Log Out", stateGroup, false);
    panel3.add(logout);
    logout.setBounds(5, 41, 76, 15);
    notReady = new Checkbox("Not Ready", stateGroup, false);
    panel3.add(notReady);
    notReady.setBounds(85, 19, 76, 15);
    ready = new Checkbox("Ready", stateGroup, false);
    panel3.add(ready);
    ready.setBounds(85, 41, 76, 15);
    workNotReady = new Checkbox("Work Not Ready", stateGroup, false);
    panel3.add(workNotReady);
    workNotReady.setBounds(163, 19, 111, 15);
    workReady = new Checkbox("Work Ready", stateGroup, false);
    panel3.add(workReady);
    workReady.setBounds(163, 41, 91, 15);
    busy = new Checkbox("Busy", stateGroup, false);
    panel3.add(busy);
    busy.setBounds(85, 61, 76, 15);

    // The work-mode panel and the reason-code controls start hidden; the titled constructor shows
    // them only for the matching addAgent variants.
    modePanel = new Panel();
    modePanel.setLayout(null);
    modePanel.setVisible(false);
    panel1.add(modePanel);
    modePanel.setBounds(11, 320, 293, 93);
    modePanel.setBackground(Color.lightGray);
    modeGroup = new CheckboxGroup();
    autoRadio = new Checkbox("Auto-in", modeGroup, false);
    modePanel.add(autoRadio);
    autoRadio.setBounds(6, 35, 74, 17);
    manualRadio = new Checkbox("Manual-in", modeGroup, false);
    modePanel.add(manualRadio);
    manualRadio.setBounds(6, 55, 74, 17);
    modeLabel = new Label("Work Mode:");
    modePanel.add(modeLabel);
    modeLabel.setBounds(6, 15, 91, 17);
    label6 = new Label("Reason Code:", Label.RIGHT);
    panel2.add(label6);
    label6.setBounds(46, 120, 83, 20);
    label6.setFont(new Font("Helvetica", Font.PLAIN, 11));
    label6.setVisible(false);
    codeTextfield = new TextField();
    panel2.add(codeTextfield);
    codeTextfield.setBounds(145, 120, 45, 20);
    codeTextfield.setVisible(false);
    setTitle("");
    //}}

    updateFields();
  }

  /**
   * Requires a non-null terminalName of at least two characters, because the ID is prefilled from
   * substring(2); for example, "ab5001" gives "5001".
   */
  public AgentDialog(Frame parent, String title, boolean modal, String terminalName, MyTextArea traceInfo) {
    this(parent, modal, traceInfo);
    setTitle(title);
    method = title;

    // set the selected terminal
    terminalCombo.addItem(terminalName);
    terminalCombo.select(terminalName);
    terminalCombo.setEnabled(false);

    IDTextfield.setText(terminalName.substring(2));

    if (method.equals("LucentTerminal.addAgent()") || method.equals("LucentV5Terminal.addAgent()")) {
      modePanel.setVisible(true);
    }

    if (method.equals("LucentV5Terminal.addAgent()")) {
      label6.setVisible(true);
      codeTextfield.setVisible(true);
    }
  }

  public void setVisible(boolean b) {
    Rectangle rFrame = getParent().getBounds();
    // offset from the parent's top left corner
    setLocation(rFrame.x + 30, rFrame.y + 30);
    super.setVisible(b);
  }

  /**
   * Uses the AWT 1.0 event model; a window-destroy event only hides the dialog and is consumed,
   * while OK and Cancel actions still fall through to super.handleEvent.
   */
  public boolean handleEvent(Event event) {
    if (event.id == Event.WINDOW_DESTROY) {
      // Hide the dialog
      setVisible(false);
      return true;
    }
    if (event.target == okButton && event.id == Event.ACTION_EVENT)
      okButton_Clicked(event);

    if (event.target == cancelButton && event.id == Event.ACTION_EVENT)
      cancelButton_Clicked(event);

    return super.handleEvent(event);
  }

  public boolean keyDown(Event event, int key) {
    if (event.id == Event.KEY_PRESS) {
      char keyPressed = (char) key;

      // In the AWT 1.0 model, key holds the character code, and Enter ('\n', 10) and Escape (27)
      // match the VK_ENTER and VK_ESCAPE values; any other key returns false so that normal
      // handling continues.
      switch (keyPressed) {
        case KeyEvent.VK_ENTER:
          {
            okButton_Clicked(event);
            return true;
          }
        case KeyEvent.VK_ESCAPE:
          {
            cancelButton_Clicked(event);
            return true;
          }
      }
    }
    return false;
  }

  Panel panel1;
  Button cancelButton;
  Button okButton;
  Panel panel3;
  Label label4;
  /**
   * Declared but never created or added in the constructor.
   */
  symantec.itools.awt.RadioButtonGroupPanel radioButtonGroupPanel1;
  Checkbox login;
  CheckboxGroup stateGroup;
  Checkbox logout;
  Checkbox notReady;
  Checkbox ready;
  Checkbox workNotReady;
  Checkbox workReady;
  Checkbox busy;
  Panel panel2;
  Choice addrCombo;
  Choice acdAddrCombo;
  TextField pwdTextfield;
  Label passwordLabel;
  Label label1;
  Label label2;
  TextField IDTextfield;
  TextField codeTextfield;
  Label label3;
  Panel panel4;
  Label label5;
  Label label6;
  Choice terminalCombo;
  Panel modePanel;
  Checkbox autoRadio;
  CheckboxGroup modeGroup;
  Checkbox manualRadio;
  Label modeLabel;
}
