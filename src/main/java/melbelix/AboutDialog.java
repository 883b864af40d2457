package melbelix;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;

public class AboutDialog extends Dialog {

  /**
   * Reached only through SymWindow, and only when the event source is this dialog; hiding without
   * dispose keeps the peer and controls for reuse.
   */
  void AboutDialog_WindowClosing(WindowEvent event) {
    // Hide About Dialog Box
    setVisible(false);
  }

  //{{DECLARE_CONTROLS
  symantec.itools.multimedia.ScrollingText scrollingText1 = new symantec.itools.multimedia.ScrollingText();
  Label lucentLbl = new Label();
  Label versionLbl = new Label();
  Label nameLbl = new Label();
  //}}

  void okButton_Clicked(ActionEvent event) {
    setVisible(false);
  }

  /**
   * The modal argument is accepted but the dialog is always built non-modal; no controls exist
   * yet, because they are added later in addNotify.
   */
  public AboutDialog(Frame parent, boolean modal) {
    super(parent, false);
  }

  public AboutDialog(Frame parent, String title, boolean modal) {
    this(parent, modal);
    setTitle(title);
  }

  /**
   * Controls are laid out here rather than in the constructor, after super.addNotify() has created
   * the native peer; the layout is null, so every control needs explicit bounds.
   */
  public void addNotify() {
    super.addNotify();

    //{{INIT_CONTROLS
    setLayout(null);
    setFont(new Font("Helvetica", Font.BOLD, 11));
    setSize(245, 113);
    // This calls the overridden setVisible, which reads getParent().getBounds(), so the dialog
    // must have a parent by the time addNotify runs.
    setVisible(false);
    // Each ScrollingText setter may throw PropertyVetoException; a vetoed setting is ignored and
    // the default stays in place.
    try {
      scrollingText1.setScrollUnit(5);
    } catch (PropertyVetoException e) {
    }
    try {
      String[] messages = new String[1];
      messages[0] = "by Pat Sample";
      scrollingText1.setMessageList(messages);
    } catch (PropertyVetoException e) {
    }
    try {
      scrollingText1.setScrollInterval(250);
    } catch (PropertyVetoException e) {
    }
    add(scrollingText1);
    scrollingText1.setForeground(Color.gray);
    scrollingText1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    scrollingText1.setBounds(136, 63, 92, 23);
    // The credit line starts hidden and appears only after lucentLbl_MouseClicked toggles it.
    scrollingText1.setVisible(false);
    lucentLbl.setText("Copyright (C) 2006-2008 Example Corp.");
    add(lucentLbl);
    lucentLbl.setFont(new Font("SansSerif", Font.PLAIN, 10));
    lucentLbl.setBounds(10, 93, 224, 21);
    versionLbl.setText("Version 7.0.0.64");
    add(versionLbl);
    versionLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
    versionLbl.setBounds(15, 56, 224, 21);
    nameLbl.setText("JTAPI Exerciser Application");
    add(nameLbl);
    nameLbl.setFont(new Font("SansSerif", Font.PLAIN, 12));
    nameLbl.setBounds(15, 36, 224, 21);
    setTitle("About Melbelix");
    //}}

    //{{REGISTER_LISTENERS
    this.addWindowListener(new SymWindow());
    // One listener instance is shared by the dialog and all four controls, so SymMouse must
    // compare the event source to tell a label click from any other click.
    SymMouse mouse = new SymMouse();
    this.addMouseListener(mouse);
    this.addKeyListener(new SymKey());
    scrollingText1.addMouseListener(mouse);
    lucentLbl.addMouseListener(mouse);
    nameLbl.addMouseListener(mouse);
    versionLbl.addMouseListener(mouse);
    //}}
  }

  /**
   * Recentres before every show or hide using integer division; for example, a parent at (0,0)
   * sized 800x600 and this 245x113 dialog give (800-245)/2 = 277 and (600-113)/2 = 243.
   */
  public void setVisible(boolean b) {
    // Center in parent Frame
    Rectangle rFrame = getParent().getBounds();
    Rectangle rSelf = this.getBounds();
    setLocation(rFrame.x + (rFrame.width - rSelf.width) / 2,
        rFrame.y + (rFrame.height - rSelf.height) / 2);
    super.setVisible(b);
  }

  /**
   * Any key press on the dialog closes it for good; dispose releases the peer, and a later show
   * would go through addNotify again.
   */
  void AboutDialog_KeyPressed(KeyEvent event) {
    setVisible(false);
    dispose();
  }

  void AboutDialog_MouseClicked(MouseEvent event) {
    setVisible(false);
    dispose();
  }

  void scrollingText1_mouseClicked(MouseEvent event) {
    setVisible(false);
    dispose();
  }

  class SymKey extends KeyAdapter {
    public void keyPressed(KeyEvent event) {
      Object object = event.getSource();
      if (object == AboutDialog.this)
        AboutDialog_KeyPressed(event);
    }
  }

  class Action implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();

    }
  }

  class SymWindow extends WindowAdapter {
    public void windowClosing(WindowEvent event) {
      Object object = event.getSource();
      if (object == AboutDialog.this)
        AboutDialog_WindowClosing(event);
    }
  }

  class SymMouse extends MouseAdapter {
    public void mouseClicked(MouseEvent event) {
      Object object = event.getSource();
      if (object == lucentLbl)
        lucentLbl_MouseClicked(event);
      else
        AboutDialog_MouseClicked(event);
    }
  }

  // Toggles the scrolling credits
  void lucentLbl_MouseClicked(MouseEvent event) {
    scrollingText1.setVisible(!scrollingText1.isVisible());
  }
}
