/*
 * Turns each JTAPI call-side event into one timestamped block of trace text. The block gives the
 * event class, ID, cause and meta event, then the call and every object the event carries, named
 * through MyCallObserver.objectName, then the extras of the call-control and call-center
 * interfaces the event implements. Every listener callback funnels into processEvent. That method
 * also decides whether objects met in the event are registered in the Database and may print the
 * decoded Lucent call info. Unless removal is manual, it destroys the call's Database entry once
 * the call turns invalid.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentCallInfo;

import java.util.Calendar;

import javax.telephony.Call;
import javax.telephony.CallEvent;
import javax.telephony.Connection;
import javax.telephony.ConnectionEvent;
import javax.telephony.Event;
import javax.telephony.MetaEvent;
import javax.telephony.MultiCallMetaEvent;
import javax.telephony.PlatformException;
import javax.telephony.SingleCallMetaEvent;
import javax.telephony.TerminalConnection;
import javax.telephony.TerminalConnectionEvent;
import javax.telephony.TerminalConnectionListener;
import javax.telephony.callcenter.CallCenterCallEvent;
import javax.telephony.callcenter.CallCenterCallListener;
import javax.telephony.callcenter.CallCenterEvent;
import javax.telephony.callcenter.CallCenterTrunkEvent;
import javax.telephony.callcontrol.CallControlCallEvent;
import javax.telephony.callcontrol.CallControlConnectionEvent;
import javax.telephony.callcontrol.CallControlConnectionListener;
import javax.telephony.callcontrol.CallControlEvent;
import javax.telephony.callcontrol.CallControlTerminalConnectionEvent;
import javax.telephony.callcontrol.CallControlTerminalConnectionListener;

/**
 * Listener for the call, connection and terminal connection families with their call-control
 * and call-center variants. Every callback hands its event to processEvent.
 */
public class MyCallListener extends MyListener implements TerminalConnectionListener, CallControlConnectionListener,
														 CallControlTerminalConnectionListener, CallCenterCallListener
{
  /**
   * When true, each event block for a LucentCallInfo call still in the Database is followed by its
   * decoded call info.
   */
  boolean decode;

  public MyCallListener(MyTextArea console, boolean decode)
  {
    super(console);
    this.decode = decode;
  }

  /**
   * Call-control extras that depend on the kind of event are chosen by ID, the rest by type.
   */
  public void processEvent(Event event)
  {
	Call call = null;
	StringBuilder msg = new StringBuilder();
	Calendar now = Calendar.getInstance();

    // Time fields are not zero-padded, so 09:05:03 prints as 9:5:3.
    msg.append("\n" + now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE) + ":" + now.get(Calendar.SECOND) +
      			" Event received by CallListener:");
    msg.append("[" + event.getClass().getName() + "]\n");
    msg.append("Event.getID()      \t=>" + idToString(event.getID()) + "\n");
    msg.append("Event.getCause()   \t=>" + causeToString(event.getCause()) + "\n");
    // An event outside any meta event prints null on this line.
    MetaEvent meta = event.getMetaEvent();
    msg.append("Event.getMetaEvent()\t=>" + (meta == null ? null : idToString(meta.getID())) + "\n");

    try {
      // Connection and terminal connection events are CallEvents in JTAPI, so they take the first
      // branch; a multi-call meta event reports its new call, and any other event leaves call
      // null.
      if (event instanceof CallEvent)
        call = ((CallEvent)event).getCall();
      else if (event instanceof SingleCallMetaEvent)
        call = ((SingleCallMetaEvent)event).getCall();
      else if (event instanceof MultiCallMetaEvent)
        call = ((MultiCallMetaEvent)event).getNewCall();
      // a dead call already removed from the tree is not registered again
      boolean register = Melbelix.removeManually || call == null || Database.findObject(call)
                         || call.getState() != Call.INVALID;
      // register is false only when removal is automatic, the call is not in the Database and its
      // state is INVALID, such as a late event for a call already destroyed; the same flag governs
      // every object named below.
      String callName = MyCallObserver.objectName(call, null, register, traceWindow);

      if (event instanceof MultiCallMetaEvent) {
        msg.append("MultiCallMetaEvent.getNewCall()\t\t\t=>" + callName + "\n");
        Call[] oldCalls = ((MultiCallMetaEvent)event).getOldCalls();
        // The null check lets a merge or transfer event without old calls print only the new call.
        for (int i=0; oldCalls != null && i<oldCalls.length; i++)
          msg.append("MultiCallMetaEvent.getOldCalls()[" + i + "]\t\t=>"
              + MyCallObserver.objectName(oldCalls[i], null, register, traceWindow) + "\n");
      }
      else
        msg.append("CallEvent.getCall()\t\t\t\t=>" + callName + "\n");

      if (event instanceof ConnectionEvent) {
        // The connection is tested for null before getAddress, and the terminal connection
        // likewise before getTerminal further down.
        Connection conn = ((ConnectionEvent)event).getConnection();
        msg.append("ConnectionEvent.getConnection()\t\t\t=>"
            + MyCallObserver.objectName(conn, call, register, traceWindow) + "\n");
        msg.append("ConnectionEvent.getConnection().getAddress()\t=>"
            + MyCallObserver.objectName(conn == null ? null : conn.getAddress(), call, register, traceWindow) + "\n");
      }
      if (event instanceof TerminalConnectionEvent) {
        TerminalConnection termConn = ((TerminalConnectionEvent)event).getTerminalConnection();
        msg.append("TerminalConnectionEvent.getTerminalConnection()\t=>"
            + MyCallObserver.objectName(termConn, call, register, traceWindow) + "\n");
        msg.append("TerminalConnectionEvent.getTerminalConnection().getTerminal()=>"
            + MyCallObserver.objectName(termConn == null ? null : termConn.getTerminal(), call, register, traceWindow) + "\n");
      }

      if (event instanceof CallControlEvent) {
        int cause = ((CallControlEvent)event).getCallControlCause();
        // the call-control table has no core causes
        msg.append("CallControlEvent.getCallControlCause()\t\t=>"
            + (cause < 200 ? causeToString(cause) : callControlCauseToString(cause)) + "\n");
      }
      // The calling, called and last-redirected parties are named with the call as context and the
      // same register flag, so a dead call adds no new entries.
      if (event instanceof CallControlCallEvent) {
        CallControlCallEvent ev = (CallControlCallEvent)event;
        msg.append("CallControlCallEvent.getCallingAddress()\t=>"
            + MyCallObserver.objectName(ev.getCallingAddress(), call, register, traceWindow) + "\n");
        msg.append("CallControlCallEvent.getCallingTerminal()\t=>"
            + MyCallObserver.objectName(ev.getCallingTerminal(), call, register, traceWindow) + "\n");
        msg.append("CallControlCallEvent.getCalledAddress()\t\t=>"
            + MyCallObserver.objectName(ev.getCalledAddress(), call, register, traceWindow) + "\n");
        msg.append("CallControlCallEvent.getLastRedirectedAddress()\t=>"
            + MyCallObserver.objectName(ev.getLastRedirectedAddress(), call, register, traceWindow) + "\n");
      }
      // The test uses the ID, not the type, and the cast relies on events with this ID
      // implementing CallControlConnectionEvent.
      if (event.getID() == CallControlConnectionEvent.CALLCTL_CONNECTION_QUEUED)
        msg.append("CallControlConnectionEvent.getNumberInQueue()\t=>"
            + ((CallControlConnectionEvent)event).getNumberInQueue() + "\n");

      if (event instanceof CallCenterEvent)
        msg.append("CallCenterEvent.getCallCenterCause()\t\t=>"
            + callCenterCauseToString(((CallCenterEvent)event).getCallCenterCause()) + "\n");
      // The application-data and trunk lines are likewise chosen by ID before their casts.
      if (event.getID() == CallCenterCallEvent.CALL_CENTER_CALL_APPLICATION_DATA_EVENT)
        msg.append("CallCenterCallEvent.getApplicationData()\t=>"
            + ((CallCenterCallEvent)event).getApplicationData() + "\n");
      if (event.getID() == CallCenterTrunkEvent.CALL_CENTER_TRUNK_VALID_EVENT
          || event.getID() == CallCenterTrunkEvent.CALL_CENTER_TRUNK_INVALID_EVENT)
        msg.append("CallCenterTrunkEvent.getTrunk()\t\t\t=>"
            + MyCallObserver.objectName(((CallCenterTrunkEvent)event).getTrunk(), call, register, traceWindow) + "\n");
    } catch (PlatformException e) {
      // A PlatformException from any getter skips the remaining lines. The partial text and this
      // note are still printed, and the invalid-call cleanup below still runs.
      msg.append("MyCallListener caught PlatformException\n");
      msg.append("Message: " + e.getMessage() + "\n\n");
      e.printStackTrace();
    }

    // Holding the traceWindow lock keeps this block and its decoded info together when several
    // events print at once.
    synchronized ( traceWindow ) {
      printMessage(msg.toString());
      // call may be null here, and the instanceof test then fails, so no call info is printed.
      if (decode && call instanceof LucentCallInfo && Database.findObject(call)) {
        MyCallObserver.printCallInfo(call, traceWindow);
        printMessage("\n");
      }
    }

    // Runs after printing so that the findObject check above still sees the call; with manual
    // removal the entry stays until the user removes it.
    if (!Melbelix.removeManually && event.getID() == CallEvent.CALL_INVALID && call != null)
      Database.destroyObject(Database.getName(call), call, true);
  }

  /*
   * CallListener interface
   */

  public void callActive(CallEvent event) {
    // Each callback passes its event unchanged; processEvent works out the kind from the event
    // itself, not from which callback ran.
    processEvent(event);
  }

  public void callInvalid(CallEvent event) {
    processEvent(event);
  }

  public void callEventTransmissionEnded(CallEvent event) {
    processEvent(event);
  }

  /**
   * Meta events arrive through these callbacks; processEvent takes the call from a single-call
   * meta event and the new call from a multi-call one.
   */
  public void singleCallMetaProgressStarted(MetaEvent event) {
    processEvent(event);
  }

  public void singleCallMetaProgressEnded(MetaEvent event) {
    processEvent(event);
  }

  public void singleCallMetaSnapshotStarted(MetaEvent event) {
    processEvent(event);
  }

  public void singleCallMetaSnapshotEnded(MetaEvent event) {
    processEvent(event);
  }

  public void multiCallMetaMergeStarted(MetaEvent event) {
    processEvent(event);
  }

  public void multiCallMetaMergeEnded(MetaEvent event) {
    processEvent(event);
  }

  public void multiCallMetaTransferStarted(MetaEvent event) {
    processEvent(event);
  }

  public void multiCallMetaTransferEnded(MetaEvent event) {
    processEvent(event);
  }

  /*
   * ConnectionListener interface
   */

  public void connectionAlerting(ConnectionEvent event) {
    // The core connection callbacks share names with the call-control ones but take a different
    // event type, so both overload sets exist, and all forward to processEvent.
    processEvent(event);
  }

  public void connectionConnected(ConnectionEvent event) {
    processEvent(event);
  }

  public void connectionCreated(ConnectionEvent event) {
    processEvent(event);
  }

  public void connectionDisconnected(ConnectionEvent event) {
    processEvent(event);
  }

  public void connectionFailed(ConnectionEvent event) {
    processEvent(event);
  }

  public void connectionInProgress(ConnectionEvent event) {
    processEvent(event);
  }

  public void connectionUnknown(ConnectionEvent event) {
    processEvent(event);
  }

  /*
   * TerminalConnectionListener interface
   */

  public void terminalConnectionActive(TerminalConnectionEvent event) {
    processEvent(event);
  }

  public void terminalConnectionCreated(TerminalConnectionEvent event) {
    processEvent(event);
  }

  public void terminalConnectionDropped(TerminalConnectionEvent event) {
    processEvent(event);
  }

  public void terminalConnectionPassive(TerminalConnectionEvent event) {
    processEvent(event);
  }

  public void terminalConnectionRinging(TerminalConnectionEvent event) {
    processEvent(event);
  }

  public void terminalConnectionUnknown(TerminalConnectionEvent event) {
    processEvent(event);
  }

  /*
   * CallControlConnectionListener interface
   */

  public void connectionAlerting(CallControlConnectionEvent event) {
    // A queued connection event that arrives here gets the number-in-queue line in processEvent.
    processEvent(event);
  }

  public void connectionDialing(CallControlConnectionEvent event) {
    processEvent(event);
  }

  public void connectionDisconnected(CallControlConnectionEvent event) {
    processEvent(event);
  }

  public void connectionEstablished(CallControlConnectionEvent event) {
    processEvent(event);
  }

  public void connectionFailed(CallControlConnectionEvent event) {
    processEvent(event);
  }

  public void connectionInitiated(CallControlConnectionEvent event) {
    processEvent(event);
  }

  public void connectionNetworkAlerting(CallControlConnectionEvent event) {
    processEvent(event);
  }

  public void connectionNetworkReached(CallControlConnectionEvent event) {
    processEvent(event);
  }

  public void connectionOffered(CallControlConnectionEvent event) {
    processEvent(event);
  }

  public void connectionQueued(CallControlConnectionEvent event) {
    processEvent(event);
  }

  public void connectionUnknown(CallControlConnectionEvent event) {
    processEvent(event);
  }

  /*
   * CallControlTerminalConnectionListener interface
   */

  public void terminalConnectionBridged(CallControlTerminalConnectionEvent event) {
    // Call-control terminal connection events also print the call-control cause and, as
    // CallEvents, the call.
    processEvent(event);
  }

  public void terminalConnectionDropped(CallControlTerminalConnectionEvent event) {
    processEvent(event);
  }

  public void terminalConnectionHeld(CallControlTerminalConnectionEvent event) {
    processEvent(event);
  }

  public void terminalConnectionInUse(CallControlTerminalConnectionEvent event) {
    processEvent(event);
  }

  public void terminalConnectionRinging(CallControlTerminalConnectionEvent event) {
    processEvent(event);
  }

  public void terminalConnectionTalking(CallControlTerminalConnectionEvent event) {
    processEvent(event);
  }

  public void terminalConnectionUnknown(CallControlTerminalConnectionEvent event) {
    processEvent(event);
  }

  /*
   * CallCenterCallListener interface
   */

  public void applicationData(CallCenterCallEvent event) {
    // Reaches the application-data line in processEvent through the event's ID.
    processEvent(event);
  }

  /**
   * Valid and invalid trunk events both print the trunk, named with the call as context.
   */
  public void trunkValid(CallCenterTrunkEvent event) {
    processEvent(event);
  }

  public void trunkInvalid(CallCenterTrunkEvent event) {
    processEvent(event);
  }
}
