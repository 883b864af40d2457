/*
 * Formats batches of address events from the observer interfaces into one timestamped text report
 * and prints it to the trace window. addressChangedEvent is the single entry point: it walks the
 * event array in order and writes the generic fields and the address name for each event. It then
 * adds one section for each event class that matches, and wraps the whole batch in separator
 * lines. The report is built in a StringBuilder and printed once while holding the lock on
 * traceWindow, so a batch appears as one block.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentAddressMsgWaitingEvent;
import com.avaya.jtapi.tsapi.LucentEndpointRegisteredEv;
import com.avaya.jtapi.tsapi.LucentEndpointUnregisteredEv;

import java.util.Calendar;

import javax.telephony.Address;
import javax.telephony.AddressObserver;
import javax.telephony.PlatformException;
import javax.telephony.callcenter.ACDAddressObserver;
import javax.telephony.callcenter.events.ACDAddrEv;
import javax.telephony.callcontrol.CallControlAddressObserver;
import javax.telephony.callcontrol.events.CallCtlAddrDoNotDisturbEv;
import javax.telephony.callcontrol.events.CallCtlAddrForwardEv;
import javax.telephony.callcontrol.events.CallCtlAddrMessageWaitingEv;
import javax.telephony.events.AddrEv;

/**
 * The single addressChangedEvent method serves all three observer interfaces. The class of each
 * event, not the interface, decides which sections are written.
 */
public class MyAddressObserver extends MyObserver implements AddressObserver, CallControlAddressObserver,
															 ACDAddressObserver 
{ 
  public MyAddressObserver()
  { 
      super();
  }
  
  /**
   * Passes the console on to MyObserver, which this class relies on for traceWindow and
   * printMessage.
   */
  public MyAddressObserver(MyTextArea console)
  {
      super(console);
  }
    
 
  /**
   * Events are reported in array order, and a dashed marker line goes before every event whose
   * isNewMetaEvent is true. Events belonging to one meta event therefore appear under the marker
   * that starts them. An empty array produces only the header and the two separator lines.
   */
  public void addressChangedEvent(AddrEv addrEvent[])
  {
	Address address;
	StringBuilder msg = new StringBuilder();
	Calendar now = Calendar.getInstance(); 

    // No zero padding is applied: at 14:03:09 the header begins with 14:3:9.
    msg.append("\n" + now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE) + ":" + now.get(Calendar.SECOND) +
    			" Event List received by AddressObserver:\n");
    msg.append("____________________________________________________________\n");
    for (int i=0; i<addrEvent.length; i++) {
      // are there new meta events?
      if (addrEvent[i].isNewMetaEvent()) 
        msg.append("\n_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ New Meta Event\n");
      
      msg.append("\n[" + addrEvent[i].getClass().getName() + "]\n");
      // ID, cause and meta code are turned to text by IDtoString, CausetoString and
      // MetaCodetoString. isNewMetaEvent is printed again as a field, even though it already
      // decided the marker line.
      msg.append("Ev.getID()         \t\t=>" + IDtoString(addrEvent[i].getID()) + "\n");
      msg.append("Ev.getCause()      \t\t=>" + CausetoString(addrEvent[i].getCause()) + "\n");
      msg.append("Ev.getMetaCode()   \t\t=>" + MetaCodetoString(addrEvent[i].getMetaCode()) + "\n");
      msg.append("Ev.isNewMetaEvent()\t\t=>" + addrEvent[i].isNewMetaEvent() + "\n");
      
      String addrName = null;
      // An address already in Database is printed under its stored name. One not found is handed
      // to JtapiObject.addAddress with traceWindow, and the returned name is printed. An event
      // with no address leaves addrName null, which string concatenation prints as null.
      if ((address = addrEvent[i].getAddress()) != null) {
        if (!Database.findObject(address)) {
          // address not known: add it
        	addrName = JtapiObject.addAddress(address, null, traceWindow);
        }
        else
        	addrName = Database.getName(address);
      }
      msg.append("AddrEv.getAddress()\t\t\t=>" + addrName + "\n");
      
      // CallCtlAddrDoNotDisturbEv
      if (addrEvent[i] instanceof CallCtlAddrDoNotDisturbEv)
        msg.append("CallCtlAddrDoNotDisturbEv.getDoNotDisturbState()=>" 
            + ((CallCtlAddrDoNotDisturbEv)addrEvent[i]).getDoNotDisturbState() + "\n");
      // CallCtlAddrForwardEv
      if (addrEvent[i] instanceof CallCtlAddrForwardEv)
        msg.append("CallCtlAddrForwardEv.getForwarding()\t\t=>" 
            + ((CallCtlAddrForwardEv)addrEvent[i]).getForwarding() + "\n");
      // CallCtlAddrMessageWaitingEv
      if (addrEvent[i] instanceof CallCtlAddrMessageWaitingEv)
        msg.append("CallCtlAddrMessageWaitingEv.getMessageWaitingState()=>" 
            + ((CallCtlAddrMessageWaitingEv)addrEvent[i]).getMessageWaitingState() + "\n");
      
      // ACDAddrEv
      if (addrEvent[i] instanceof ACDAddrEv) {
        // getAgent() is fetched anew for each field. If a call throws PlatformException, what was
        // appended before it stays in msg. The event then shows the fields read so far, then the
        // error text, and the loop moves on to the next event.
        try {
          // 1
          msg.append("ACDAddrEv.getAgentID()\t\t\t=>" + 
              ((ACDAddrEv)addrEvent[i]).getAgent().getAgentID() + "\n");
          // 2
          msg.append("ACDAddrEv.getAgent().getState()\t\t=>" + 
              		stateToString(((ACDAddrEv)addrEvent[i]).getAgent().getState()) + "\n");
          // 3
          if (((ACDAddrEv)addrEvent[i]).getAgent().getACDAddress() != null) 
            msg.append("ACDAddrEv.getAgent().getACDAddress()\t=>" + 
            		    ((ACDAddrEv)addrEvent[i]).getAgent().getACDAddress().getName() + "\n");
          else
            msg.append("ACDAddrEv.getAgent().getACDAddress()\t=> null \n");
          // 4
          msg.append("ACDAddrEv.getAgent().getAgentTerminal()\t=>" + 
              	((ACDAddrEv)addrEvent[i]).getAgent().getAgentTerminal().getName() + "\n");
            
        } catch (PlatformException e) {
          // The stack trace goes to standard error, while the report gets only the exception
          // message.
          msg.append("MyAddressObserver: Agent.getAgentID() caught PlatformException\n");
          msg.append("Message: " + e.getMessage() + "\n\n");
          e.printStackTrace();
        }//try
      }
      
      // LucentAddressMsgWaitingEvent
      if (addrEvent[i] instanceof LucentAddressMsgWaitingEvent) {
      	// The bits are printed as the raw value returned, not decoded.
      	msg.append("LucentAddressMsgWaitingEvent.getMessageWaitingBits()\t=>" + 
  			 ((LucentAddressMsgWaitingEvent)addrEvent[i]).getMessageWaitingBits() + "\n");
      }
      
      // LucentEndpointRegisteredEv 
      if (addrEvent[i] instanceof LucentEndpointRegisteredEv) {
        // Every type check in this loop is its own if rather than an else-if, so an event matching
        // several classes gets each matching section in the order written here. In this section,
        // each line after the first starts with a newline, and a blank line closes it. Media mode,
        // dependency mode, Unicode script and signaling protocol are converted by
        // EndpointRegistrationInfoHelper.
        LucentEndpointRegisteredEv registeredEvent = (LucentEndpointRegisteredEv) addrEvent[i];
        // getRegisteredEndpointInfo()
        msg.append("LucentEndpointRegisteredEvent.getRegisteredEndpointInfo() \n");
        
		msg.append(" V11RegisteredEndpointInfo.getInstanceID()           \t=> " + 
				registeredEvent.getRegisteredEndpointInfo().getInstanceID());
		msg.append("\n V11RegisteredEndpointInfo.getEndpointAddress()    \t=> " + 
				registeredEvent.getRegisteredEndpointInfo().getEndpointAddress());
		msg.append("\n V11RegisteredEndpointInfo.getSwitchEndIpAddress() \t=> " + 
				registeredEvent.getRegisteredEndpointInfo().getSwitchEndIpAddress());
		msg.append("\n V11RegisteredEndpointInfo.getMacAddress()         \t=> " + 
				registeredEvent.getRegisteredEndpointInfo().getMacAddress());
		msg.append("\n V11RegisteredEndpointInfo.getProductID()          \t=> " + 
				registeredEvent.getRegisteredEndpointInfo().getProductID());
		msg.append("\n V11RegisteredEndpointInfo.getNetworkRegion()      \t=> " + 
				registeredEvent.getRegisteredEndpointInfo().getNetworkRegion());
		msg.append("\n V11RegisteredEndpointInfo.getMediaMode()          \t=> " +
				EndpointRegistrationInfoHelper.getMediaMode(registeredEvent.getRegisteredEndpointInfo().getMediaMode()));
		msg.append("\n V11RegisteredEndpointInfo.getDependencyMode()     \t=> " +
				EndpointRegistrationInfoHelper.getDependencyMode(registeredEvent.getRegisteredEndpointInfo().getDependencyMode()));
		msg.append("\n V11RegisteredEndpointInfo.getUnicodeScript()      \t=> " +
				EndpointRegistrationInfoHelper.getUnicodeScript(registeredEvent.getRegisteredEndpointInfo().getUnicodeScript()));
		msg.append("\n V11RegisteredEndpointInfo.getStationType()        \t=> " + 
				registeredEvent.getRegisteredEndpointInfo().getStationType());
		msg.append("\n V11RegisteredEndpointInfo.getSignalingProtocol()  \t=> " +
				EndpointRegistrationInfoHelper.getSignalingProtocol(registeredEvent.getRegisteredEndpointInfo().getSignalingProtocol()));
		msg.append("\n\n");
      } // if 
      
      // LucentEndpointUnregisteredEv 
      if (addrEvent[i] instanceof LucentEndpointUnregisteredEv) {
        // Here each line ends with its own newline. Dependency mode, signaling protocol and reason
        // are turned to text by EndpointRegistrationInfoHelper, and the rest are printed as
        // returned.
        LucentEndpointUnregisteredEv unregisteredEvent = (LucentEndpointUnregisteredEv) addrEvent[i];
        // getEndpointAddress()
        msg.append("LucentEndpointUnregisteredEvent.getEndpointAddress()    \t=> " + 
              unregisteredEvent.getEndpointAddress() + "\n");
        // getSwitchEndIpAddress()
        msg.append("LucentEndpointUnregisteredEvent.getSwitchEndIpAddress() \t=> " + 
          unregisteredEvent.getSwitchEndIpAddress() + "\n");
        // getDependencyMode()
        msg.append("LucentEndpointUnregisteredEvent.getDependencyMode()     \t=> " + 
          EndpointRegistrationInfoHelper.getDependencyMode(unregisteredEvent.getDependencyMode()) + "\n");
        // getStationType()
        msg.append("LucentEndpointUnregisteredEvent.getStationType()        \t=> " + 
          unregisteredEvent.getStationType() + "\n");
        // getSignalingProtocol()
        msg.append("LucentEndpointUnregisteredEvent.getSignalingProtocol()  \t=> " + 
          EndpointRegistrationInfoHelper.getSignalingProtocol(unregisteredEvent.getSignalingProtocol()) + "\n");
        // getReason()
        msg.append("LucentEndpointUnregisteredEvent.getReason()             \t=> " + 
          EndpointRegistrationInfoHelper.getReason(unregisteredEvent.getReason()) + "\n");
        // getCMReason()
        msg.append("LucentEndpointUnregisteredEvent.getCmReason()           \t=> " + 
          unregisteredEvent.getCMReason() + "\n");
        msg.append("\n");
      } // if 
    }// for 
    // The closing separator is written once after the loop, so the whole batch sits between the
    // two rules even when the array is empty.
    msg.append("____________________________________________________________\n\n");
    
    // Printing under the lock on traceWindow keeps this batch from interleaving with any other
    // report printed under the same lock.
    synchronized ( traceWindow ) { 
      printMessage(msg.toString());
    }
  }
  
}
