/*
 * Turns every address event delivered through the listener interfaces into a timestamped text
 * report and prints it to the trace window. Each callback hands its event straight to
 * processEvent, which is the only place that formats anything. This covers call-control events,
 * ACD events, endpoint registration events and the end of listening. processEvent appends the
 * generic fields first, then one section for each event type that matches. It then prints the
 * whole report while holding the lock on traceWindow, so each report is written in one piece.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LucentAddressMsgWaitingEvent;
import com.avaya.jtapi.tsapi.LucentEndpointEvent;
import com.avaya.jtapi.tsapi.LucentEndpointRegisteredEvent;
import com.avaya.jtapi.tsapi.LucentEndpointUnregisteredEvent;
import com.avaya.jtapi.tsapi.LucentV11AddressListener;

import java.util.Calendar;

import javax.telephony.Address;
import javax.telephony.AddressEvent;
import javax.telephony.AddressListener;
import javax.telephony.PlatformException;
import javax.telephony.callcenter.ACDAddressEvent;
import javax.telephony.callcenter.ACDAddressListener;
import javax.telephony.callcontrol.CallControlAddressEvent;
import javax.telephony.callcontrol.CallControlAddressListener;

/**
 * One instance can be added for all four listener interfaces at once. The callbacks keep no state
 * in this class: what they need comes from the event and from the inherited traceWindow and
 * printMessage.
 */
public class MyAddressListener extends MyListener implements AddressListener, CallControlAddressListener, 
															ACDAddressListener, LucentV11AddressListener
{  
  public MyAddressListener()
  { 
    super();
  }
  
  /**
   * Passes the console on to MyListener, which this class relies on for traceWindow and
   * printMessage.
   */
  public MyAddressListener(MyTextArea console)
  {
    super(console);
    
  }
  
  /**
   * Called when listening on the address stops. It gets the same report as any other event, with
   * its ID and cause turned to text by idToString and causeToString.
   */
  public void  addressListenerEnded (AddressEvent event)
  {
    processEvent(event);
  }
    
  /**
   * Builds the report in a StringBuilder, so nothing reaches the console until every section is
   * formatted. The type sections are independent if-blocks, not an else-if chain. An event that is
   * both an ACDAddressEvent and a LucentAddressMsgWaitingEvent, for example, gets both sections in
   * the order they appear here.
   */
  public void  processEvent(AddressEvent event)
  {
  	Address address;
	StringBuilder msg = new StringBuilder();
	Calendar now = Calendar.getInstance(); 

    // The time fields are not zero-padded: at 09:05:07 the header starts with 9:5:7.
    msg.append("\n" + now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE) + ":" + now.get(Calendar.SECOND) +
      			" Event received by AddressListener:");
    
    msg.append("[" + event.getClass().getName() + "]\n");
    msg.append("Event.getAddress() \t=>" + event.getAddress().getName() + "\n");
    msg.append("Event.getID()      \t=>" + idToString(event.getID()) + "\n");
    msg.append("Event.getCause()   \t=>" + causeToString(event.getCause()) + "\n");

    String addrName = null;
    // An address already in Database is printed under the name stored there. One not found is
    // handed to JtapiObject.addAddress along with traceWindow, and the name it returns is printed
    // instead.
    if ((address = event.getAddress()) != null) {
      if (!Database.findObject(address)) {
      	// address not known: add it
      	addrName = JtapiObject.addAddress(address, null, traceWindow);
      }
      else
      	addrName = Database.getName(address);
    }
    msg.append("AddressEvent.getAddress()\t\t\t\t=>" + addrName + "\n");
    
    // CallCtlAddrDoNotDisturbEv
    if (event.getID() == CallControlAddressEvent.ADDRESS_DO_NOT_DISTURB) {
      msg.append("CallCtlAddrDoNotDisturbEv.getDoNotDisturbState()\t=>" 
          + ((CallControlAddressEvent)event).getDoNotDisturbState() + "\n");
    }
    // CallCtlAddrForwardEv
    if (event.getID() == CallControlAddressEvent.ADDRESS_FORWARDED) {
      msg.append("CallCtlAddrForwardEv.getForwarding()\t\t\t=>" 
          + ((CallControlAddressEvent)event).getForwarding() + "\n");
    }
    // CallCtlAddrMessageWaitingEv
    if (event.getID() == CallControlAddressEvent.ADDRESS_MESSAGE_WAITING) {
      msg.append("CallCtlAddrMessageWaitingEv.getMessageWaitingState()\t=>" 
          + ((CallControlAddressEvent)event).getMessageWaitingState() + "\n");
    }
    
    // ACDAddrEv
    if (event instanceof ACDAddressEvent) {
      // getAgent() is called again for each field instead of being kept in a local. If any call
      // throws PlatformException, the lines already appended stay in msg. The report then shows
      // the fields read up to that point, followed by the error message.
      try {
        // 1
        msg.append("ACDAddressEvent.getAgent().getAgentID()\t\t=>" + 
                           ((ACDAddressEvent)event).getAgent().getAgentID() + "\n");
        // 2
        msg.append("ACDAddressEvent.getAgent().getState()\t\t=>" + 
            		      stateToString(((ACDAddressEvent)event).getAgent().getState()) + "\n");
        // 3
        if (((ACDAddressEvent)event).getAgent().getACDAddress() != null) 
          msg.append("ACDAddressEvent.getAgent().getACDAddress()\t\t=>" + 
                    	   ((ACDAddressEvent)event).getAgent().getACDAddress().getName() + "\n");
        else
          msg.append("ACDAddressEvent.getAgent().getACDAddress()\t\t=> null \n");
        // 4
        msg.append("ACDAddressEvent.getAgent().getAgentTerminal()\t=>" + 
            		 ((ACDAddressEvent)event).getAgent().getAgentTerminal().getName() + "\n");
          
      } catch (PlatformException e) {
        // The exception message goes into the report and the stack trace goes to standard error.
        // Processing then carries on with the remaining sections, so one failing agent query does
        // not lose the rest of the report.
        msg.append("MyAddressObserver caught PlatformException\n");
        msg.append("Message: " + e.getMessage() + "\n\n");
        e.printStackTrace();
      }//try
    }
    
    // LucentAddressMsgWaitingEvent
    if (event instanceof LucentAddressMsgWaitingEvent) {
    	// Printed as the raw value returned by getMessageWaitingBits, without decoding it into
    	// individual flags.
    	msg.append("LucentAddressMsgWaitingEvent.getMessageWaitingBits()\t=>" + 
      			 ((LucentAddressMsgWaitingEvent)event).getMessageWaitingBits() + "\n");
    }
    
    // LucentEndpointEvent 
    if (event instanceof LucentEndpointEvent) {
      	// LucentEndpointRegisteredEvent 
      	if (event instanceof LucentEndpointRegisteredEvent) {
         	// Within LucentEndpointEvent only the registered and unregistered subtypes get a
         	// section. Any other endpoint event shows just the generic fields.
         	LucentEndpointRegisteredEvent registeredEvent = (LucentEndpointRegisteredEvent) event;
        
        	// getRegisteredEndpointInfo()
        	msg.append("LucentEndpointRegisteredEvent.getRegisteredEndpointInfo() \n");
         	
         	// Each field line after the first begins with its own newline rather than ending with
         	// one, and the closing pair of newlines ends the last line and leaves a blank one.
         	// Media mode, dependency mode, Unicode script and signaling protocol go through
         	// EndpointRegistrationInfoHelper to become text. The other fields are printed as
         	// returned.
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
		// LucentEndpointUnregisteredEvent 	
      	} else if (event instanceof LucentEndpointUnregisteredEvent) {
      		// Unlike the registered case, each line here ends with its own newline. Dependency
      		// mode, signaling protocol and reason go through EndpointRegistrationInfoHelper, while
      		// station type and CM reason are printed as returned.
      		LucentEndpointUnregisteredEvent unregisteredEvent = (LucentEndpointUnregisteredEvent) event;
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
      	}
    }// (event instanceof LucentEndpointEvent)
    
    // Locking traceWindow means that reports printed under this lock, from any thread, never
    // interleave with each other.
    synchronized ( traceWindow ) { 
        printMessage(msg.toString());
    }
  }
  
  
  /*
   * ACDAddressListener interface
   * implementation
   */
  
  public void acdAddressBusy(ACDAddressEvent event) {
    // All eight ACD callbacks forward unchanged. processEvent recognises the ACD case by
    // instanceof, and the agent state shown comes from stateToString, not from which callback ran.
    processEvent(event);
  }
  
  public void acdAddressLoggedOff(ACDAddressEvent event) {
    processEvent(event);
  }
  
  public void acdAddressLoggedOn(ACDAddressEvent event) {
    processEvent(event);
  }
  
  public void acdAddressNotReady(ACDAddressEvent event) {
    processEvent(event);
  }
  
  public void acdAddressReady(ACDAddressEvent event) {
    processEvent(event);
  }
  
  public void acdAddressUnknown(ACDAddressEvent event) {
    processEvent(event);
  }
  
  public void acdAddressWorkNotReady(ACDAddressEvent event) {
    processEvent(event);
  }
  
  public void acdAddressWorkReady(ACDAddressEvent event) {
    processEvent(event);
  }
  
  /*
   * CallControlAddressListener interface
   * implementation
   */
	
  public void addressDoNotDisturb(CallControlAddressEvent event) {
	// The three call-control callbacks forward unchanged; processEvent picks the matching line
	// from the event ID.
	processEvent(event);
  }

  public void addressForwarded(CallControlAddressEvent event) {
    processEvent(event);
  }

  public void addressMessageWaiting(CallControlAddressEvent event) {
    processEvent(event);
  }
  
  /* 
   * LucentV11AddressListener interface
   * implementation
   */
  
  public void endpointRegistered( LucentEndpointRegisteredEvent event ) {
	// Both endpoint callbacks forward unchanged; processEvent tells registered from unregistered
	// by instanceof.
	processEvent(event);
  }
	  
  public void endpointUnregistered( LucentEndpointUnregisteredEvent event ) {
	processEvent(event);
  }
  
}
