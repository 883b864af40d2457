/*
 * Traces each batch of JTAPI call events to the trace window as one text block and keeps the
 * Database of named objects in step with the calls it sees. callChangedEvent builds the block
 * first, naming every call, connection, address, terminal and trunk through objectName, which
 * registers unknown objects on the AWT thread. Then, under the trace window's monitor, it prints
 * the block and, with decode, the LucentCallInfo of each batch call still in the Database. Last,
 * unless removal is manual, it destroys the calls that got a CallInvalidEv. MyRouteCallback uses
 * objectName too.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentCallInfo;
import com.avaya.jtapi.tsapi.LucentV5CallInfo;
import com.avaya.jtapi.tsapi.LucentV7CallInfo;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Vector;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.CallObserver;
import javax.telephony.Connection;
import javax.telephony.PlatformException;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.CallCenterCallObserver;
import javax.telephony.callcenter.CallCenterTrunk;
import javax.telephony.callcenter.events.CallCentCallAppDataEv;
import javax.telephony.callcenter.events.CallCentEv;
import javax.telephony.callcenter.events.CallCentTrunkEv;
import javax.telephony.callcontrol.CallControlCallObserver;
import javax.telephony.callcontrol.events.CallCtlCallEv;
import javax.telephony.callcontrol.events.CallCtlConnQueuedEv;
import javax.telephony.callcontrol.events.CallCtlEv;
import javax.telephony.events.CallEv;
import javax.telephony.events.CallInvalidEv;
import javax.telephony.events.ConnEv;
import javax.telephony.events.TermConnEv;

/**
 * Observer-model tracer for calls. With decode, each call of a batch that carries LucentCallInfo
 * gets that block once at the end of the batch.
 */
public class MyCallObserver extends MyObserver implements CallObserver, CallControlCallObserver,
														  CallCenterCallObserver
{
  /**
   * When true, each distinct call of a batch is followed by its LucentCallInfo block after the
   * event lines.
   */
  boolean decode;

  public MyCallObserver(MyTextArea console, boolean decode)
  {
      super(console);
      this.decode = decode;
  }

  public void callChangedEvent(CallEv callEvent[])
  {
	// calls keeps each call of the batch once, in first-seen order, so its info block prints once
	// even when several events share it; invalid keeps the calls that got a CallInvalidEv.
	Vector<Call> calls = new Vector<Call>();
	Vector<Call> invalid = new Vector<Call>();
	StringBuilder msg = new StringBuilder();
	Calendar now = Calendar.getInstance();

    // The time fields are not zero-padded, so 9:05:07 prints as "9:5:7".
    msg.append("\n" + now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE) + ":" + now.get(Calendar.SECOND) +
    			" Event List received by CallObserver:\n");
    msg.append("____________________________________________________________\n");
    for (int i=0; i<callEvent.length; i++) {
      if (callEvent[i].isNewMetaEvent())
        msg.append("\n_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ New Meta Event\n");

      msg.append("\n[" + callEvent[i].getClass().getName() + "]\n");
      msg.append("Ev.getID()         \t\t=>" + IDtoString(callEvent[i].getID()) + "\n");
      msg.append("Ev.getCause()      \t\t=>" + CausetoString(callEvent[i].getCause()) + "\n");
      msg.append("Ev.getMetaCode()   \t\t=>" + MetaCodetoString(callEvent[i].getMetaCode()) + "\n");
      msg.append("Ev.isNewMetaEvent()\t\t=>" + callEvent[i].isNewMetaEvent() + "\n");

      // A PlatformException from any getter ends only this event's lines; the loop goes on with
      // the next event.
      try {
        Call call = callEvent[i].getCall();
        // a dead call already removed from the tree is not registered again
        boolean register = Melbelix.removeManually || call == null || Database.findObject(call)
                           || call.getState() != Call.INVALID;
        msg.append("CallEv.getCall()   \t\t=>" + objectName(call, null, register, traceWindow) + "\n");
        // Vector.contains compares with equals, so a call repeated across events of the batch is
        // added once.
        if (call != null && !calls.contains(call))
          calls.addElement(call);
        if (callEvent[i] instanceof CallInvalidEv && call != null && !invalid.contains(call))
          invalid.addElement(call);

        if (callEvent[i] instanceof ConnEv) {
          Connection conn = ((ConnEv)callEvent[i]).getConnection();
          msg.append("ConnEv.getConnection()\t\t=>" + objectName(conn, call, register, traceWindow) + "\n");
          // The address is read only when the connection is non-null, so a null connection prints
          // null for both lines.
          msg.append("ConnEv.getConnection().getAddress()=>"
              + objectName(conn == null ? null : conn.getAddress(), call, register, traceWindow) + "\n");
        }
        if (callEvent[i] instanceof TermConnEv) {
          TerminalConnection termConn = ((TermConnEv)callEvent[i]).getTerminalConnection();
          msg.append("TermConnEv.getTerminalConnection()\t=>" + objectName(termConn, call, register, traceWindow) + "\n");
          msg.append("TermConnEv.getTerminalConnection().getTerminal()=>"
              + objectName(termConn == null ? null : termConn.getTerminal(), call, register, traceWindow) + "\n");
        }

        if (callEvent[i] instanceof CallCtlEv)
          msg.append("CallCtlEv.getCallControlCause()\t=>"
              + CallControlCausetoString(((CallCtlEv)callEvent[i]).getCallControlCause()) + "\n");
        if (callEvent[i] instanceof CallCtlCallEv) {
          CallCtlCallEv ev = (CallCtlCallEv)callEvent[i];
          msg.append("CallCtlCallEv.getCallingAddress()\t=>" + objectName(ev.getCallingAddress(), call, register, traceWindow) + "\n");
          msg.append("CallCtlCallEv.getCallingTerminal()\t=>" + objectName(ev.getCallingTerminal(), call, register, traceWindow) + "\n");
          msg.append("CallCtlCallEv.getCalledAddress()\t=>" + objectName(ev.getCalledAddress(), call, register, traceWindow) + "\n");
          msg.append("CallCtlCallEv.getLastRedirectedAddress()=>" + objectName(ev.getLastRedirectedAddress(), call, register, traceWindow) + "\n");
        }
        if (callEvent[i] instanceof CallCtlConnQueuedEv)
          msg.append("CallCtlConnQueuedEv.getNumberInQueue()\t=>"
              + ((CallCtlConnQueuedEv)callEvent[i]).getNumberInQueue() + "\n");

        if (callEvent[i] instanceof CallCentEv)
          msg.append("CallCentEv.getCallCenterCause()\t=>"
              + CallCenterCausetoString(((CallCentEv)callEvent[i]).getCallCenterCause()) + "\n");
        if (callEvent[i] instanceof CallCentCallAppDataEv)
          msg.append("CallCentCallAppDataEv.getApplicationData()=>"
              + ((CallCentCallAppDataEv)callEvent[i]).getApplicationData() + "\n");
        if (callEvent[i] instanceof CallCentTrunkEv)
          msg.append("CallCentTrunkEv.getTrunk()\t\t=>"
              + objectName(((CallCentTrunkEv)callEvent[i]).getTrunk(), call, register, traceWindow) + "\n");
      } catch (PlatformException e) {
        msg.append("MyCallObserver caught PlatformException\n");
        msg.append("Message: " + e.getMessage() + "\n\n");
        e.printStackTrace();
      }
    }

    // Holding the window's monitor keeps the event block, the info blocks and the closing rule
    // together, because printCallInfo's helpers append to the trace themselves and other observers
    // lock the same window.
    synchronized ( traceWindow ) {
      printMessage(msg.toString());
      if (decode)
        for (int i=0; i<calls.size(); i++)
          if (calls.elementAt(i) instanceof LucentCallInfo && Database.findObject(calls.elementAt(i)))
            printCallInfo(calls.elementAt(i), traceWindow);
      printMessage("____________________________________________________________\n\n");
    }

    // Destroying after printing keeps the names above resolvable while the block is written.
    if (!Melbelix.removeManually)
      for (int i=0; i<invalid.size(); i++)
        Database.destroyObject(Database.getName(invalid.elementAt(i)), invalid.elementAt(i), true);
  }

  /**
   * The LucentCallInfo block of one call. The LAI, OCI, UEC and UUI helpers write to the trace
   * themselves, so the caller holds the trace window's monitor around this.
   */
  static void printCallInfo(Call call, MyTextArea trace)
  {
    // The cast relies on the caller's instanceof LucentCallInfo check, which callChangedEvent
    // makes before calling.
    LucentCallInfo info = (LucentCallInfo)call;
    StringBuilder msg = new StringBuilder();

    msg.append("\nLucentCallInfo of " + Database.getName(call) + ":\n");
    msg.append("LucentCallInfo.getDeliveringACDAddress()\t=>" + CallFrame.getDeliveringACDAddress(info, trace) + "\n");
    msg.append("LucentCallInfo.getDistributingAddress()\t\t=>" + CallFrame.getDistributingAddress(info, trace) + "\n");
    // The V5 and V7 checks are independent, so a call implementing both interfaces gets both
    // lines.
    if (call instanceof LucentV5CallInfo)
      msg.append("LucentV5CallInfo.getUCID()\t\t\t=>" + CallFrame.getUCID((LucentV5CallInfo)call, trace) + "\n");
    if (call instanceof LucentV7CallInfo)
      msg.append("LucentV7CallInfo.getDistributingVDNAddress()\t=>"
          + CallFrame.getDistributingVDNAddress((LucentV7CallInfo)call, trace) + "\n");
    // The header values are appended in one go before the helpers run, so the lines the helpers
    // write follow the header.
    trace.appendText(msg.toString());
    CallFrame.getLookaheadInfo(info, trace);
    CallFrame.getOriginalCallInfo(info, trace);
    CallFrame.getUserEnteredCode(info, trace);
    CallFrame.getUserToUserInfo(info, trace);
  }

  /**
   * The Database name of a call, connection, terminal connection, trunk, address or terminal;
   * an unknown one is registered first when register is true (connections under their address,
   * as the frames register them, terminal connections and trunks under the call). That is done on
   * the AWT thread, where the frames register what a request returns, so that an event that comes
   * while a frame is still doing so does not name the same object again.
   */
  static String objectName(Object obj, Call call, boolean register, MyTextArea trace)
  {
    // Null, already known objects and register false only look up the name; nothing is registered
    // on this path.
    if (obj == null || Database.findObject(obj) || !register)
      return Database.getName(obj);
    // Off the AWT thread the same call is rerun there with invokeAndWait, which blocks until it is
    // done; the rerun takes the dispatch-thread branch below.
    if (!EventQueue.isDispatchThread()) {
      // A one-element array lets the lambda hand the name back, since a local captured by a lambda
      // must be effectively final.
      String[] name = new String[1];
      try {
        EventQueue.invokeAndWait(() -> name[0] = objectName(obj, call, register, trace));
      } catch (InterruptedException | InvocationTargetException e) {
        e.printStackTrace();
      }
      // If the wait is interrupted or the rerun throws, name[0] stays null and null is returned.
      return name[0];
    }
    // The first matching type wins; an object of none of these types returns null without being
    // registered.
    if (obj instanceof Call)
      return JtapiObject.addCall((Call)obj, null, trace);
    if (obj instanceof Connection)
      return JtapiObject.addConnection((Connection)obj, null, trace);
    if (obj instanceof TerminalConnection)
      return JtapiObject.addTermConn((TerminalConnection)obj, call, trace);
    if (obj instanceof CallCenterTrunk)
      return JtapiObject.addTrunk((CallCenterTrunk)obj, call, trace);
    if (obj instanceof Address)
      return JtapiObject.addAddress((Address)obj, null, trace);
    if (obj instanceof Terminal)
      return JtapiObject.addTerminal((Terminal)obj, null, trace);
    return null;
  }
}
