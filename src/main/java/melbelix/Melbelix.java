/*
 * Runs an AWT desktop tool for exercising JTAPI: a frame with a tabbed palette of JTAPI object
 * names, an object tree and a read-only trace area, plus File, Tools and Help menus. Events arrive
 * through the old AWT handleEvent model. Menu items go to handleMenuEvent, and list selections go
 * to paletteList_ListSelect, which opens dialogs or writes hints to the trace. State shared across
 * these paths lives in static fields: the trace area, the last directory and file names, the open
 * log stream and the remove-manually flag. The static initializer installs DiagSignalHandler for
 * INT and TERM, and the same cleanup runs on Exit and on window close, dropping active calls and
 * shutting down in-service providers before the process exits.
 */
package melbelix;

import java.awt.BorderLayout;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

import javax.telephony.Call;
import javax.telephony.Provider;
import javax.telephony.callcontrol.CallControlCall;

import mlsoft.mct.MlResources;
import mlsoft.mct.MlTabPanel;
import mlsoft.mct.MlTree;

import sun.misc.Signal;
import sun.misc.SignalHandler;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.Label3D;
import symantec.itools.awt.TabPanel;
import symantec.itools.awt.shape.HorizontalLine;

/**
 * Uses absolute positioning throughout: the constructor sets initial bounds and paint recomputes
 * sizes from the frame size, and the only layout manager set here is the BorderLayout of panel2a.
 */
public class Melbelix extends Frame
{
	private static final long serialVersionUID = 1L;

	public static final boolean DEBUG = false;

	public static Object syncObject = new Object();

	static {
		// Installed once when the class loads, before any frame exists; each install keeps the
		// handler that was in place so DiagSignalHandler.handle can chain to it.
		DiagSignalHandler.install("INT");
		DiagSignalHandler.install("TERM");
	}

	HorizontalLine horizontalLine;
	TabPanel tabPanel1;
	List telephonyList;
	List callcenterList;
	List callcontrolList;
	List capabilitiesList;
	List phoneList;
        List mediaList;
        List privatedataList;
	Panel mainPanel;
	Panel panel1;
	Panel panel2;
        Panel panel2a;

	Panel panel3;
	BorderPanel borderPanel1;
	BorderPanel borderPanel2;
	BorderPanel borderPanel3;
        private MenuItem m_open;
    private MenuItem m_save;
    private MenuItem m_exit;
    private MenuItem m_restart;
    private MenuItem m_cleanTrace;
    private MenuItem m_help;
    private CheckboxMenuItem m_removeObjectsManually;
    private CheckboxMenuItem m_logToFile;

        MlTabPanel tabPanel;

	Image dotImage;
	Image winImage;

	MlTree tree;

        Label3D currentButton;
        Label3D wcurrentButton;

        int counter = 0;

        /**
         * Shared by the Open, Save and Log To File dialogs, so whichever dialog was used last sets
         * the starting directory for the next one.
         */
        static String directory = ".";
        /**
         * Default name offered by Open and Save; it is replaced by the dialog's choice, which is
         * null after a cancel.
         */
        static String filename = "javatt.txt";
        /**
         * Default name offered when logging is switched on; a cancelled dialog leaves it null.
         */
        static String logFile = "jtapilog.txt";
        static String lastDevice;
        /**
         * Mirrors the Remove Objects Manually checkbox; createMenu sets it true and the Tools
         * handler copies the checkbox state on each toggle.
         */
        static boolean removeManually;

        /**
         * The open log stream, kept in a field so closeLogFile can close it when logging is turned
         * off or on exit; null when no log is open.
         */
        static FileOutputStream fileOutputStream;
        /**
         * The single trace area that the dialogs, the parser and the observers are handed;
         * assigned in the constructor.
         */
        static MyTextArea mainTrace;
        static boolean expands[] = new boolean[] {true, true, true, false, false, false, true, false, false, true};
	/**
	 * Holds the [Login] section loaded by readPreferences; null until a preferences file is given.
	 */
	static MyHashtable data;

    /**
     * Every List in the tab panel sends LIST_SELECT here. Dispatch goes purely by item text, so the same name on different tabs opens the same dialog. Items with no
     * branch, such as the capabilities, phone and media entries, PrivateData and RouteCallback, do
     * nothing when selected.
     */
    private void paletteList_ListSelect(Event event)
    {
    	List sender = (List)event.target;

    	// A cascade of string comparisons where the first match wins; derived names share their
    	// base branch, so Provider and CallCenterProvider both open a ProviderDialog.
    	if (sender.getSelectedItem().equals("JtapiPeer"))
        {
        	JtapiPeerDialog jtapiPeerDialog = new JtapiPeerDialog(this, true, mainTrace);
            jtapiPeerDialog.setVisible(true);
        }
        else if (sender.getSelectedItem().equals("Provider") ||
                 sender.getSelectedItem().equals("CallCenterProvider"))
        {
            ProviderDialog providerDialog = 
                new ProviderDialog(this, true, null, mainTrace);
            providerDialog.setVisible(true);
        }
        else if (sender.getSelectedItem().equals("Address") ||
                 sender.getSelectedItem().equals("CallControlAddress") ||
                 sender.getSelectedItem().equals("RouteAddress") ||
     		     sender.getSelectedItem().equals("CallCenterAddress") ||
                 sender.getSelectedItem().equals("ACDManagerAddress") ||
                 sender.getSelectedItem().equals("ACDAddress"))
        {
            AddressDialog addressDialog = new AddressDialog(this, true, mainTrace);
            addressDialog.setVisible(true);
        }
        else if (sender.getSelectedItem().equals("Terminal") ||
                 sender.getSelectedItem().equals("CallControlTerminal") ||
                 sender.getSelectedItem().equals("AgentTerminal"))
        {
        	TerminalDialog terminalDialog = new TerminalDialog(this, true, mainTrace);
            terminalDialog.setVisible(true);
        } 
        else if (sender.getSelectedItem().equals("Call") ||
                 sender.getSelectedItem().equals("CallControlCall") ||
                 sender.getSelectedItem().equals("CallCenterCall"))
        {                 
            CallDialog callDialog = new CallDialog(this, true, mainTrace);
            callDialog.setVisible(true);
        } 
        else if (sender.getSelectedItem().equals("CallObserver") ||
                 sender.getSelectedItem().equals("CallControlCallObserver") ||
                 sender.getSelectedItem().equals("CallCenterCallObserver"))
        {
                 // The observer branches open no dialog and create nothing; they only write a note
                 // to the trace.
                 mainTrace.appendText("CallObserver [MyCallObserver] has been created by default.\n\n");
        } 
        else if (sender.getSelectedItem().equals("AddressObserver") ||
                 sender.getSelectedItem().equals("CallControlAddressObserver") ||
                 sender.getSelectedItem().equals("ACDAddressObserver"))
        {
                 mainTrace.appendText("AddressObserver [MyAddressObserver] has been created by default.\n\n");
        } 
        else if (sender.getSelectedItem().equals("TerminalObserver") ||
                 sender.getSelectedItem().equals("CallControlTerminalObserver") ||
                 sender.getSelectedItem().equals("AgentTerminalObserver"))
        {
                 mainTrace.appendText("TerminalObserver [MyTerminalObserver] has been created by default.\n\n");
        } 
        else if (sender.getSelectedItem().equals("ProviderObserver"))
        {
                 mainTrace.appendText("ProviderObserver [MyProviderObserver] has been created by default.\n\n");
        } 
        else if (sender.getSelectedItem().equals("CallControlForwarding"))
        {
        	CCFwdDialog ccFwdDialog = new CCFwdDialog(this, true, mainTrace);
            ccFwdDialog.setVisible(true);   
        } 
        else if (sender.getSelectedItem().equals("CallCenterTrunk"))
        {
            mainTrace.appendText("Connect a call that uses a trunk to create CallCenterTrunk objects.\n\n");
        } 
        else if (sender.getSelectedItem().equals("Connection") ||
                 sender.getSelectedItem().equals("CallControlConnection") ||
     		     sender.getSelectedItem().equals("ACDManagerConnection") ||
                 sender.getSelectedItem().equals("ACDConnection"))
        {   
                 // Connection, TerminalConnection and Agent entries likewise only print how such
                 // objects come into being.
                 mainTrace.appendText("Connection objects are created when a link exists between an Address and a Call.\n\n");
        } 
        else if (sender.getSelectedItem().equals("TerminalConnection") ||
     		     sender.getSelectedItem().equals("CallControlTerminalConnection"))
        {   
                 mainTrace.appendText("TerminalConnection objects are created when a link exists between a Terminal and a Call.\n\n");
        } 
        else if (sender.getSelectedItem().equals("Agent"))
	    {
            mainTrace.appendText("Use the AgentTerminal.addAgent() method to create Agent objects.\n\n");
        } 
        else if (sender.getSelectedItem().equals("UserToUserInfo"))
        {
            UUIDialog uuiDialog = new UUIDialog(this, true, mainTrace);
            uuiDialog.setVisible(true);   
        } 
        else if (sender.getSelectedItem().equals("Q931UserToUserInfo"))
        {
            Q931UUIDialog q931UuiDialog = new Q931UUIDialog(this, true, mainTrace);
            q931UuiDialog.setVisible(true);   
        } 	
    }

    /**
    * Create Menu
     */
    private void createMenu()
    {
        // Each item field is assigned inline as it is added, so handleMenuEvent can identify the
        // clicked item by reference equality.
        MenuBar menuBar = new MenuBar();

        Menu menuFile = new Menu("File");
        menuFile.add(m_open = new MenuItem("Open..."));
        menuFile.add(m_save = new MenuItem("Save..."));
        menuFile.addSeparator();
        menuFile.add(m_exit = new MenuItem("Exit"));

        Menu menuTools = new Menu("Tools");
        menuTools.add(m_cleanTrace = new MenuItem("Clean-up Trace Area"));
        menuTools.add(m_logToFile = new CheckboxMenuItem("Log To File..."));
        // Add any new tools here

        // Put these last
        menuTools.add(m_removeObjectsManually =
            new CheckboxMenuItem("Remove Objects Manually"));
        menuTools.add(m_restart = new MenuItem("Restart Session"));

        Menu menuHelp = new Menu("Help");
        menuHelp.add(m_help = new MenuItem("About Melbelix"));

	// This will cause problems if a change is made to the checkbox
	// default state in the Tools toolbar.
	m_removeObjectsManually.setState(true);
	// Kept in step with the checkbox by hand, because handleMenuEvent only updates removeManually
	// when the item is toggled.
	removeManually = true;

        menuBar.add(menuFile);
        menuBar.add(menuTools);
        menuBar.add(menuHelp);
        setMenuBar(menuBar);
    }


    	/**
    	 * Builds the components in a fixed order: menu, nested panels, tab panel, the seven
    	 * palette lists, the object tree, then the trace area, and last the observers, which
    	 * receive the trace and so must come after it.
    	 */
    	public Melbelix()
    {
        setTitle("JTAPI Exerciser");
        addWindowListener(new HandleWinClose(this));
        // With a null layout, every child is placed by setBounds here and resized later in paint.
        setLayout(null);
        setVisible(false);
        setSize(576,602);
        setBackground(Color.lightGray);

        createMenu();

        try {
            mainPanel = new Panel();
            mainPanel.setLayout(null);
            mainPanel.setBounds(0, 20, 576, 586);
            mainPanel.setBackground(Color.lightGray);
            mainPanel.setVisible(true);
            add(mainPanel);

            panel1 = new Panel();
            panel1.setLayout(null);
            panel1.setBounds(2, 10, 286, 235);
            panel1.setBackground(Color.lightGray);
            mainPanel.add(panel1);
            panel1.setFont(new Font("Helvetica", Font.PLAIN, 11));

            borderPanel1 = new BorderPanel();
            borderPanel1.setLayout(null);
            borderPanel1.setBounds(5, 15, 282, 225);
            borderPanel1.setFont(new Font("Helvetica", Font.PLAIN, 11));
            borderPanel1.setBackground(Color.lightGray);
            panel1.add(borderPanel1);
            borderPanel1.setLabel("JTAPI Object Palette");
            borderPanel1.setAlignStyle(0);
            borderPanel1.setBevelStyle(0);

            panel2 = new Panel();
            panel2.setLayout(null);
            panel2.setBounds(287, 10, 286, 235);
            panel2.setBackground(Color.lightGray);
            mainPanel.add(panel2);
            panel2.setFont(new Font("Helvetica", Font.PLAIN, 11));

            borderPanel2 = new BorderPanel();
            borderPanel2.setLayout(null);
            borderPanel2.setBounds(2, 15, 277, 225);
            borderPanel2.setFont(new Font("Helvetica", Font.PLAIN, 11));
            borderPanel2.setBackground(Color.lightGray);
            panel2.add(borderPanel2);
            borderPanel2.setLabel("Object Tree");
            borderPanel2.setAlignStyle(0);
            borderPanel2.setBevelStyle(0);

            panel2a = new Panel();
            panel2a.setLayout(null);
            panel2a.setBounds(5, 4, 240, 175);
            panel2a.setBackground(Color.lightGray);
            borderPanel2.add(panel2a);
            panel2a.setFont(new Font("Helvetica", Font.PLAIN, 11));

            panel3 = new Panel();
            panel3.setLayout(null);
            panel3.setBounds(2, 248, 571, 315);
            panel3.setBackground(Color.lightGray);
            mainPanel.add(panel3);

            borderPanel3 = new BorderPanel();
            borderPanel3.setLayout(null);
            borderPanel3.setBounds(5, 3, 564, 315);
            borderPanel3.setFont(new Font("Helvetica", Font.PLAIN, 11));
            borderPanel3.setBackground(Color.lightGray);
            panel3.add(borderPanel3);
            borderPanel3.setLabel("Trace Area");
            borderPanel3.setAlignStyle(0);
            borderPanel3.setBevelStyle(0);

			tabPanel = new MlTabPanel();
			tabPanel.setValue("tabPlacement", 2);
 			tabPanel.setValue("tabFont", new Font("Helvetica", Font.PLAIN, 10));
			tabPanel.setBounds(5, 4, 245, 180);
			borderPanel1.add(tabPanel);

        } catch (PropertyVetoException e) {}

        telephonyList = new List(0,false);
        telephonyList.add("Address");
        telephonyList.add("AddressObserver");
        telephonyList.add("Call");
        telephonyList.add("CallObserver");
        telephonyList.add("Connection");
        telephonyList.add("JtapiPeer");
        telephonyList.add("Provider");
        telephonyList.add("ProviderObserver");
        telephonyList.add("Terminal");
        telephonyList.add("TerminalConnection");
        telephonyList.add("TerminalObserver");
        telephonyList.setFont(new Font("Helvetica", Font.PLAIN, 11));
        telephonyList.setBackground(Color.white);

        callcenterList = new List(0,false);
        callcenterList.add("ACDAddress");
        callcenterList.add("ACDAddressObserver");
        callcenterList.add("ACDConnection");
        callcenterList.add("ACDManagerAddress");
        callcenterList.add("ACDManagerConnection");
        callcenterList.add("Agent");
        callcenterList.add("AgentTerminal");
        callcenterList.add("AgentTerminalObserver");
        callcenterList.add("CallCenterAddress");
        callcenterList.add("CallCenterCall");
        callcenterList.add("CallCenterCallObserver");
        callcenterList.add("CallCenterProvider");
        callcenterList.add("CallCenterTrunk");
        callcenterList.add("RouteAddress");
        callcenterList.add("RouteCallback");
        callcenterList.add("RouteSession");
        callcenterList.setFont(new Font("Helvetica", Font.PLAIN, 11));
        callcenterList.setBackground(Color.white);

        callcontrolList = new List(0,false);
        callcontrolList.add("CallControlAddress");
        callcontrolList.add("CallControlAddressObserver");
        callcontrolList.add("CallControlCall");
        callcontrolList.add("CallControlCallObserver");
        callcontrolList.add("CallControlConnection");
        callcontrolList.add("CallControlTerminal");
        callcontrolList.add("CallControlTerminalConnection");
        callcontrolList.add("CallControlTerminalObserver");
        callcontrolList.add("CallControlForwarding");
        callcontrolList.setFont(new Font("Helvetica", Font.PLAIN, 11));
        callcontrolList.setBackground(Color.white);

        capabilitiesList = new List(0,false);
        capabilitiesList.add("AddressCapabilities");
        capabilitiesList.add("CallCapabilities");
        capabilitiesList.add("ConnectionCapabilities");
        capabilitiesList.add("ProviderCapabilities");
        capabilitiesList.add("TerminalCapabilities");
        capabilitiesList.add("TerminalConnectionCapabilities");
        capabilitiesList.setFont(new Font("Helvetica", Font.PLAIN, 11));
        capabilitiesList.setBackground(Color.white);

        phoneList = new List(0,false);
        phoneList.add("Component");
        phoneList.add("ComponentGroup");
        phoneList.add("PhoneButton");
        phoneList.add("PhoneDisplay");
        phoneList.add("PhoneGraphics");
        phoneList.add("PhoneHooks");
        phoneList.add("PhoneLamp");
        phoneList.add("PhoneMicrophone");
        phoneList.add("PhoneRinger");
        phoneList.add("PhoneSpeakerphone");
        phoneList.add("PhoneTerminal");
        phoneList.add("PhoneTerminalObserver");
        phoneList.setFont(new Font("Helvetica", Font.PLAIN, 11));
        phoneList.setBackground(Color.white);

        mediaList = new List(0,false);
        mediaList.add("MediaCallObserver");
        mediaList.add("MediaTerminalConnection");
        mediaList.setFont(new Font("Helvetica", Font.PLAIN, 11));
        mediaList.setBackground(Color.white);

        privatedataList = new List(0,false);
        privatedataList.add("PrivateData");
        privatedataList.add("UserToUserInfo");
        privatedataList.add("Q931UserToUserInfo");
        privatedataList.setFont(new Font("Helvetica", Font.PLAIN, 11));
        privatedataList.setBackground(Color.white);

            // Tabs appear in the order of these calls, not in the order the lists were built
            // above.
            addTab("Telephony", telephonyList);
            addTab("Call-control", callcontrolList);
            addTab("Call-center", callcenterList);
            addTab("Media", mediaList);
            addTab("Phone", phoneList);
            addTab("Private-data", privatedataList);
            addTab("Capabilities", capabilitiesList);

		// panel2a was created with a null layout; switching to BorderLayout lets the tree fill it
		// as the Center child.
		panel2a.setLayout(new BorderLayout());
		MlResources resources = new MlResources();
		tree = new MlTree();
		tree.setValues(resources);

		new TreeHandler(tree);
		panel2a.add("Center", tree);

		// mainTrace is static and is first assigned here. readPreferences and the other static
		// users need a Melbelix to have been built first.
		mainTrace = new MyTextArea(true);
		mainTrace.setEditable(false);
		mainTrace.setBounds(5, 5, 530, 270);
		mainTrace.setBackground(Color.white);
		borderPanel3.add(mainTrace);

		// Needs mainTrace to exist, so it runs last; Restart Session calls it again after clearing
		// the database.
		JtapiObject.createObservers(this, mainTrace);
    }

    /**
     * Save writes whatever Database.dumpTreeVector prints to the given stream; the caller opens
     * and closes it.
     */
    private void writeData(PrintStream o)
    {
            Database.dumpTreeVector(o);
    }


    /**
    * Menu Event Handler
    */
    private void handleMenuEvent(MenuItem target)
    {
        FileInputStream inputStream = null;
        BufferedReader in = null;
        PrintStream out = null;

        // ===================================================================
        // File Menu
        // ===================================================================

        if (target == m_open)
        {
                FileDialog fileDialog = new FileDialog(this, null, FileDialog.LOAD);
                fileDialog.setDirectory(directory);
                fileDialog.setFile(filename);
                fileDialog.setVisible(true);

                // The chosen name and directory replace the static defaults even on cancel, when
                // getFile returns null.
                filename = fileDialog.getFile();
                directory = fileDialog.getDirectory();

                if (filename != null) {
                        try{
                                inputStream = new FileInputStream(directory + filename);
                        } catch (FileNotFoundException e){
                                mainTrace.appendText("Melbelix.handleMenuEvent: caught FileNotFoundException\n");
                        }

                        if (inputStream != null)
                                in = new BufferedReader(new InputStreamReader(inputStream));
                        new Parser(in, mainTrace, this).parseData();
                }
        } // end open


        if (target == m_save)
        {
                FileDialog fileDialog = new FileDialog(this, null, FileDialog.SAVE);
                fileDialog.setDirectory(directory);
                fileDialog.setFile(filename);
                fileDialog.setVisible(true);

                filename = fileDialog.getFile();
                directory = fileDialog.getDirectory();

                if (filename != null) {
                        try {
                                // The write sits in finally so it runs whenever the stream was
                                // opened; when the FileOutputStream constructor throws, out stays
                                // null and nothing is written.
                                out = new PrintStream(new FileOutputStream(directory + filename));
                        } catch (IOException e){
                                mainTrace.appendText("Melbelix.handleMenuEvent: caught IOException\n");
                        } finally {
                                if (out != null) {
                                        writeData(out);
                                        out.close();
                                }
                        }
                }
        } // end save

        // ===================================================================
        // Tools Menu
        // ===================================================================

        if (target == m_logToFile)
        {
                // AWT has already flipped the checkbox when this event arrives, so getState gives
                // the new state: true means the user just turned logging on.
                if (m_logToFile.getState()) {
                        FileDialog fileDialog = new FileDialog(this, null, FileDialog.SAVE);
                        fileDialog.setDirectory(directory);
                        fileDialog.setFile(logFile);
                        fileDialog.setVisible(true);
    
                        logFile= fileDialog.getFile();
                        directory = fileDialog.getDirectory();
    
			// A cancelled dialog leaves logFile null, so the checkbox is set back off to match.
			if (logFile != null) {
				try {
					fileOutputStream = new FileOutputStream(directory + logFile);
				} catch (IOException e){
					mainTrace.appendText("Melbelix.handleMenuEvent: caught IOException\n");
				} finally {
					// The trace starts copying to a file only once a stream is actually open.
					if (fileOutputStream != null)
					mainTrace.enableFileLogging(fileOutputStream);
				}
			} else
				m_logToFile.setState(false);
                } else {
                        // log not needed
                        mainTrace.disableFileLogging();

                        // The trace is detached first and the stream closed after, so the trace
                        // never writes to a closed stream.
                        if (fileOutputStream != null)
                                closeLogFile();
                }

        } // end log to file


        // Order matters: old objects are destroyed before the new observers are made, so the fresh
        // observers are not removed along with the rest.
        if (target == m_restart)
        {
            // destroy old objects from previous session
            Database.destroyAllObjects();
            // create new observers for the new session
            JtapiObject.createObservers(this, mainTrace);	
        } // end restart


        if (target == m_cleanTrace)
        {
                mainTrace.setText("");
        } // end clean trace

        if (target == m_removeObjectsManually) {
		removeManually = m_removeObjectsManually.getState();
        } // end remove objects manually

        // ===================================================================
        // Help Menu
        // ===================================================================

        if (target == m_help)
        {
                AboutDialog aboutDialog = new AboutDialog(this, "About Melbelix", true);
                aboutDialog.setVisible(true);
        } // end help

        // ===================================================================
        // Exit
        // ===================================================================

        if (target == m_exit)
        {
                // The log is closed before shutdown, because shutdown ends in System.exit and
                // nothing after it runs.
                closeLogFile();

                shutdown();
        } // end exit

        // ===================================================================
        // End of Menu Processing
        // ===================================================================

    } // end handleMenuEvent

    /**
    * Shutdown all active JTAPI interfaces and exit application.
    */
    private void shutdown()
    {
        // now, really exit
        // cleanup connections and objects
        new DiagSignalHandler().handle(null);
        // handle(null) on a fresh handler usually exits by itself: its oldHandler is null, which
        // is neither SIG_DFL nor SIG_IGN, so it reaches System.exit(0) after the cleanup; this
        // call covers the case where handle returns.
        System.exit(0);
    } // end shutdown

    /**
    * Close open log file. Used when file logging is turned off or
    * on exit.
    */
    private void closeLogFile()
    {
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                System.out.println("Melbelix.closeLogFile(): caught IOException\n");
            }

            // Clearing the field makes a second call a no-op, which matters because Exit calls
            // this whether or not logging was on.
            fileOutputStream = null;
        }
    }

/**
 * Uses the AWT 1.0 event model. MenuItem targets go to handleMenuEvent, window close goes to
 * shutdown, list selection goes to the palette, and every other event goes straight to the
 * superclass. Handled events also pass on to super.handleEvent, and its result is returned.
 */
public boolean handleEvent(Event event)
	{
		if (event.target instanceof MenuItem) {
			handleMenuEvent((MenuItem)event.target);
		} else {
			switch(event.id) {
			case Event.WINDOW_DESTROY:
				// shutdown ends the process, so the break is not reached.
				shutdown();
				break;

			case Event.LIST_SELECT:
				paletteList_ListSelect(event);
				break;

			default:
				return super.handleEvent(event);
			}
		}

		return super.handleEvent(event);
	}


/**
 * validate and repaint run after each add so the tab strip shows the new tab without waiting for a
 * resize.
 */
void addTab(String title, Component comp)
	{
		tabPanel.add(title, comp);
		tabPanel.validate();
		tabPanel.repaint();
	}


/**
 * Takes no Graphics, so it does not override AWT's update(Graphics); it is a plain repaint
 * request.
 */
public void update ( )
	{
		repaint();
		}

	/**
	 * Draws nothing itself; it fits the panels to the current frame size on each paint. With the
	 * default 576x602 frame: w=576, h=598, w1=286, h1=(int)239.2=239, borders 282x230, tab panel
	 * 245x181, panel2 at x=287; trace panel w2=571, h2=(int)322.92=322 at y=253, border 564x317,
	 * trace 530x271.
	 */
	public void paint(Graphics g)
	{
		int w = this.getSize().width;
		int h = this.getSize().height - 4;

		mainPanel.setSize(w,h);
		// The two top panels share the width less 4 pixels; the top row gets 40% of the height and
		// the trace 54%, leaving the rest for gaps.
		int w1 = (w - 4)/2;
		int h1 = (int)(h*.4);
		panel1.setSize(w1,h1);

		int w1a = w1 - 4;
		int h1a = h1 - 9;
		borderPanel1.setSize(w1a, h1a);

		int tw = w1a - 37;
		int th = h1a - 49;
		tabPanel.setBounds(5, 5, tw, th);

		panel2.setBounds(w1+1,10,w1,h1);

		borderPanel2.setSize(w1a - 1, h1a);

		panel2a.setSize(w1a - 34,h1a - 46);

//Trace Window
		int w2 = w - 5;
		int h2 = (int)(h*.54);
		panel3.setBounds(2,h1 + 14,w2,h2);

		int w2a = w2 - 7;
		int h2a = h2 - 5;
		borderPanel3.setSize(w2a,h2a);

		mainTrace.setSize(w2a - 34,h2a - 46);

	}


	/**
	 * Only the [Login] section of the file is read; the result replaces data and is passed to
	 * Database, so a second call overwrites the first.
	 */
	public static void readPreferences(String fname)
	{
		Preferences settings = new Preferences(mainTrace);
		data = settings.getData(fname, "[Login]");
		Database.setPreferences(data);
	}


	/**
	 * Each time the frame is shown it is moved to 50,50, so hiding and showing it resets any
	 * position the user chose.
	 */
	public void setVisible(boolean b)
	{
		if (b)
			setLocation(50, 50);
		super.setVisible(b);
	}


	/**
	 * With no argument, no preferences are loaded and data stays null.
	 */
	public static void main(String args[])
	{
		Frame f = new Melbelix();
		f.setVisible(true);
		if (args.length >= 1)
			readPreferences(args[0]);
	}

	/**
	 * Cleans up live JTAPI objects held by Database: it drops active calls, shuts down in-service
	 * providers, then passes the signal on. It is used both as a real signal handler and directly
	 * by shutdown with a null signal.
	 */
	public static class DiagSignalHandler implements SignalHandler {

	/**
	 * The handler in place before this one, as returned by Signal.handle; null for instances made
	 * with new outside install.
	 */
	private SignalHandler oldHandler;

	// Static method to install the signal handler
	public static DiagSignalHandler install(String signalName) {
		Signal diagSignal = new Signal(signalName);
		DiagSignalHandler diagHandler = new DiagSignalHandler();
		// Signal.handle swaps this handler in and returns the previous one, which is kept for
		// chaining.
		diagHandler.oldHandler = Signal.handle(diagSignal, diagHandler);
		return diagHandler;
	}

	// Signal handler method
	public void handle(Signal sig) {
		String[] names;
 	    Call call;
        Provider provider;

		// A null name array means nothing of that kind is registered, and the loop is skipped.
		names = Database.getCallNames();
		if (names != null) {
			for (String name: names) {
				call = Database.getCall(name);
				try {
          			// Only ACTIVE calls are dropped, through the call-control interface; any
          			// failure, including a failed cast, is printed and the loop moves on to the
          			// next call.
          			if (call.getState() == Call.ACTIVE)
              			((CallControlCall)call).drop();
            	} catch (Exception e) { e.printStackTrace(); }
			}
		}
	
		// Providers are shut down after the calls are dropped, so each drop is made while its
		// provider is still in service.
		names = Database.getProviderNames();
	
		if (names != null) {
    		for (String name: names) {
				provider = Database.getProvider(name);
		
				try {
					if (provider.getState() == Provider.IN_SERVICE)
  						provider.shutdown();
				} catch (Exception e) { e.printStackTrace(); }
			}
		}


		// Chain back to previous handler, if one exists
		if (oldHandler != SIG_DFL && oldHandler != SIG_IGN) {
			// A null oldHandler, as with shutdown's fresh instance, leaves nothing to chain to, so
			// the process exits here.
			if (oldHandler != null)
				oldHandler.handle(sig);
			else
				System.exit(0);
		}
	}
}
}
