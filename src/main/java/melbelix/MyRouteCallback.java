/*
 * Receives route callback events; each of the five interface methods forwards to processEvent,
 * which builds one text block and appends it to the trace window under its monitor. Addresses and
 * terminals carried by the events are named through MyCallObserver.objectName with register true,
 * so unknown ones are added to the Database on the AWT thread. traceWindow starts as the console,
 * and enableFrameTrace sends later blocks to another area.
 */
package melbelix;

import java.awt.Frame;
import java.util.Calendar;

import javax.telephony.PlatformException;
import javax.telephony.callcenter.ReRouteEvent;
import javax.telephony.callcenter.RouteCallback;
import javax.telephony.callcenter.RouteCallbackEndedEvent;
import javax.telephony.callcenter.RouteEndEvent;
import javax.telephony.callcenter.RouteEvent;
import javax.telephony.callcenter.RouteSessionEvent;
import javax.telephony.callcenter.RouteUsedEvent;

/**
 * Prints every route event it gets, one block per event. It selects no route: the switch does
 * not wait for one.
 */
public class MyRouteCallback implements RouteCallback
{
  Frame frame;
  MyTextArea traceWindow;

  public MyRouteCallback(Frame frame, MyTextArea console)
  {
    this.frame = frame;
    traceWindow = console;
  }

  /**
   * Only events processed after this call go to the new area.
   */
  public void enableFrameTrace(MyTextArea t)
  {
    traceWindow = t;
  }

  public void processEvent(Object event)
  {
	StringBuilder msg = new StringBuilder();
	Calendar now = Calendar.getInstance();

    msg.append("\n" + now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE) + ":" + now.get(Calendar.SECOND) +
      			" Event received by RouteCallback:");
    msg.append("[" + event.getClass().getName() + "]\n");
    try {
      // The instanceof checks are not exclusive, so an event implementing several of these
      // interfaces gets each matching group, session lines first.
      if (event instanceof RouteSessionEvent) {
        // RouteSessionInfo reads the session's route address, state and cause; its fields supply
        // the three lines below.
        RouteSessionInfo info = new RouteSessionInfo(((RouteSessionEvent)event).getRouteSession(), traceWindow);
        msg.append("RouteSession.getRouteAddress()\t\t=>" + info.routeAddressName + "\n");
        msg.append("RouteSession.getState()\t\t\t=>" + info.state + "\n");
        msg.append("RouteSession.getCause()\t\t\t=>" + info.cause + "\n");
      }
      if (event instanceof RouteEvent) {
        RouteEvent ev = (RouteEvent)event;
        msg.append("RouteEvent.getCurrentRouteAddress()\t=>"
            + MyCallObserver.objectName(ev.getCurrentRouteAddress(), null, true, traceWindow) + "\n");
        msg.append("RouteEvent.getCallingAddress()\t\t=>"
            + MyCallObserver.objectName(ev.getCallingAddress(), null, true, traceWindow) + "\n");
        msg.append("RouteEvent.getCallingTerminal()\t\t=>"
            + MyCallObserver.objectName(ev.getCallingTerminal(), null, true, traceWindow) + "\n");
      }
      if (event instanceof RouteUsedEvent) {
        RouteUsedEvent ev = (RouteUsedEvent)event;
        msg.append("RouteUsedEvent.getRouteUsed()\t\t=>"
            + MyCallObserver.objectName(ev.getRouteUsed(), null, true, traceWindow) + "\n");
        msg.append("RouteUsedEvent.getCallingAddress()\t=>"
            + MyCallObserver.objectName(ev.getCallingAddress(), null, true, traceWindow) + "\n");
        msg.append("RouteUsedEvent.getCallingTerminal()\t=>"
            + MyCallObserver.objectName(ev.getCallingTerminal(), null, true, traceWindow) + "\n");
      }
      if (event instanceof RouteCallbackEndedEvent)
        msg.append("RouteCallbackEndedEvent.getRouteAddress()\t=>"
            + MyCallObserver.objectName(((RouteCallbackEndedEvent)event).getRouteAddress(), null, true, traceWindow) + "\n");
    } catch (PlatformException e) {
      // The lines gathered before the exception are kept, and the block is still printed below.
      msg.append("MyRouteCallback caught PlatformException\n");
      msg.append("Message: " + e.getMessage() + "\n\n");
      e.printStackTrace();
    }
    msg.append("\n");

    // The block is appended in one call under the window's monitor, so it does not mix with
    // observer output.
    synchronized ( traceWindow ) {
      traceWindow.appendText(msg.toString());
    }
  }

  public void routeEvent(RouteEvent event) {
    processEvent(event);
  }

  public void reRouteEvent(ReRouteEvent event) {
    processEvent(event);
  }

  public void routeUsedEvent(RouteUsedEvent event) {
    processEvent(event);
  }

  public void routeEndEvent(RouteEndEvent event) {
    processEvent(event);
  }

  public void routeCallbackEndedEvent(RouteCallbackEndedEvent event) {
    processEvent(event);
  }
}
