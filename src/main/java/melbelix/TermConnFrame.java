/*
 * Gives one JTAPI terminal connection its own window, whose menus call that object's methods and
 * write each request and its result, or a caught exception, to the inherited trace area.
 * createMenus builds submenus only for the interfaces the object implements. handleEvent passes
 * menu clicks to handleMenuEvent, which matches the clicked item by identity and either calls a
 * static helper with the connection, its name and the trace area, or opens a modal dialog. The
 * static helpers use no frame state, so other code can call them directly; five of them read their
 * arguments from a MyHashtable. Connections and terminals that queries return are shown under
 * their Database names.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentTerminalConnection;
import com.avaya.jtapi.tsapi.LucentV5TerminalConnection;
import com.avaya.jtapi.tsapi.LucentV5TerminalConnectionEx;
import com.avaya.jtapi.tsapi.TsapiInvalidArgumentException;
import com.avaya.jtapi.tsapi.TsapiPlatformException;
import com.avaya.jtapi.tsapi.UserToUserInfo;

import java.awt.Event;
import java.awt.Menu;
import java.awt.MenuItem;

import javax.telephony.Connection;
import javax.telephony.InvalidStateException;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.PlatformException;
import javax.telephony.PrivilegeViolationException;
import javax.telephony.ResourceUnavailableException;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcontrol.CallControlTerminalConnection;
import javax.telephony.callcontrol.capabilities.CallControlTerminalConnectionCapabilities;
import javax.telephony.capabilities.TerminalConnectionCapabilities;
import javax.telephony.media.MediaTerminalConnection;
import javax.telephony.media.capabilities.MediaTerminalConnectionCapabilities;

public class TermConnFrame extends ObjectFrame
{
	//Instance variables
	private TerminalConnection termConn;
    /**
     * Display name passed to the constructor; every trace line uses it as the object's label, and
     * the destroy branch passes it to Database.destroyObject.
     */
    private String name;

	//Method items
	private MenuItem m_answer;
	/**
	 * handleMenuEvent compares these fields to the clicked item by reference. Items for interfaces
	 * the object does not implement are never created and stay null, so no click can match them.
	 */
	private MenuItem m_getConnection;
	private MenuItem m_getState;
	private MenuItem m_getTerminal;
	private MenuItem m_getCapabilities;

	//CallControl items
	private MenuItem m_getCallControlState;
	/**
	 * Created only when the object is a CallControlTerminalConnection, which is why
	 * handleMenuEvent can cast termConn when one of these items is clicked.
	 */
	private MenuItem m_hold;
	private MenuItem m_join;
	private MenuItem m_leave;
	private MenuItem m_unhold;
	
	//Lucent items
	private MenuItem m_leave2;
	/**
	 * The two DTMF items lead to different dialogs: this one belongs to the
	 * MediaTerminalConnection submenu, and m_generateDtmf2 belongs to the
	 * LucentV5TerminalConnectionEx submenu with its tone and pause durations.
	 */
	private MenuItem m_generateDtmf;
	private MenuItem m_listenHold;
	private MenuItem m_listenUnhold;
	private MenuItem m_generateDtmf2;
	
	// The submenus go into the inherited methodsMenu field, not into the menu argument
	public void createMenus(Menu menu, Object obj)
	{
		// The TerminalConnection submenu is added for every object, matching the constructor's
		// unconditional cast of obj to TerminalConnection.
		Menu m = new Menu("TerminalConnection");
		m.add(m_answer = new MenuItem("answer()"));
		m.add(m_getConnection = new MenuItem("getConnection()"));
		m.add(m_getState = new MenuItem("getState()"));
		m.add(m_getTerminal = new MenuItem("getTerminal()"));
		m.add(m_getCapabilities = new MenuItem("getCapabilities()"));
		methodsMenu.add(m);
		
		// Each later check is independent of the others, so an object that implements several
		// interfaces gets one submenu for each, added in the order written here.
		if (obj instanceof CallControlTerminalConnection) {
			m = new Menu("CallControlTerminalConnection");
			m.add(m_getCallControlState = new MenuItem("getCallControlState()"));
			m.add(m_hold = new MenuItem("hold()"));
			m.add(m_join = new MenuItem("join()"));
			m.add(m_leave = new MenuItem("leave()"));
			m.add(m_unhold = new MenuItem("unhold()"));
			methodsMenu.add(m);
		}
		// The MediaTerminalConnection submenu uses the same LucentTerminalConnection test as the
		// next block, so the two submenus always appear together.
		if (obj instanceof LucentTerminalConnection) {
			m = new Menu("MediaTerminalConnection");
			m.add(m_generateDtmf= new MenuItem("generateDtmf(String)"));
			methodsMenu.add(m);
		}
		if (obj instanceof LucentTerminalConnection) {
			m = new Menu("LucentTerminalConnection");
			m.add(m_leave2 = new MenuItem("leave(short, UserToUserInfo)"));
			methodsMenu.add(m);
		}
		// listenHold and listenUnhold share one submenu; both open the same dialog class, and only
		// the dialog title differs.
		if (obj instanceof LucentV5TerminalConnection) {
			m = new Menu("LucentV5TerminalConnection");
			m.add(m_listenHold = new MenuItem("listenHold(TerminalConnection)"));
			m.add(m_listenUnhold = new MenuItem("listenUnhold(TerminalConnection)"));
			methodsMenu.add(m);
		}
		// Only objects implementing the extended interface get the three-argument DTMF item, which
		// sets tone and pause durations as well as the digits.
		if (obj instanceof LucentV5TerminalConnectionEx) {
			m = new Menu("LucentV5TerminalConnectionEx");
			m.add(m_generateDtmf2 = 
				new MenuItem("generateDtmf(String digits, int toneDuration, int pauseDuration)"));
			methodsMenu.add(m);
		}
	}

	/**
	 * The superclass receives every argument first. The cast then throws ClassCastException for
	 * any obj that is not a TerminalConnection. name is kept here because every handler below
	 * needs it for the trace.
	 */
	public TermConnFrame(String title, String name, Object obj, CellInfo cellInfo) 
	{
		super(title, name, obj, cellInfo);
		this.name = name;
		this.termConn = ((TerminalConnection)obj);
	}

	/**
	 * Menu clicks are handled here first, and the event is then always passed to the superclass,
	 * so its own handling still runs and its return value becomes this method's result.
	 */
	public boolean handleEvent(Event e) 
	{
		if (e.target instanceof MenuItem) {
			handleMenuEvent((MenuItem)e.target);
		}
		return super.handleEvent(e);
	}

	
	/**
	 * The first branch whose item matches runs, and anything unmatched falls through to the
	 * superclass. Direct calls run synchronously on termConn. Dialog branches pass only this
	 * frame, a title, modal true, the name and the trace area, never termConn itself.
	 */
	public void handleMenuEvent(MenuItem item)
	{
		if (item == m_answer) {
			answer(termConn, name, traceObject);
		} else if (item == m_getConnection) {
			getConnection(termConn, name, traceObject);
		} else if (item == m_getState) {
			getState(termConn, name, traceObject);
		} else if (item == m_getTerminal) {
			getTerminal(termConn, name, traceObject);
		} else if (item == m_getCapabilities) {
			getCapabilities(termConn, name, traceObject);

			// CallControlTerminalConnection Objects
		} else if (item == m_getCallControlState) {
			// This cast cannot fail: m_getCallControlState is only non-null when createMenus found
			// obj to be a CallControlTerminalConnection.
			getCallControlState((CallControlTerminalConnection)termConn, name, traceObject);
		} else if (item == m_hold) {
			hold((CallControlTerminalConnection)termConn, name, traceObject);
		} else if (item == m_join) {
			join((CallControlTerminalConnection)termConn, name, traceObject);
		} else if (item == m_leave) {
			leave((CallControlTerminalConnection)termConn, name, traceObject);
		} else if (item == m_unhold) { 
			unhold((CallControlTerminalConnection)termConn, name, traceObject);

			// MediaTerminalConnection Objects
		} else if (item == m_generateDtmf) {
			// The dialog title names the interface method being exercised; the same dialog class
			// is reused for the extended three-argument DTMF call below.
			DTMFDialog dialog =
				new DTMFDialog(this,"MediaTerminalConnection.generateDtmf()",true, name, traceObject);
			dialog.setVisible(true);

			// LucentTerminalConnection Objects
		} else if (item == m_leave2) {
			LeaveUUIDialog dialog = 
				new LeaveUUIDialog(this, "LucentTerminalConnection.leave()", true, name, traceObject);
			dialog.setVisible(true);
			
			// LucentV5TerminalConnection Objects
		} else if (item == m_listenHold) {
			ListenHoldDialog listenHoldDialog = 
				new ListenHoldDialog(this, "LucentV5TerminalConnection.listenHold()",true, name, traceObject);
			listenHoldDialog.setVisible(true);
		} else if (item == m_listenUnhold) {
			// A second ListenHoldDialog is built for unhold; the title string is the only argument
			// that differs from the listenHold branch.
			ListenHoldDialog listenUnholdDialog = 
				new ListenHoldDialog(this, "LucentV5TerminalConnection.listenUnhold()",true, name, traceObject);
			listenUnholdDialog.setVisible(true);

			// LucentV5TerminalConnectionEx Objects
		} else if (item == m_generateDtmf2) {
			DTMFDialog dialog2 =
				new DTMFDialog(this,"LucentV5TerminalConnectionEx.generateDtmf()",true, name, traceObject);
			dialog2.setVisible(true);

			// Generic 
		} else if (item == m_destroy) {
			traceObject.appendText("Destroying object...\n");
			Database.destroyObject(name, termConn, false);
			termConn = null;
			super.handleMenuEvent(item);
			setVisible(false);
			dispose();
		} else {
			super.handleMenuEvent(item);
		}
	}
	
	/**
	 * Writes the request line, calls answer, and writes the void result only if no exception
	 * occurred. Each listed JTAPI exception is caught in its own block and written to the trace
	 * with its message, and its stack trace is printed; nothing is rethrown, so the caller cannot
	 * tell success from failure. PlatformException is a runtime exception in JTAPI and is caught
	 * last; any other runtime exception propagates to the menu handler.
	 */
	public static void answer(TerminalConnection termConn, String termConnName, 
							MyTextArea traceObject) {
		try {
			traceObject.appendText("Request: " + termConnName + ".answer()\n");
			termConn.answer();
			traceObject.appendText("=>" + termConnName + ".answer() " + "returns void\n\n");
		} catch (PrivilegeViolationException ex) {
			traceObject.appendText("TermConnFrame.answer(): caught PrivilegeViolationException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (ResourceUnavailableException ex) {
			traceObject.appendText("TermConnFrame.answer(): caught ResourceUnavailableException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (MethodNotSupportedException ex) {
			traceObject.appendText("TermConnFrame.answer(): caught MethodNotSupportedException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (InvalidStateException ex) {
			traceObject.appendText("TermConnFrame.answer(): caught InvalidStateException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (PlatformException ex) {
			traceObject.appendText("TermConnFrame.answer(): caught PlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}

	/**
	 * No try block here, so any runtime exception from getCapabilities or the can* queries
	 * propagates to the caller. canAnswer is always printed for a non-null result. The
	 * call-control and media blocks are independent, so an object implementing both capability
	 * interfaces prints both groups.
	 */
	public static void getCapabilities(TerminalConnection termConn, String termConnName, 
									MyTextArea traceObject) {
		traceObject.appendText("Request: " + termConnName + ".getCapabilities()\n");
		TerminalConnectionCapabilities cap = termConn.getCapabilities();
		if (cap != null) {
			traceObject.appendText("=>" + termConnName + ".getCapabilities() " + "returned:\n");
			traceObject.appendText("\tcanAnswer()\t" + cap.canAnswer()+"\n\n");
			if (cap instanceof CallControlTerminalConnectionCapabilities) {
				traceObject.appendText("\tCallControlTerminalConnectionCapabilities:\n");
				traceObject.appendText("\tcanHold()\t\t" + ((CallControlTerminalConnectionCapabilities)cap).canHold()+"\n");
				traceObject.appendText("\tcanJoin()\t\t" + ((CallControlTerminalConnectionCapabilities)cap).canJoin()+"\n");
				traceObject.appendText("\tcanLeave()\t" + ((CallControlTerminalConnectionCapabilities)cap).canLeave()+"\n");
				traceObject.appendText("\tcanUnhold()\t" + ((CallControlTerminalConnectionCapabilities)cap).canUnhold()+"\n\n");
			}
			if (cap instanceof MediaTerminalConnectionCapabilities) {
				traceObject.appendText("\tMediaTerminalConnectionCapabilities:\n");
				traceObject.appendText("\tcanUseDefaultSpeaker()\t" + ((MediaTerminalConnectionCapabilities)cap).canUseDefaultSpeaker()+ "\n");
				traceObject.appendText("\tcanUseDefaultMicrophone()\t" + ((MediaTerminalConnectionCapabilities)cap).canUseDefaultMicrophone() + "\n");
				traceObject.appendText("\tcanUseRecordURL()\t" + ((MediaTerminalConnectionCapabilities)cap).canUseRecordURL() + "\n");
				traceObject.appendText("\tcanUsePlayURL()\t\t" + ((MediaTerminalConnectionCapabilities)cap).canUsePlayURL() + "\n");
				traceObject.appendText("\tcanStartPlaying()\t\t" + ((MediaTerminalConnectionCapabilities)cap).canStartPlaying() + "\n");
				traceObject.appendText("\tcanStopPlaying()\t\t" + ((MediaTerminalConnectionCapabilities)cap).canStopPlaying() + "\n");
				traceObject.appendText("\tcanStartRecording()\t" + ((MediaTerminalConnectionCapabilities)cap).canStartRecording() + "\n");
				traceObject.appendText("\tcanStopRecording()\t" + ((MediaTerminalConnectionCapabilities)cap).canStopRecording() + "\n");
				traceObject.appendText("\tcanDetectDtmf()\t\t" + ((MediaTerminalConnectionCapabilities)cap).canDetectDtmf() + "\n");
				traceObject.appendText("\tcanGenerateDtmf()\t\t" + ((MediaTerminalConnectionCapabilities)cap).canGenerateDtmf() + "\n\n");
			}
		} else {
			traceObject.appendText("=>" + termConnName + ".getCapabilities() " + "returned: null\n\n");
		}
	}

	/**
	 * Returns nothing: the result is shown only in the trace. A non-null connection is wrapped in
	 * a ConnectionInfo to obtain its state text, then named. Unknown connections are registered
	 * through JtapiObject.addConnection, whose returned name is used; known ones are looked up
	 * with Database.getName. A null result is traced as null.
	 */
	public static void getConnection(TerminalConnection termConn, String termConnName, 
									MyTextArea traceObject) {
		Connection connection = null;
		String conName = null;
		ConnectionInfo info = null;
		
		try {
			traceObject.appendText("Request: " + termConnName + ".getConnection()\n");
			connection = termConn.getConnection();
			if (connection != null) {
				// The ConnectionInfo is built before the Database check and is used here only to
				// supply info.state for the trace line.
				info = new ConnectionInfo("Connection", connection, 0, traceObject); 
				if(!Database.findObject(connection)) {
					conName = JtapiObject.addConnection(connection, null, traceObject);
				} else {
					conName = Database.getName(connection);
				}
				traceObject.appendText("=>" + termConnName + ".getConnection() " + 
									"returned: " + conName + " (" + info.state + ")\n\n");
			} else {
				traceObject.appendText("=>" + termConnName + ".getConnection() " + "returned: null\n\n");
			}
		} catch (PlatformException ex) {
			traceObject.appendText("TermConnFrame.getConnection(): caught PlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}

	/**
	 * The request line and "returned:" are written before the switch, so the state name completes
	 * the same trace line. A value matching none of the six constants is printed raw; for example,
	 * 99 gives "Other: 99".
	 */
	public static void getState(TerminalConnection termConn, String termConnName, 
							MyTextArea traceObject) {
		int state;
		String stateStr;

		try {
			traceObject.appendText("Request: " + termConnName + ".getState()\n");
			state = termConn.getState();
			traceObject.appendText("=>" + termConnName + ".getState() " + "returned: ");
			switch(state) {
				case TerminalConnection.IDLE:
					stateStr = new String("IDLE");
					break;
				case TerminalConnection.PASSIVE:
					stateStr = new String("PASSIVE");
					break;
				case TerminalConnection.RINGING:
					stateStr = new String("RINGING");
					break;
				case TerminalConnection.DROPPED:
					stateStr = new String("DROPPED");
					break;
				case TerminalConnection.ACTIVE:
					stateStr = new String("ACTIVE");
					break;
				case TerminalConnection.UNKNOWN:
					stateStr = new String("UNKNOWN");
					break;
				default:
					stateStr = new String("Other: " + state);
					break;
			}
			traceObject.appendText(stateStr + "\n\n");
		} catch(PlatformException ex) {
			traceObject.appendText("TermConnFrame.getState: caught PlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}

	/**
	 * Only PlatformException is caught. A null terminal writes nothing after the request line, so
	 * the trace shows a request with no reply. An unregistered terminal is added with the provider
	 * it reports, before its name is printed.
	 */
	public static void getTerminal(TerminalConnection termConn, String termConnName, 
								MyTextArea traceObject) {
		Terminal terminal;

		try {
			traceObject.appendText("Request: " + termConnName + ".getTerminal()\n");
			terminal = termConn.getTerminal();
			if (terminal != null) {
				if (!Database.findObject(terminal)) {
					JtapiObject.addTerminal(terminal, terminal.getProvider(), traceObject);
				}
				// The name is looked up after registration, so an unknown terminal is shown under
				// the name addTerminal stored.
				traceObject.appendText("=>" + termConnName + ".getTerminal() " + 
									"returned: " + Database.getName(terminal) + "\n\n");
			}
		} catch(PlatformException ex) {
			traceObject.appendText("TermConnFrame.getTerminal: caught PlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}

	/**
	 * Works like getState, but over the eight call-control states, including BRIDGED, HELD,
	 * TALKING and INUSE, which the core states lack; an unmatched value is printed as "Other: "
	 * followed by the number.
	 */
	public static void getCallControlState(CallControlTerminalConnection termConn, String termConnName, 
										MyTextArea traceObject) {
		int callControlState;
		String callControlStateStr;

		try {
			traceObject.appendText("Request: " + termConnName + ".getCallControlState()\n");
			callControlState = termConn.getCallControlState();
			traceObject.appendText("=>" + termConnName + ".getCallControlState() returned: ");
			switch(callControlState) {
				case CallControlTerminalConnection.IDLE:
					callControlStateStr = new String("IDLE");
					break;
				case CallControlTerminalConnection.BRIDGED:
					callControlStateStr = new String("BRIDGED");
					break;
				case CallControlTerminalConnection.RINGING:
					callControlStateStr = new String("RINGING");
					break;
				case CallControlTerminalConnection.DROPPED:
					callControlStateStr = new String("DROPPED");
					break;
				case CallControlTerminalConnection.HELD:
					callControlStateStr = new String("HELD");
					break;
				case CallControlTerminalConnection.TALKING:
					callControlStateStr = new String("TALKING");
					break;
				case CallControlTerminalConnection.INUSE:
					callControlStateStr = new String("INUSE");
					break;
				case CallControlTerminalConnection.UNKNOWN:
					callControlStateStr = new String("UNKNOWN");
					break;
				default:
					callControlStateStr = new String("Other: " + callControlState);
					break;
			}
			traceObject.appendText(callControlStateStr + "\n\n");
		} catch(PlatformException ex) {
			traceObject.appendText("TermConnFrame.getCallControlState: caught PlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}

	/**
	 * Same request, call and reply pattern as answer. The five exception types are caught
	 * separately, so each is labelled by name in the trace, and the void reply appears only when
	 * hold returns normally.
	 */
	public static void hold(CallControlTerminalConnection termConn, String termConnName, 
							MyTextArea traceObject) {
		try {
			traceObject.appendText("Request: " + termConnName + ".hold()\n");
			termConn.hold();
			traceObject.appendText("=>" + termConnName + ".hold() returns void\n\n");
		} catch (InvalidStateException ex) {
			traceObject.appendText("TermConnFrame.hold(): caught InvalidStateException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (MethodNotSupportedException ex) { 
			traceObject.appendText("TermConnFrame.hold(): caught MethodNotSupportedException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (PrivilegeViolationException ex) {
			traceObject.appendText("TermConnFrame.hold(): caught PrivilegeViolationException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (ResourceUnavailableException ex) {
			traceObject.appendText("TermConnFrame.hold(): caught ResourceUnavailableException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (PlatformException ex) {
			traceObject.appendText("TermConnFrame.hold: caught PlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}

	/**
	 * Identical in structure to hold. Only the method called and the labels differ, so a change to
	 * the trace format has to be made in each of these call-control helpers separately.
	 */
	public static void join(CallControlTerminalConnection termConn, String termConnName, 
							MyTextArea traceObject) {
		try {
			traceObject.appendText("Request: " + termConnName + ".join()\n");
			termConn.join();
			traceObject.appendText("=>" + termConnName + ".join() returns void\n\n");
		}
		catch (InvalidStateException ex) {
			traceObject.appendText("TermConnFrame.join(): caught InvalidStateException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
		catch (MethodNotSupportedException ex) {
			traceObject.appendText("TermConnFrame.join(): caught MethodNotSupportedException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
		catch (PrivilegeViolationException ex) {
			traceObject.appendText("TermConnFrame.join(): caught PrivilegeViolationException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
		catch (ResourceUnavailableException ex) {
			traceObject.appendText("TermConnFrame.join(): caught ResourceUnavailableException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
		catch (PlatformException ex) {
			traceObject.appendText("TermConnFrame.join: caught PlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}	
	}

	/**
	 * Mirrors hold for unhold. The same five exceptions are caught, and the connection's state is
	 * not read afterwards, so the trace shows only whether the call returned.
	 */
	public static void unhold(CallControlTerminalConnection termConn, String termConnName, 
							MyTextArea traceObject) {
		try {
			traceObject.appendText("Request: " + termConnName + ".unhold()\n");
			termConn.unhold();
			traceObject.appendText("=>" + termConnName + ".unhold() returns void\n\n");
		} catch (InvalidStateException ex) {
			traceObject.appendText("TermConnFrame.unhold(): caught InvalidStateException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (MethodNotSupportedException ex) { 
			traceObject.appendText("TermConnFrame.unhold(): caught MethodNotSupportedException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (PrivilegeViolationException ex) {
			traceObject.appendText("TermConnFrame.unhold(): caught PrivilegeViolationException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (ResourceUnavailableException ex) {
			traceObject.appendText("TermConnFrame.unhold(): caught ResourceUnavailableException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (PlatformException ex) {
			traceObject.appendText("TermConnFrame.unhold: caught PlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
		
	}

	/**
	 * This is the no-argument call-control leave; the Lucent two-argument form, with a drop
	 * resource and user-to-user information, is handled by leave2 below.
	 */
	public static void leave(CallControlTerminalConnection termConn, String termConnName, 
							MyTextArea traceObject) {
		try {
			traceObject.appendText("Request: " + termConnName + ".leave()\n");
			termConn.leave();
			traceObject.appendText("=>" + termConnName + ".leave() returns void\n\n");
		} catch (InvalidStateException ex) {
			traceObject.appendText("TermConnFrame.leave(): caught InvalidStateException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (MethodNotSupportedException ex) {
			traceObject.appendText("TermConnFrame.leave(): caught MethodNotSupportedException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (PrivilegeViolationException ex) {
			traceObject.appendText("TermConnFrame.leave(): caught PrivilegeViolationException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (ResourceUnavailableException ex) {
			traceObject.appendText("TermConnFrame.leave(): caught ResourceUnavailableException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (PlatformException ex) {
			traceObject.appendText("TermConnFrame.leave: caught PlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}

	/**
	 * The MediaTerminalConnection comes from the caller rather than from a frame, and the name and
	 * digits come from the "termConnName" and "dtmf" keys. A missing key yields null, which is
	 * traced and passed on unchanged. Unlike the helpers above, this one catches
	 * TsapiPlatformException rather than PlatformException, and its success line ends with one
	 * newline instead of two.
	 */
	public static void generateDtmf(MediaTerminalConnection tc, MyHashtable hash,MyTextArea traceObject) {
		String dtmf = null;
		String mediaTCName = null;

		mediaTCName = (String)hash.get("termConnName");
		dtmf = (String)hash.get("dtmf");
		try {
			traceObject.appendText("Request: " + mediaTCName + ".generateDtmf(" + dtmf + ")\n");
			tc.generateDtmf(dtmf);
			traceObject.appendText("=>" + mediaTCName + ".generateDtmf() returns void\n");
		} catch (InvalidStateException ex) {
			traceObject.appendText("TermConnFrame.generateDtmf: caught InvalidStateException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (MethodNotSupportedException ex) {
			traceObject.appendText("TermConnFrame.generateDtmf: caught MethodNotSupportedException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (ResourceUnavailableException ex) {
			traceObject.appendText("TermConnFrame.generateDtmf: caught ResourceUnavailableException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (TsapiPlatformException ex) {
			traceObject.appendText("TermConnFrame.generateDtmf: caught TsapiPlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}

	/**
	 * Reads "objName", "dropResource" and "uui", and turns the UUI string into a UserToUserInfo
	 * through Database.getUUI before building the call.
	 */
	public static void leave2(LucentTerminalConnection tc, MyHashtable hash,MyTextArea traceObject) {
		String objName = null;
		String resource = null;
		String uui_str = null;
		short dropResource = -1;
		UserToUserInfo uui = null;
		
		objName = (String)hash.get("objName");
		resource = (String)hash.get("dropResource");
		uui_str = (String)hash.get("uui");
		uui = Database.getUUI(uui_str);

		// The constant comes first in each equals call, so a null resource causes no exception.
		// CALL_CLASSIFIER maps to 0, TONE_GENERATOR to 1 and NONE to -1; any other string, or
		// null, keeps the initial -1, the same as NONE. For example, "TONE_GENERATOR" gives
		// dropResource 1.
		if ("CALL_CLASSIFIER".equals(resource)) {
			dropResource = 0;
		} else if ("TONE_GENERATOR".equals(resource)) {
			dropResource = 1;
		} else if ("NONE".equals(resource)) {
			dropResource = -1;
		}
		try {
			// The trace shows the resource and UUI strings as entered, not the mapped short value
			// or the resolved UserToUserInfo.
			traceObject.appendText("Request: " + objName + ".leave(" + 
						resource + ", " + uui_str + ")\n");
			tc.leave(dropResource, uui);
			traceObject.appendText("=>" + objName + ".leave() returns void\n\n");
		} catch (InvalidStateException ex) {
			traceObject.appendText("TermConnFrame.leave2: caught InvalidStateException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (MethodNotSupportedException ex) {
			traceObject.appendText("TermConnFrame.leave2: caught MethodNotSupportedException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (PrivilegeViolationException ex) {
			traceObject.appendText("TermConnFrame.leave2: caught PrivilegeViolationException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (ResourceUnavailableException ex) {
			traceObject.appendText("TermConnFrame.leave2: caught ResourceUnavailableException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (TsapiPlatformException ex) {
			traceObject.appendText("TermConnFrame.leave2: caught TsapiPlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}


	/**
	 * The target connection is looked up by the name stored under "termConn" and cast to
	 * LucentTerminalConnection outside the try, so a ClassCastException there propagates uncaught.
	 * Besides the usual exceptions, this helper also catches TsapiInvalidArgumentException.
	 */
	public static void listenHold(LucentV5TerminalConnection tc,MyHashtable hash,MyTextArea traceObject) {
		String objName = null;
		String tcname = null;
		LucentTerminalConnection tc2 = null;

		objName = (String)hash.get("objName");
		tcname = (String)hash.get("termConn");
		tc2 = (LucentTerminalConnection)Database.getTerminalConnection(tcname);

		try {
			traceObject.appendText("Request: " + objName + ".listenHold(" + tcname + ")\n");
			tc.listenHold(tc2);
			traceObject.appendText("=>" + objName + ".listenHold() returns void\n\n");
		} catch (InvalidStateException ex) {
			traceObject.appendText("TermConnFrame.listenHold: caught InvalidStateException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
				ex.printStackTrace();
		} catch (MethodNotSupportedException ex) {
			traceObject.appendText("TermConnFrame.listenHold: caught MethodNotSupportedException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
				ex.printStackTrace();
		} catch (PrivilegeViolationException ex) {
			traceObject.appendText("TermConnFrame.listenHold: caught PrivilegeViolationException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
				ex.printStackTrace();
		} catch (ResourceUnavailableException ex) {
			traceObject.appendText("TermConnFrame.listenHold: caught ResourceUnavailableException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
				ex.printStackTrace();
		} catch (TsapiInvalidArgumentException ex) {
			traceObject.appendText("TermConnFrame.listenHold: caught TsapiInvalidArgumentException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (TsapiPlatformException ex) {
			traceObject.appendText("TermConnFrame.listenHold: caught TsapiPlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}

	/**
	 * Mirrors listenHold: the same keys, the same lookup and cast before the try, and the same six
	 * exception types, caught in a different order.
	 */
	public static void listenUnhold(LucentV5TerminalConnection tc,MyHashtable hash,MyTextArea traceObject) {
		String objName = null;
		String tcname = null;
		LucentTerminalConnection tc2 = null;

		objName = (String)hash.get("objName");
		tcname = (String)hash.get("termConn");
		tc2 = (LucentTerminalConnection)Database.getTerminalConnection(tcname);

		try {
			traceObject.appendText("Request: " + objName + ".listenUnhold(" + tcname + ")\n");
			tc.listenUnhold(tc2);
			traceObject.appendText("=>" + objName + ".listenUnhold() returns void\n\n");
		} catch (InvalidStateException ex) {
			traceObject.appendText("TermConnFrame.listenUnhold: caught InvalidStateException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (MethodNotSupportedException ex) {
			traceObject.appendText("TermConnFrame.listenUnhold: caught MethodNotSupportedException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (PrivilegeViolationException ex) {
			traceObject.appendText("TermConnFrame.listenUnhold: caught PrivilegeViolationException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (ResourceUnavailableException ex) {
			traceObject.appendText("TermConnFrame.listenUnhold: caught ResourceUnavailableException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (TsapiPlatformException ex) {
			traceObject.appendText("TermConnFrame.listenUnhold: caught TsapiPlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (TsapiInvalidArgumentException ex) {
			traceObject.appendText("TermConnFrame.listenUnhold: caught TsapiInvalidArgumentException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}

	/**
	 * Reads the name, digits and two durations from the MyHashtable. Both durations are parsed
	 * before the try, so a missing or non-numeric value throws NumberFormatException before any
	 * request line is written; for example, "100" parses to 100.
	 */
	public static void generateDtmf2(LucentV5TerminalConnectionEx tc,MyHashtable hash,MyTextArea traceObject) {
		String dtmf = null;
		String mediaTCName = null;
		String toneDurationStr = null;
		String pauseDurationStr = null;
		int toneDuration = 0;
		int pauseDuration = 0;

		mediaTCName = (String)hash.get("termConnName");
		dtmf = (String)hash.get("dtmf");
		toneDurationStr = (String)hash.get("toneDuration");
		pauseDurationStr = (String)hash.get("pauseDuration");

		toneDuration = (new Integer(toneDurationStr)).intValue();
		pauseDuration = (new Integer(pauseDurationStr)).intValue();
		try {
			// The trace shows only the digits; the tone and pause durations passed to the call do
			// not appear in the request or reply lines.
			traceObject.appendText("Request: " + mediaTCName + ".generateDtmf(" + dtmf + ")\n");
			tc.generateDtmf(dtmf,toneDuration,pauseDuration);
			traceObject.appendText("=>" + mediaTCName + ".generateDtmf() returns void\n");
		} catch (InvalidStateException ex) {
			traceObject.appendText("TermConnFrame.generateDtmf2: caught InvalidStateException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (MethodNotSupportedException ex) {
			traceObject.appendText("TermConnFrame.generateDtmf2: caught MethodNotSupportedException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (ResourceUnavailableException ex) {
			traceObject.appendText("TermConnFrame.generateDtmf2: caught ResourceUnavailableException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		} catch (TsapiPlatformException ex) {
			traceObject.appendText("TermConnFrame.generateDtmf2: caught TsapiPlatformException\n");
			traceObject.appendText("Message: " + ex.getMessage() + "\n\n");
			ex.printStackTrace();
		}
	}
}
