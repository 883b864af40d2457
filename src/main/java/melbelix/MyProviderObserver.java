/*
 * Writes each batch of provider events to the trace window as one block: a timestamp header, then
 * per event its ID, cause, meta code and provider name, then a closing rule. The block is built
 * first and printed by one call under the window's monitor, so it is not interleaved with other
 * observers' output. Provider names come from Database.getName alone; nothing is registered here.
 */
package melbelix;

import java.util.Calendar;

import javax.telephony.ProviderObserver;
import javax.telephony.events.ProvEv;

/**
 * Observer-model tracer for providers: one block per event batch.
 */
public class MyProviderObserver extends MyObserver implements ProviderObserver
{
  public MyProviderObserver(MyTextArea console)
  {
      super(console);
  }

  public void providerChangedEvent(ProvEv provEvent[])
  {
	StringBuilder msg = new StringBuilder();
	Calendar now = Calendar.getInstance();

    msg.append("\n" + now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE) + ":" + now.get(Calendar.SECOND) +
    			" Event List received by ProviderObserver:\n");
    msg.append("____________________________________________________________\n");
    for (int i=0; i<provEvent.length; i++) {
      // The separator goes before the event that starts a new meta event.
      if (provEvent[i].isNewMetaEvent())
        msg.append("\n_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ New Meta Event\n");

      msg.append("\n[" + provEvent[i].getClass().getName() + "]\n");
      msg.append("Ev.getID()         \t\t=>" + IDtoString(provEvent[i].getID()) + "\n");
      msg.append("Ev.getCause()      \t\t=>" + CausetoString(provEvent[i].getCause()) + "\n");
      msg.append("Ev.getMetaCode()   \t\t=>" + MetaCodetoString(provEvent[i].getMetaCode()) + "\n");
      msg.append("Ev.isNewMetaEvent()\t\t=>" + provEvent[i].isNewMetaEvent() + "\n");
      msg.append("ProvEv.getProvider()\t\t=>" + Database.getName(provEvent[i].getProvider()) + "\n");
    }
    msg.append("____________________________________________________________\n\n");

    synchronized ( traceWindow ) {
      printMessage(msg.toString());
    }
  }
}
