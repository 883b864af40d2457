package melbelix;

import com.avaya.jtapi.tsapi.LucentAddress;
import com.avaya.jtapi.tsapi.LucentV11Address;
import com.avaya.jtapi.tsapi.LucentV7ACDManagerAddress;
import com.avaya.jtapi.tsapi.TsapiMethodNotSupportedException;
import com.avaya.jtapi.tsapi.V11RegisteredEndpointInfo;

import java.awt.Event;
import java.awt.Menu;
import java.awt.MenuItem;

import javax.telephony.Address;
import javax.telephony.AddressListener;
import javax.telephony.AddressObserver;
import javax.telephony.Call;
import javax.telephony.CallListener;
import javax.telephony.CallObserver;
import javax.telephony.Connection;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidStateException;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.PlatformException;
import javax.telephony.PrivilegeViolationException;
import javax.telephony.Provider;
import javax.telephony.ResourceUnavailableException;
import javax.telephony.Terminal;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.ACDManagerAddress;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.CallCenterAddress;
import javax.telephony.callcenter.RouteAddress;
import javax.telephony.callcenter.RouteCallback;
import javax.telephony.callcenter.RouteSession;
import javax.telephony.callcenter.capabilities.ACDAddressCapabilities;
import javax.telephony.callcenter.capabilities.ACDManagerAddressCapabilities;
import javax.telephony.callcenter.capabilities.CallCenterAddressCapabilities;
import javax.telephony.callcenter.capabilities.RouteAddressCapabilities;
import javax.telephony.callcontrol.CallControlAddress;
import javax.telephony.callcontrol.CallControlForwarding;
import javax.telephony.callcontrol.capabilities.CallControlAddressCapabilities;
import javax.telephony.capabilities.AddressCapabilities;

/**
 * Frame class used to represent the Avaya Address object.
 * 
 */
public class AddressFrame extends ObjectFrame {

    /**
     * Constructor.
     * 
     * @param title    is the displayed title of the frame.
     * @param name     is the JTAPI object name.
     * @param obj      is the JTAPI Address instance.
     * @param cellInfo identifies the location in the call flow analyzer grid
     */
    public AddressFrame (String title, String name, Object obj, CellInfo cellInfo) {
        super(title, name, obj, cellInfo);
        this.name = name;
        address = (Address) obj;
        // Must be assigned before enableTracing, which hands this window to every existing
        // observer and callback.
        traceWindow = traceObject;
        // Existing observers keep writing to their own windows until this call also points them at
        // this frame's window.
        enableTracing();
    }

    /**
     * Enables Frame tracing on the observer and route callback objects
     * associated with this object.
     */
    private void enableTracing () {

        // Enable tracing on Callbacks
        //
        CallObserver[] callObservers = address.getCallObservers();
        // Both arrays are read before any tracing is changed. A null array means none are
        // registered and is skipped.
        AddressObserver[] addrObservers = address.getObservers();
        RouteCallback[] routeCallbacks = null;
        if (callObservers != null) {
            for (int i = 0; i < callObservers.length; i++) {
                ((MyCallObserver)callObservers[i]).enableFrameTrace(traceWindow);
            }
        }

        if (addrObservers != null) {
            for (int j = 0; j < addrObservers.length; j++) {
                ((MyAddressObserver)addrObservers[j]).enableFrameTrace(traceWindow);
            }
        }

        // Enable tracing on RouteCallbacks
        //
        try {
            // Only MethodNotSupportedException from this lookup is handled. Tracing for call and
            // address observers above is already on by the time it runs.
            routeCallbacks = ((RouteAddress)address).getRouteCallback();
            if (routeCallbacks != null) {
                for (int k = 0; k < routeCallbacks.length; k++) {
                    ((MyRouteCallback)routeCallbacks[k]).enableFrameTrace(traceWindow);
                }
            }
        } catch (MethodNotSupportedException mns) {
            traceWindow.appendText("AddressFrame.getRouteCallback(): caught MethodNotSupportedException\n");
            traceWindow.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        }
    }


    // The following MenuItem objects are used to identify menu selections
    //

    // JTAPI Address methods
    //
    private MenuItem m_addCallObserver;
    private MenuItem m_addCallObserver_limited;
    private MenuItem m_addCallListener;
    private MenuItem m_addCallListener_limited;
    private MenuItem m_addObserver;
    private MenuItem m_addListener;
    private MenuItem m_getCapabilities;
    private MenuItem m_getConnections;
    private MenuItem m_getCallObservers;
    private MenuItem m_getName;
    private MenuItem m_getObservers;
    private MenuItem m_getProvider;
    private MenuItem m_getTerminals;
    private MenuItem m_removeCallObserver;
    private MenuItem m_removeObserver;
    private MenuItem m_removeCallListener;
    private MenuItem m_removeListener;

    // CallControlAddress methods
    //
    private MenuItem m_cancelForwarding;
    private MenuItem m_getDoNotDisturb;
    private MenuItem m_getForwarding;
    private MenuItem m_getMessageWaiting;
    private MenuItem m_setDoNotDisturb;
    private MenuItem m_setForwarding;
    private MenuItem m_setMessageWaiting;

    // CallCenterAddress methods
    //
    private MenuItem m_ccenteraddCallObserver;
    private MenuItem m_ccenteraddCallObserver_limited;

    // RouteAddress methods
    //
    private MenuItem m_cancelRouteCallback;
    private MenuItem m_getActiveRouteSessions;
    private MenuItem m_getRouteCallback;
    private MenuItem m_registerRouteCallback;

    // ACDManagerAddress methods
    //
    private MenuItem m_getACDAddresses;

    // ACDAddress methods
    //
    private MenuItem m_getACDManagerAddress;
    private MenuItem m_getAssociatedAgents;
    private MenuItem m_getLoggedOnAgents;
    private MenuItem m_getNumberQueued;
    private MenuItem m_getOldestCallQueued;
    private MenuItem m_getQueueWaitTime;
    private MenuItem m_getRelativeQueueLoad;

    // LucentAddress methods
    //
    private MenuItem m_getDirectoryName;
    private MenuItem m_isOnSwitch;
    private MenuItem m_getMessageWaitingBits;

    // LucentV7ACDManagerAddress methods
    //
    private MenuItem m_addPredictiveCallObserver;
    
    // LucentV11Address methods
    //
    private MenuItem m_getRegisteredEndpoints;
  
    /**
     * Builds the popup menu list.
     * 
     * @param parent is the popup menu.
     * @param obj    identifies the explicit object type.
     */
    public void createMenus (Menu parent, Object obj) {

        // Add JTAPI Address methods
        Menu m = new Menu("Address");
        m.add(m_addCallObserver = new MenuItem("addCallObserver(CallObserver)"));
        m.add(m_addCallObserver_limited = new MenuItem("addCallObserver(CallObserver)-limited report"));
        m.add(m_addCallListener = new MenuItem("addCallListener(CallListener)"));
        m.add(m_addCallListener_limited = new MenuItem("addCallListener(CallListener)-limited report"));
        m.add(m_addObserver = new MenuItem("addObserver(AddressObserver)"));
        m.add(m_addListener = new MenuItem("addAddressListener(AddressListener)"));
        m.add(m_getCallObservers = new MenuItem("getCallObservers()"));
        m.add(m_getCapabilities = new MenuItem("getCapabilities()"));
        m.add(m_getConnections = new MenuItem("getConnections()"));
        m.add(m_getName = new MenuItem("getName()"));
        m.add(m_getObservers = new MenuItem("getObservers()"));
        m.add(m_getProvider = new MenuItem("getProvider()"));
        m.add(m_getTerminals = new MenuItem("getTerminals()"));
        m.add(m_removeCallObserver = new MenuItem("removeCallObserver(CallObserver)"));
        m.add(m_removeObserver = new MenuItem("removeObserver(AddressObserver)"));
        m.add(m_removeCallListener = new MenuItem("removeCallListener(CallListener)"));
        m.add(m_removeListener = new MenuItem("removeAddressListener(AddressListener)"));
        methodsMenu.add(m);

        // Add CallControlAddress methods
        if (obj instanceof CallControlAddress) {
            m = new Menu("CallControlAddress");
            m.add(m_cancelForwarding = new MenuItem("cancelForwarding()"));
            m.add(m_getDoNotDisturb = new MenuItem("getDoNotDisturb()"));
            m.add(m_getForwarding = new MenuItem("getForwarding()"));
            m.add(m_getMessageWaiting = new MenuItem("getMessageWaiting()"));
            m.add(m_setDoNotDisturb = new MenuItem("setDoNotDisturb(boolean)"));
            m.add(m_setForwarding = new MenuItem("setForwarding(CallControlForwarding[])"));
            m.add(m_setMessageWaiting = new MenuItem("setMessageWaiting(booelan)"));
            methodsMenu.add(m);
        }

        // Add CallCenterAddress methods
        if (obj instanceof CallCenterAddress) {
            m = new Menu("CallCenterAddress");
            m.add(m_ccenteraddCallObserver = new MenuItem("addCallObserver(CallObserver, boolean)"));
            m.add(m_ccenteraddCallObserver_limited = new MenuItem("addCallObserver(CallObserver, boolean)- limited report"));
            methodsMenu.add(m);
        }

        // Add RouteAddress methods
        if (obj instanceof RouteAddress) {
            m = new Menu("RouteAddress");
            m.add(m_cancelRouteCallback = new MenuItem("cancelRouteCallback(RouteCallback)"));
            m.add(m_getActiveRouteSessions = new MenuItem("getActiveRouteSessions()"));
            m.add(m_getRouteCallback = new MenuItem("getRouteCallback()"));
            m.add(m_registerRouteCallback = new MenuItem("registerRouteCallback(RouteCallback)"));
            methodsMenu.add(m);
        }

        // Add ACDManagerAddress methods
        if (obj instanceof ACDManagerAddress) {
            m = new Menu("ACDManagerAddress");
            m.add(m_getACDAddresses = new MenuItem("getACDAddresses()"));
            methodsMenu.add(m);
        }

        // Add ACDAddress methods
        if (obj instanceof ACDAddress) {
            m = new Menu("ACDAddress");
            m.add(m_getACDManagerAddress = new MenuItem("getACDManagerAddress()"));
            m.add(m_getLoggedOnAgents = new MenuItem("getLoggedOnAgents()"));
            m.add(m_getNumberQueued = new MenuItem("getNumberQueued()"));
            m.add(m_getOldestCallQueued = new MenuItem("getOldestCallQueued()"));
            m.add(m_getQueueWaitTime = new MenuItem("getQueueWaitTime()"));
            m.add(m_getRelativeQueueLoad = new MenuItem("getRelativeQueueLoad()"));
            methodsMenu.add(m);
        }

        // Add LucentAddress methods
        if (obj instanceof LucentAddress) {
            m = new Menu("LucentAddress");
            m.add(m_getDirectoryName = new MenuItem("getDirectoryName()"));
            m.add(m_getMessageWaitingBits = new MenuItem("getMessageWaitingBits()"));
            m.add(m_isOnSwitch = new MenuItem("isOnSwitch()"));
            methodsMenu.add(m);
        }

        // Add LucentV7ACDManagerAddress methods
        if (obj instanceof LucentV7ACDManagerAddress) {
            m = new Menu("LucentV7ACDManagerAddress");
            m.add(m_addPredictiveCallObserver = new MenuItem("addPredictiveCallObserver(CallObserver)"));
            methodsMenu.add(m);
        }
        
        // Add LucentV11Address methods
        if (obj instanceof LucentV11Address) {
            m = new Menu("LucentV11Address");
            m.add(m_getRegisteredEndpoints = new MenuItem("getRegisteredEndpoints()"));
            methodsMenu.add(m);
        }

    }

    /**
     * Event callback dispatcher method.
     * 
     * @param event is passed up to the super.
     */
    public boolean handleEvent (Event event) {
        // Menu selections are handled here and then still passed to the base class, so the base
        // class sees every event, including ones this frame already acted on.
        if (event.target instanceof MenuItem) {
            handleMenuEvent((MenuItem)event.target);
        }
        // The base class result decides whether the event counts as consumed. This frame never
        // consumes a selection by itself.
        return super.handleEvent(event);
    }

    /**
     * Event callback handler.
     * 
     * @param item is the selected MenuItem object.
     */
    public void handleMenuEvent (MenuItem item) {
        // Fields for submenus that createMenus did not build stay null. A selected item is never
        // null, so those branches can only match when the address implements the interface that
        // the matching cast below expects.
        if (item == m_addCallObserver) {
            addCallObserver(address, name, true, traceObject);
        }
        else if (item == m_addCallObserver_limited) {
            addCallObserver(address, name, false, traceObject);
        }
        else if (item == m_addCallListener) {
            addCallListener(address, name, true, traceObject);
        }
        else if (item == m_addCallListener_limited) {
            addCallListener(address, name, false, traceObject);
        }
        else if (item == m_addObserver) {
            addObserver(address, name, traceObject);
        }
        else if (item == m_addListener) {
            addListener(address, name, traceObject);
        }
        else if (item == m_getCapabilities) {
            getCapabilities(address, name, traceObject);
        }
        else if (item == m_getConnections) {
            getConnections(address, name, traceObject);
        }
        else if (item == m_getCallObservers) {
            getCallObservers(address, name, traceObject);
        }
        else if (item == m_getName) {
            getName(address, name, traceObject);
        }
        else if (item == m_getObservers) {
            getObservers(address, name, traceObject);
        }
        else if (item == m_getProvider) {
            getProvider(address, name, traceObject);
        }
        else if (item == m_getTerminals) {
            getTerminals(address, name, traceObject);
        }
        else if (item == m_removeCallObserver) {
            removeCallObserver(address, name, traceObject);
        }
        else if (item == m_removeObserver) {
            removeObserver(address, name, traceObject);
        }
        else if (item == m_removeCallListener) {
            removeCallListener(address, name, traceObject);
        }
        else if (item == m_removeListener) {
            removeListener(address, name, traceObject);
        }
        else if (item == m_cancelForwarding) {
            cancelForwarding((CallControlAddress) address, name, traceObject);
        }
        else if (item == m_getDoNotDisturb) {
            getDoNotDisturb((CallControlAddress) address, name, traceObject);
        }
        else if (item == m_getForwarding) {
            getForwarding((CallControlAddress) address, name, traceObject);
        }
        else if (item == m_getMessageWaiting) {
            getMessageWaiting((CallControlAddress) address, name, traceObject);
        }
        else if (item == m_setDoNotDisturb) {
            // Dialogs are modal (the true argument). The call that follows the dialog is made by
            // code outside this handler once the user confirms, through the static set methods
            // below.
            new EnableDialog(this, "CallControlAddress.setDoNotDisturb()", true, name, traceObject).setVisible(true);
        }
        else if (item == m_setForwarding) {
            new ForwardingDialog(this, "CallControlAddress.setForwarding()", true, name, traceObject).setVisible(true);
        }
        else if (item == m_setMessageWaiting) {
            new EnableDialog(this, "CallControlAddress.setMessageWaiting()", true, name, traceObject).setVisible(true);
        }
        else if (item == m_ccenteraddCallObserver) {
            // The first boolean selects decoded (true) or limited (false) tracing for the observer
            // the dialog later adds. The periodic flag is chosen in the dialog itself.
            new BooleanDialog(this, true, "CallCenterAddress.addCallObserver()", true, name, traceObject).setVisible(true);
        }
        else if (item == m_ccenteraddCallObserver_limited) {
            new BooleanDialog(this, false, "CallCenterAddress.addCallObserver()", true, name, traceObject).setVisible(true);
        }
        else if (item == m_cancelRouteCallback) {
            cancelRouteCallback((RouteAddress) address, name, traceObject);
        }
        else if (item == m_getActiveRouteSessions) {
            getActiveRouteSessions((RouteAddress) address, name, traceObject);
        }
        else if (item == m_getRouteCallback) {
            getRouteCallback((RouteAddress) address, name, traceObject);
        }
        else if (item == m_registerRouteCallback) {
            registerRouteCallback((RouteAddress) address, name, traceObject);
        }
        else if (item == m_getACDAddresses) {
            getACDAddresses((ACDManagerAddress) address, name, traceObject);
        }
        else if (item == m_getACDManagerAddress) {
            getACDManagerAddress((ACDAddress) address, name, traceObject);
        }
        else if (item == m_getLoggedOnAgents) {
            getLoggedOnAgents((ACDAddress) address, name, traceObject);
        }
        else if (item == m_getNumberQueued) {
            getNumberQueued((ACDAddress) address, name, traceObject);
        }
        else if (item == m_getOldestCallQueued) {
            getOldestCallQueued((ACDAddress) address, name, traceObject);
        }
        else if (item == m_getQueueWaitTime) {
            getQueueWaitTime((ACDAddress) address, name, traceObject);
        }
        else if (item == m_getRelativeQueueLoad) {
            getRelativeQueueLoad((ACDAddress) address, name, traceObject);
        }
        else if (item == m_getDirectoryName) {
            getDirectoryName((LucentAddress) address, name, traceObject);
        }
        else if (item == m_getMessageWaitingBits) {
            getMessageWaitingBits((LucentAddress) address, name, traceObject);
        }
        else if (item == m_isOnSwitch) {
            isOnSwitch((LucentAddress) address, name, traceObject);
        }
        else if (item == m_addPredictiveCallObserver) {
            // Predictive observers are always added with full decoding, and the menu has no
            // limited variant.
            addPredictiveCallObserver((LucentV7ACDManagerAddress) address, name, true, traceObject);
        } else if (item == m_getRegisteredEndpoints) {
            getRegisteredEndpoints((LucentV11Address) address, name, traceObject);
        }
        else if (item == m_destroy) {
            traceObject.appendText("Destroying object...\n");
            Database.destroyObject(name, address, true);
            // Clearing the field means any later handler in this frame sees null, so nothing may
            // reach the address after destroy.
            address = null;
            super.handleMenuEvent(item);
            setVisible(false);
            dispose();
        }
        else {
            super.handleMenuEvent(item);
        }
    }

    /**
     * Generates JTAPI addCallObserver() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param decode   indicates that the callback args should decoded to text
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void addCallObserver (Address address, String addrName, boolean decode, MyTextArea traceObj) {
        // The observer is built before the request is traced, so a failure in the add still leaves
        // no reference to it anywhere.
        MyCallObserver myCallObserver = new MyCallObserver(traceObj, decode);
        try {
            // The decode flag only changes how the new observer reports events, not which events
            // the platform sends.
            traceObj.appendText("Request: " + addrName + ".addCallObserver(new MyCallObserver()) [decode=" + decode + "]\n");
            // Only the three exceptions below are caught. Any other runtime failure from the
            // platform goes up to the menu handler.
            address.addCallObserver(myCallObserver);
            traceObj.appendText("=>" + addrName + ".addCallObserver() returns void\n\n");

        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.addCallObserver(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (ResourceUnavailableException rue) {
            traceObj.appendText("AddressFrame.addCallObserver(): caught ResourceUnavailableException\n");
            traceObj.appendText("Message: " + rue.getMessage() + "\n\n");
            rue.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.addCallObserver(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI addObserver() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void addObserver (Address address, String addrName, MyTextArea traceObj) {
        try {
            traceObj.appendText("Request: " + addrName + ".addObserver(MyAddressObserver)\n");
            // A fresh observer is made on each call, so choosing the menu twice registers two
            // observers, and each one writes to the trace.
            address.addObserver(new MyAddressObserver(traceObj));
            traceObj.appendText("=>" + addrName + ".addObserver() returns void\n\n");

        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.addObserver(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (ResourceUnavailableException rue) {
            traceObj.appendText("AddressFrame.addObserver(): caught ResourceUnavailableException\n");
            traceObj.appendText("Message: " + rue.getMessage() + "\n\n");
            rue.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.addObserver(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI addCallListener() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param decode   indicates that the callback args should decoded to text
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void addCallListener (Address address, String addrName, boolean decode, MyTextArea traceObj) {
        // Same pattern as addCallObserver, but for the listener interface. decode=false gives the
        // shorter report.
        MyCallListener myCallListener = new MyCallListener(traceObj, decode);
        try {
            traceObj.appendText("Request: " + addrName + ".addCallListener(new MyCallListener()) [decode=" + decode + "]\n");
            address.addCallListener(myCallListener);
            traceObj.appendText("=>" + addrName + ".addCallListener() returns void\n\n");

        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.addCallListener(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (ResourceUnavailableException rue) {
            traceObj.appendText("AddressFrame.addCallListener(): caught ResourceUnavailableException\n");
            traceObj.appendText("Message: " + rue.getMessage() + "\n\n");
            rue.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.addCallListener(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI addAddressListener() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void addListener (Address address, String addrName, MyTextArea traceObj) {
        try {
            traceObj.appendText("Request: " + addrName + ".addAddressListener(MyAddressListener)\n");
            // As with addObserver, each selection adds one more listener instead of replacing the
            // previous one.
            address.addAddressListener(new MyAddressListener(traceObj));
            traceObj.appendText("=>" + addrName + ".addAddressListener() returns void\n\n");

        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.addAddressListener(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (ResourceUnavailableException rue) {
            traceObj.appendText("AddressFrame.addAddressListener(): caught ResourceUnavailableException\n");
            traceObj.appendText("Message: " + rue.getMessage() + "\n\n");
            rue.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.addAddressListener(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getConnections() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getConnections (Address address, String addrName, MyTextArea traceObj) {
        ConnectionInfo info;
        String objName;
        try {
            traceObj.appendText("Request: " + addrName + ".getConnections()\n");
            // A null array and an empty array are traced differently. Null prints "null", while
            // empty prints only the header.
            Connection[] connected = address.getConnections();
            if (connected != null) {
                traceObj.appendText("=>" + addrName + ".getConnections() returned:\n");
                for (int i = 0; i < connected.length; i++) {
                    // ConnectionInfo is built for every entry so its name and state can be printed
                    // even for connections already in the database.
                    info = new ConnectionInfo("Connection", connected[i], i, traceObj);
                    traceObj.appendText("  " + info.name + " (" + info.state + ")\n");

                    // If we don't already know about this connection, then add
                    // the Connection to our database
                    //
                    if (!Database.findObject(connected[i])) {
                        objName = JtapiObject.addConnection(connected[i], address, traceObj);
                        traceObj.appendText("\tConnection[" + i + "] " + objName + " (" + info.state + ")\n");
                    }
                }
                traceObj.appendText("\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getConnections() returned: null\n\n");
            }
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getConnections(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getCallObservers() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getCallObservers (Address address, String addrName, MyTextArea traceObj) {
        CallObserver[] callObservers;
        String objName = null;
        try {
            traceObj.appendText("Request: " + addrName + ".getCallObservers()\n");
            // Names come from the database when the observer is known there. Otherwise the
            // position, such as "CallObserver[2]", stands in.
            callObservers = address.getCallObservers();
            if (callObservers != null) {
                traceObj.appendText("=>" + addrName + ".getCallObservers() returned:\n");
                for (int i = 0; i < callObservers.length; i++) {
                    if (!Database.findObject(callObservers[i])) {
                        objName = "CallObserver[" + i + "]";
                    }
                    else {
                        objName = Database.getName(callObservers[i]);
                    }
                    traceObj.appendText("\tCallObserver[" + i + "] " + objName + "\n");
                }
                traceObj.appendText("\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getCallObservers() returned: null\n\n");
            }
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getCallObservers(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getCapabilities() method calls and prints out the
     * returned capabilities of the object.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getCapabilities (Address address, String addrName, MyTextArea traceObj) {
        AddressCapabilities caps;

        traceObj.appendText("Request: " + addrName + ".getCapabilities()\n");
        // There is no try block here, so any exception from getCapabilities goes straight to the
        // caller.
        caps = address.getCapabilities();
        if (caps != null) {
            traceObj.appendText("=>" + addrName + ".getCapabilities() returned:\n");
            // isObservable is printed for every address. The extended sections below are added
            // only for the capability interfaces the object implements.
            traceObj.appendText("\tisObservable()\t" + caps.isObservable() + "\n\n");

            // CallControlAddressCapabilities methods
            //
            if (caps instanceof CallControlAddressCapabilities) {
                traceObj.appendText("\tCallControlAddressCapabilities:\n");
                traceObj.appendText("\tcanCancelForwarding()\t"
                        + ((CallControlAddressCapabilities) caps).canCancelForwarding() + "\n");
                traceObj.appendText("\tcanGetDoNotDisturb()\t" + ((CallControlAddressCapabilities) caps).canGetDoNotDisturb()
                        + "\n");
                traceObj.appendText("\tcanGetForwarding()\t" + ((CallControlAddressCapabilities) caps).canGetForwarding() + "\n");
                traceObj.appendText("\tcanGetMessageWaiting()\t" + ((CallControlAddressCapabilities) caps).canGetMessageWaiting()
                        + "\n");
                traceObj.appendText("\tcanSetDoNotDisturb()\t" + ((CallControlAddressCapabilities) caps).canSetDoNotDisturb() + "\n");
                traceObj.appendText("\tcanSetForwarding()\t" + ((CallControlAddressCapabilities) caps).canSetForwarding() + "\n");
                traceObj.appendText("\tcanSetMessageWaiting()\t" + ((CallControlAddressCapabilities) caps).canSetMessageWaiting()
                        + "\n\n");
            }

            // CallCenterAddressCapabilities methods
            //
            if (caps instanceof CallCenterAddressCapabilities) {
                traceObj.appendText("\tCallCenterAddressCapabilities:\n");
                // Both flag values are queried, so the trace shows support for periodic and
                // non-periodic observers side by side.
                traceObj.appendText("\tcanAddCallObserver(true)\t" + ((CallCenterAddressCapabilities) caps).canAddCallObserver(true)
                        + "\n");
                traceObj.appendText("\tcanAddCallObserver(false)\t"
                        + ((CallCenterAddressCapabilities) caps).canAddCallObserver(false) + "\n\n");
            }

            // RouteAddressCapabilities methods
            //
            if (caps instanceof RouteAddressCapabilities) {
                traceObj.appendText("\tRouteAddressCapabilities:\n");
                traceObj.appendText("\tcanRouteCalls()\t" + ((RouteAddressCapabilities) caps).canRouteCalls() + "\n\n");
            }

            // ACDAddressCapabilities methods
            //
            if (caps instanceof ACDAddressCapabilities) {
                traceObj.appendText("\tACDAddressCapabilities:\n");
                traceObj.appendText("\tcanGetLoggedOnAgents()\t" + ((ACDAddressCapabilities) caps).canGetLoggedOnAgents() + "\n");
                traceObj.appendText("\tcanGetNumberQueued()\t" + ((ACDAddressCapabilities) caps).canGetNumberQueued() + "\n");
                traceObj.appendText("\tcanGetOldestCallQueued()\t" + ((ACDAddressCapabilities) caps).canGetOldestCallQueued() + "\n");
                traceObj.appendText("\tcanGetRelativeQueueLoad()\t"
                        + ((ACDAddressCapabilities) caps).canGetRelativeQueueLoad() + "\n");
                traceObj.appendText("\tcanGetQueueWaitTime()\t" + ((ACDAddressCapabilities) caps).canGetQueueWaitTime() + "\n");
                traceObj.appendText("\tcanGetACDManagerAddress()\t" + ((ACDAddressCapabilities) caps).canGetACDManagerAddress()
                        + "\n\n");
            }

            // ACDManagerAddressCapabilities methods
            //
            if (caps instanceof ACDManagerAddressCapabilities) {
                traceObj.appendText("\tACDManagerAddressCapabilities:\n");
                traceObj.appendText("\tcanGetACDAddresses()\t"
                        + ((ACDManagerAddressCapabilities) caps).canGetACDAddresses() + "\n\n");
            }
        }
        else {
            traceObj.appendText("=>" + addrName + ".getCapabilities() returned: null\n\n");
        }
    }

    /**
     * Generates JTAPI getName() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     * @return Address name is returned for other uses.
     */
    public static String getName (Address address, String addrName, MyTextArea traceObj) {
        // Null is returned both when the platform reports no name and when PlatformException was
        // caught. Callers cannot tell the two apart.
        String name = null;
        try {
            traceObj.appendText("Request: " + addrName + ".getName()\n");
            name = address.getName();
            if (name != null) {
                traceObj.appendText("=>" + addrName + ".getName() returned: " + name + "\n\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getName() returned: null\n\n");
            }
        } catch (PlatformException p) {
            traceObj.appendText("AddressFrame.getName(): caught PlatformException\n");
            traceObj.appendText("Message: " + p.getMessage() + "\n\n");
            p.printStackTrace();
        }
        return name;
    }

    /**
     * Generates JTAPI getObservers() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getObservers (Address address, String addrName, MyTextArea traceObj) {
        AddressObserver[] observers;
        try {
            traceObj.appendText("Request: " + addrName + ".getObservers()\n");
            observers = address.getObservers();
            if (observers != null) {
                traceObj.appendText("=>" + addrName + ".getObservers() returned:\n");
                for (int i = 0; i < observers.length; i++) {
                    // Each entry is printed as MyAddressObserver by position without checking its
                    // real type, because this program only adds that kind.
                    traceObj.appendText("\tAddressObserver[" + i + "] MyAddressObserver\n");
                }
                traceObj.appendText("\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getObservers() returned: null\n\n");
            }
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getObservers(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getProvider() method calls. The Provider name is taken
     * from the local database if known, otherwise from the Provider itself.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getProvider (Address address, String addrName, MyTextArea traceObj) {
        Provider prov;
        String objName;
        try {
            traceObj.appendText("Request: " + addrName + ".getProvider()\n");
            prov = address.getProvider();
            if (prov != null) {
                // A database name wins over the provider's own name, so a provider registered
                // locally shows the name given to it here.
                if (!Database.findObject(prov)) {
                    objName = prov.getName();
                }
                else {
                    objName = Database.getName(prov);
                }
                traceObj.appendText("=>" + addrName + ".getProvider() returned: " + objName + "\n\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getProvider() returned: null\n\n");
            }
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getProvider() method caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getTerminals() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getTerminals (Address address, String addrName, MyTextArea traceObj) {
        Terminal[] terminals = null;
        String objName;
        try {
            traceObj.appendText("Request: " + addrName + ".getTerminals()\n");
            terminals = address.getTerminals();
            if (terminals != null) {
                traceObj.appendText("=>" + addrName + ".getTerminals() returned: \n");
                for (int i = 0; i < terminals.length; i++) {
                    // Unknown terminals are registered with the address's provider. Known ones
                    // print the terminal's own name, not the database name.
                    if (!Database.findObject(terminals[i])) {
                        objName = JtapiObject.addTerminal(terminals[i], address.getProvider(), traceObj);
                    }
                    else {
                        objName = terminals[i].getName();
                    }
                    traceObj.appendText("\tTerminal[" + i + "] " + objName + "\n");
                }
                traceObj.appendText("\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getTerminals() returned: null\n\n");
            }
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getTerminals(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI removeCallObserver() method calls. The last observer in
     * the list is removed.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void removeCallObserver (Address address, String addrName, MyTextArea traceObj) {
        // The list is read outside the try block, so a PlatformException from getCallObservers
        // itself is not caught.
        CallObserver[] callObservers = address.getCallObservers();
        if (callObservers != null) {
            // The most recently listed observer is removed. With three observers, count is 3
            // and the call removes entry 2.
            int count = callObservers.length;
            try {
                traceObj.appendText("Request: " + addrName + ".removeCallObserver(CallObserver[" + (count - 1) + "])\n");
                address.removeCallObserver(callObservers[count - 1]);
                traceObj.appendText("=>" + addrName + ".removeCallObserver() returns void\n\n");

            } catch (PlatformException pe) {
                traceObj.appendText("AddressFrame.removeCallObserver: caught PlatformException\n");
                traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
                pe.printStackTrace();
            }
        }
        else {
            // Trace out that there are no callObservers
            try {
                traceObj.appendText("Request: " + addrName + ".removeCallObserver(null)\n");
                // With no observer list, null is passed on purpose so the trace shows how the
                // platform reacts to that argument.
                address.removeCallObserver(null);
                traceObj.appendText("=>" + addrName + ".removeCallObserver() returns void\n\n");
            } catch (PlatformException pe) {
                traceObj.appendText("AddressFrame.removeCallObserver(): caught PlatformException\n");
                traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
                pe.printStackTrace();
            }
        }
    }

    /**
     * Generates JTAPI removeCallListener() method calls. The last listener in
     * the list is removed.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void removeCallListener (Address address, String addrName, MyTextArea traceObj) {
        // Same last-entry rule as removeCallObserver. With two listeners, entry 1 is removed.
        CallListener[] callListeners = address.getCallListeners();
        if (callListeners != null) {
            int count = callListeners.length;
            try {
                traceObj.appendText("Request: " + addrName + ".removeCallListener(CallListener[" + (count - 1) + "])\n");
                address.removeCallListener(callListeners[count - 1]);
                traceObj.appendText("=>" + addrName + ".removeCallListener() returns void\n\n");

            } catch (PlatformException pe) {
                traceObj.appendText("AddressFrame.removeCallListener: caught PlatformException\n");
                traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
                pe.printStackTrace();
            }
        }
        else {
            // Trace out that there are no CallListeners
            try {
                traceObj.appendText("Request: " + addrName + ".removeCallListener(null)\n");
                // A null argument is passed when there are no listeners, so the platform's
                // reaction is traced.
                address.removeCallListener(null);
                traceObj.appendText("=>" + addrName + ".removeCallListener() returns void\n\n");
            } catch (PlatformException pe) {
                traceObj.appendText("AddressFrame.removeCallListener(): caught PlatformException\n");
                traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
                pe.printStackTrace();
            }
        }
    }

    /**
     * Generates JTAPI removeObserver() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void removeObserver (Address address, String addrName, MyTextArea traceObj) {
        AddressObserver[] observers = address.getObservers();

        // Removes only the last observer. A second selection removes the next one from the end.
        if (observers != null) {
            try {
                traceObj.appendText("Request: " + addrName + ".removeObserver(AddressObserver[" + (observers.length - 1) + "])\n");
                address.removeObserver(observers[observers.length - 1]);
                traceObj.appendText("=>" + addrName + ".removeObserver() returns void\n\n");

            } catch (PlatformException pe) {
                traceObj.appendText("AddressFrame.removeObserver(): caught PlatformException\n");
                traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
                pe.printStackTrace();
            }
        }
        else {
            // Trace out that there are no observers
            try {
                traceObj.appendText("Request: " + addrName + ".removeObserver(null)\n");
                // With nothing registered, null is passed so the result or exception is traced.
                address.removeObserver(null);
                traceObj.appendText("=>" + addrName + ".removeObserver() returns void\n\n");
            } catch (PlatformException pe) {
                traceObj.appendText("AddressFrame.removeObserver(): caught PlatformException\n");
                traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
                pe.printStackTrace();
            }
        }
    }

    /**
     * Generates JTAPI removeListener() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void removeListener (Address address, String addrName, MyTextArea traceObj) {
        // Same last-entry rule as the other remove methods. A null list leads to a call with a
        // null argument.
        AddressListener[] addrListeners = address.getAddressListeners();
        if (addrListeners != null) {
            try {
                traceObj.appendText("Request: " + addrName + ".removeAddressListener(AddressListener[" + (addrListeners.length - 1)
                        + "])\n");
                address.removeAddressListener(addrListeners[addrListeners.length - 1]);
                traceObj.appendText("=>" + addrName + ".removeAddressListener() returns void\n\n");
            } catch (PlatformException pe) {
                traceObj.appendText("AddressFrame.removeAddressListener(): caught PlatformException\n");
                traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
                pe.printStackTrace();
            }
        }
        else {
            // Trace out that there are no AddressListeners
            try {
                traceObj.appendText("Request: " + addrName + ".removeAddressListener(null)\n");
                address.removeAddressListener(null);
                traceObj.appendText("=>" + addrName + ".removeAddressListener() returns void\n\n");
            } catch (PlatformException pe) {
                traceObj.appendText("AddressFrame.removeAddressListener(): caught PlatformException\n");
                traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
                pe.printStackTrace();
            }
        }
    }

    /**
     * Unregisters the address observers and call observers associated with an Address object.
     * 
     * @param address identifies the Address object whose observers are removed.
     */
    public static void removeObservers (Address address) {
        // Both lists are taken before any removal, so removing address observers cannot change
        // which call observers are dropped.
        AddressObserver[] observers = address.getObservers();
        CallObserver[] callObservers = address.getCallObservers();

        if (observers != null) {
            // The try block wraps the whole loop. A PlatformException on one entry stops removal
            // of the rest of that list, but the call-observer list is still processed.
            try {
                for (int i = 0; i < observers.length; i++) {
                    address.removeObserver(observers[i]);
                }
            } catch (PlatformException pe) {
                // This method has no trace window parameter, so failures go to standard output
                // instead.
                System.out.println("AddressFrame.removeObserver(): caught PlatformException\n");
                System.out.println("Message: " + pe.getMessage() + "\n\n");
                pe.printStackTrace();
            }
        }
        if (callObservers != null) {
            try {
                for (int i = 0; i < callObservers.length; i++) {
                    address.removeCallObserver(callObservers[i]);
                }
            } catch (PlatformException pe) {
                System.out.println("AddressFrame.removeCallObserver(): caught PlatformException\n");
                System.out.println("Message: " + pe.getMessage() + "\n\n");
                pe.printStackTrace();
            }
        }
    }

    /**
     * Generates JTAPI cancelForwarding() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void cancelForwarding (CallControlAddress address, String addrName, MyTextArea traceObj) {
        try {
            traceObj.appendText("Request: " + addrName + ".cancelForwarding()\n");
            address.cancelForwarding();
            traceObj.appendText("=>" + addrName + ".cancelForwarding() returns void\n\n");

        } catch (InvalidStateException e) {
            traceObj.appendText("AddressFrame.cancelForwarding(): caught InvalidStateException\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        } catch (MethodNotSupportedException e) {
            traceObj.appendText("AddressFrame.cancelForwarding(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.cancelForwarding(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getDoNotDisturb() method calls. This one uses the boolean
     * result returned to display the current state to the user.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     * @return Do Not Disturb status is returned for other uses.
     */
    public static boolean getDoNotDisturb (CallControlAddress address, String addrName, MyTextArea traceObj) {
        // False is returned both for an address with do-not-disturb off and for any caught
        // failure.
        boolean dnd = false;
        try {
            traceObj.appendText("Request: " + addrName + ".getDoNotDisturb()\n");
            dnd = address.getDoNotDisturb();
            traceObj.appendText("=>" + addrName + ".getDoNotDisturb() returns: " + dnd + "\n\n");

        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.getDoNotDisturb(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getDoNotDisturb(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
        return dnd;
    }

    /**
     * Generates JTAPI getForwarding() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getForwarding (CallControlAddress address, String addrName, MyTextArea traceObj) {
        CallControlForwarding[] fwdInfo = null;
        String objName;
        try {
            traceObj.appendText("Request: " + addrName + ".getForwarding()\n");
            // The inner catch leaves fwdInfo null, so an unsupported call still ends in the
            // "returned: null" trace line instead of skipping it.
            try {
                fwdInfo = address.getForwarding();
            } catch (MethodNotSupportedException mns) {
                traceObj.appendText("AddressFrame.getForwarding(): caught MethodNotSupportedException\n");
                traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
                mns.printStackTrace();
            }
            if (fwdInfo != null) {
                traceObj.appendText("=>" + addrName + ".getForwarding() returned:\n");
                for (int i = 0; i < fwdInfo.length; i++) {
                    new CCForwardingInfo(fwdInfo[i]);
                    // Unknown forwarding entries are registered with no owning address (the null
                    // argument). Known ones reuse their database name.
                    if (!Database.findObject(fwdInfo[i])) {
                        objName = JtapiObject.addCCFwd(fwdInfo[i], null, traceObj);
                    }
                    else {
                        objName = Database.getName(fwdInfo[i]);
                    }
                    traceObj.appendText("\t" + objName + "\n");
                }
                traceObj.appendText("\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getForwarding() returned: null\n\n");
            }
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getForwarding(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getMessageWaiting() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     * @return Message Waiting status is returned for other uses.
     */
    public static boolean getMessageWaiting (CallControlAddress address, String addrName, MyTextArea traceObj) {
        // As with getDoNotDisturb, false is also returned when the call failed.
        boolean mwi = false;
        try {
            traceObj.appendText("Request: " + addrName + ".getMessageWaiting()\n");
            mwi = address.getMessageWaiting();
            traceObj.appendText("=>" + addrName + ".getMessageWaiting() returns: " + mwi + "\n\n");

        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.getMessageWaiting(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getMessageWaiting(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
        return mwi;
    }

    /**
     * Generates JTAPI setDoNotDisturb() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param dialog   contains the user specified arguments
     * @param traceObj is the text window to which the output is sent
     */
    public static void setDoNotDisturb (CallControlAddress address, String addrName, MyHashtable dialog, MyTextArea traceObj) {
        // The flag is true only when the dialog's "enable" entry is the text "true" in any letter
        // case. Any other text, including null, gives false, so a missing entry turns the feature
        // off instead of failing.
        boolean dnd = (new Boolean((String) dialog.get("enable"))).booleanValue();

        try {
            traceObj.appendText("Request: " + addrName + ".setDoNotDisturb(" + dnd + ")\n");
            address.setDoNotDisturb(dnd);
            traceObj.appendText("=>" + addrName + ".setDoNotDisturb() returns void\n\n");

        } catch (InvalidStateException e) {
            traceObj.appendText("AddressFrame.setDoNotDisturb(): caught InvalidStateException\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        } catch (MethodNotSupportedException e) {
            traceObj.appendText("AddressFrame.setDoNotDisturb(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.setDoNotDisturb(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI setForwarding() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param dialog   contains the user specified arguments
     * @param traceObj is the text window to which the output is sent
     */
    public static void setForwarding (CallControlAddress address, String addrName, MyHashtable dialog, MyTextArea traceObj) {
        // The dialog must store a String array under "ccFwdNames". Each name is looked up in the
        // database, in order.
        String fwdNames[] = (String[]) dialog.get("ccFwdNames");
        CallControlForwarding[] fwds = new CallControlForwarding[fwdNames.length];
        for (int i = 0; i < fwdNames.length; i++) {
            // A name not found in the database leaves its slot null, while the array keeps one
            // slot per name, so with three names and one unknown, one entry is null.
            fwds[i] = Database.getCCForwarding(fwdNames[i]);
        }

        try {
            // The request line lists the names the user chose, not the objects actually sent.
            traceObj.appendText("Request: " + addrName + ".setForwarding(");
            for (int j = 0; j < fwdNames.length; j++) {
                traceObj.appendText("[" + fwdNames[j] + "] ");
            }
            traceObj.appendText(")\n");

            address.setForwarding(fwds);
            traceObj.appendText("=>" + addrName + ".setForwarding() returns void\n\n");

        } catch (InvalidStateException e) {
            traceObj.appendText("AddressFrame.setForwarding(): caught InvalidStateException\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        } catch (MethodNotSupportedException e) {
            traceObj.appendText("AddressFrame.setForwarding(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        } catch (InvalidArgumentException e) {
            traceObj.appendText("AddressFrame.setForwarding(): caught InvalidArgumentException\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.setForwarding(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI setMessageWaiting() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param dialog   contains the user specified arguments
     * @param traceObj is the text window to which the output is sent
     */
    public static void setMessageWaiting (CallControlAddress address, String addrName, MyHashtable dialog, MyTextArea traceObj) {
        // Same parsing rule as setDoNotDisturb: only "true" in any letter case enables, and
        // anything else, null included, sends false.
        boolean mwi = (new Boolean((String) dialog.get("enable"))).booleanValue();
        try {
            traceObj.appendText("Request: " + addrName + ".setMessageWaiting(" + mwi + ")\n");
            address.setMessageWaiting(mwi);
            traceObj.appendText("=>" + addrName + ".setMessageWaiting() returns void\n\n");

        } catch (InvalidStateException e) {
            traceObj.appendText("AddressFrame.setMessageWaiting(): caught InvalidStateException\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        } catch (MethodNotSupportedException e) {
            traceObj.appendText("AddressFrame.setMessageWaiting(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.setMessageWaiting(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI addCallObserver() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param decode   indicates that the callback args should decoded to text
     * @param addrName identifies the Address object name in messages
     * @param dialog   contains the user specified arguments
     * @param traceObj is the text window to which the output is sent
     */
    public static void addCallObserver (CallCenterAddress address, boolean decode, String addrName, MyHashtable dialog,
            MyTextArea traceObj) {
        // Unlike the "enable" entries read by the set methods, the "boolean" entry must already
        // hold a Boolean object. A String there throws ClassCastException before anything is
        // traced.
        boolean periodic = ((Boolean) dialog.get("boolean")).booleanValue();
        MyCallObserver myCallObserver = new MyCallObserver(traceObj, decode);

        try {
            traceObj.appendText("Request: " + addrName + ".addCallObserver(new MyCallObserver(), " + periodic + ")\n");

            address.addCallObserver(myCallObserver, periodic);
            traceObj.appendText("=>" + addrName + ".addCallObserver() returns void\n\n");

        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.addCallObserver(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PrivilegeViolationException e) {
            traceObj.appendText("AddressFrame.addCallObserver(): caught PrivilegeViolationException\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        } catch (ResourceUnavailableException rue) {
            traceObj.appendText("AddressFrame.addCallObserver(): caught ResourceUnavailableException\n");
            traceObj.appendText("Message: " + rue.getMessage() + "\n\n");
            rue.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.addCallObserver(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI cancelRouteCallback() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void cancelRouteCallback (RouteAddress address, String addrName, MyTextArea traceObj) {
        RouteCallback[] routeCallbacks;
        try {
            // The last callback in the list is cancelled. With two registered, entry 1 goes. If
            // the list is null, null is passed so the platform's reaction is traced.
            routeCallbacks = address.getRouteCallback();
            if (routeCallbacks != null) {
                int count = routeCallbacks.length;
                traceObj.appendText("Request: " + addrName + ".cancelRouteCallback(RouteCallback[" + (count - 1) + "])\n");
                address.cancelRouteCallback(routeCallbacks[count - 1]);
            }
            else {
                traceObj.appendText("Request: " + addrName + ".cancelRouteCallback(null)\n");
                address.cancelRouteCallback(null);
            }
            // This line is reached only if the cancel returned normally, whichever branch ran.
            traceObj.appendText("=>" + addrName + ".cancelRouteCallback() returns void\n\n");

        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.cancelRouteCallback(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.cancelRouteCallback(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getActiveRouteSessions() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getActiveRouteSessions (RouteAddress address, String addrName, MyTextArea traceObj) {
        RouteSession[] routeSessions;
        RouteSessionInfo info;
        try {
            traceObj.appendText("Request: " + addrName + ".getActiveRouteSessions()\n");
            routeSessions = address.getActiveRouteSessions();
            if (routeSessions != null) {
                traceObj.appendText("=>" + addrName + ".getActiveRouteSessions() returned:\n");
                for (int i = 0; i < routeSessions.length; i++) {
                    // RouteSessionInfo supplies the cause, the address name and the state printed
                    // for each session.
                    info = new RouteSessionInfo(routeSessions[i], traceObj);
                    traceObj.appendText("\tRouteSession[" + i + "].getCause() returns: " + info.cause + "\n" + "RouteSession[" + i
                            + "].getRouteAddress() returns: " + info.routeAddressName + "\n" + "RouteSession[" + i
                            + "].getState() returns: " + info.state + "\n\n");
                }
                traceObj.appendText("\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getActiveRouteSessions() returned: null\n\n");
            }
        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.getActiveRouteSessions(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getActiveRouteSessions(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getRouteCallback() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getRouteCallback (RouteAddress address, String addrName, MyTextArea traceObj) {
        RouteCallback[] routeCallbacks;
        try {
            traceObj.appendText("Request: " + addrName + ".getRouteCallback()\n");
            routeCallbacks = address.getRouteCallback();
            if (routeCallbacks != null) {
                traceObj.appendText("=>" + addrName + ".getRouteCallback() returned:\n");
                for (int i = 0; i < routeCallbacks.length; i++) {
                    // Each callback's name is looked up in the database, so callbacks registered
                    // by this frame show the names it gave them.
                    traceObj.appendText("\tRouteCallback[" + i + "] " + Database.getName(routeCallbacks[i]) + "\n");
                }
                traceObj.appendText("\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getRouteCallback() returned: null\n\n");
            }
        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.getRouteCallback(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getRouteCallback(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI registerRouteCallback() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public void registerRouteCallback (RouteAddress address, String addrName, MyTextArea traceObj) {
        // This method is not static because the new callback is given this frame.
        MyRouteCallback myRouteCallback = new MyRouteCallback(this, traceObj);
        try {
            traceObj.appendText("Request: " + addrName + ".registerRouteCallback(routeCallback)\n");
            // Each selection registers one more callback on the address.
            address.registerRouteCallback(myRouteCallback);
            traceObj.appendText("=>" + addrName + ".registerRouteCallback() returns void\n\n");

        } catch (ResourceUnavailableException rue) {
            traceObj.appendText("AddressFrame.registerRouteCallback(): caught ResourceUnavailableException\n");
            traceObj.appendText("Message: " + rue.getMessage() + "\n\n");
            rue.printStackTrace();
        } catch (MethodNotSupportedException e) {
            traceObj.appendText("AddressFrame.registerRouteCallback(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.registerRouteCallback(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getACDAddresses() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getACDAddresses (ACDManagerAddress address, String addrName, MyTextArea traceObj) {
        ACDAddress[] acdAddresses = null;
        String objName;
        try {
            traceObj.appendText("Request: " + addrName + ".getACDAddresses()\n");
            acdAddresses = address.getACDAddresses();
            if (acdAddresses != null) {
                traceObj.appendText("=>" + addrName + ".getACDAddresses() returned:\n");
                for (int i = 0; i < acdAddresses.length; i++) {
                    if (!Database.findObject(acdAddresses[i])) {
                        // Unknown ACD addresses are registered with the manager's provider. Known
                        // ones print their own address name.
                        objName = JtapiObject.addAddress(acdAddresses[i], address.getProvider(), traceObj);
                    }
                    else {
                        objName = acdAddresses[i].getName();
                    }
                    traceObj.appendText("\tACDAddress[" + i + "] " + objName + "\n");
                }
                traceObj.appendText("\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getACDAddresses() returned: null\n\n");
            }
        } catch (Exception e) {
            traceObj.appendText("AddressFrame.getACDAddresses(): caught Exception\n");
            traceObj.appendText("Message: " + e.getMessage() + "\n\n");
            e.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getACDManagerAddress() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getACDManagerAddress (ACDAddress address, String addrName, MyTextArea traceObj) {
        ACDManagerAddress acdManager = null;
        String objName;
        try {
            traceObj.appendText("Request: " + addrName + ".getACDManagerAddress()\n");
            acdManager = address.getACDManagerAddress();
            if (acdManager != null) {
                traceObj.appendText("=>" + addrName + ".getACDManagerAddress() returned:\n");
                if (!Database.findObject(acdManager)) {
                    // The provider is taken from the returned manager, not from the queried
                    // address.
                    objName = JtapiObject.addAddress(acdManager, acdManager.getProvider(), traceObj);
                }
                else {
                    objName = acdManager.getName();
                }
                traceObj.appendText("\tACDManagerAddress " + objName + "\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getACDManagerAddress() returned: null\n\n");
            }
        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.getACDManagerAddress(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getACDManagerAddress(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getLoggedOnAgents() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getLoggedOnAgents (ACDAddress address, String addrName, MyTextArea traceObj) {
        Agent[] agents = null;
        String objName;
        // The request is traced before the try block, so it appears even if the lookup fails.
        traceObj.appendText("Request: " + addrName + ".getLoggedOnAgents()\n");
        try {
            agents = address.getLoggedOnAgents();
            if (agents != null) {
                traceObj.appendText("=>" + addrName + ".getLoggedOnAgents() returned:\n");
                for (int i = 0; i < agents.length; i++) {
                    if (!Database.findObject(agents[i])) {
                        objName = JtapiObject.addAgent(agents[i], address, traceObj);
                    }
                    else {
                        objName = Database.getName(agents[i]);
                    }
                    // getState is called on each agent while printing. A PlatformException raised
                    // there ends the listing through the catch below.
                    traceObj.appendText("\tAgent[" + i + "] " + objName + " (" + AgentFrame.stateToString(agents[i].getState())
                            + ")\n");
                }
                traceObj.appendText("\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getLoggedOnAgents() returned: null\n\n");
            }
        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.getLoggedOnAgents(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getLoggedOnAgents(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getNumberQueued() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getNumberQueued (ACDAddress address, String addrName, MyTextArea traceObj) {
        traceObj.appendText("Request: " + addrName + ".getNumberQueued()\n");
        try {
            // The count is printed as returned, with no unit or range check.
            int queued = address.getNumberQueued();
            traceObj.appendText("=>" + addrName + ".getNumberQueued() returned: " + queued + "\n\n");
        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.getNumberQueued(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getNumberQueued(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getOldestCallQueued() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getOldestCallQueued (ACDAddress address, String addrName, MyTextArea traceObj) {
        Call call = null;
        String objName;
        traceObj.appendText("Request: " + addrName + ".getOldestCallQueued()\n");
        try {
            // Null means no call is queued and is traced as such, without registering anything.
            call = address.getOldestCallQueued();
            if (call != null) {
                if (!Database.findObject(call)) {
                    objName = JtapiObject.addCall(call, address.getProvider(), traceObj);
                }
                else {
                    objName = Database.getName(call);
                }
                traceObj.appendText("=>" + addrName + ".getOldestCallQueued() returned: " + objName + "\n\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getOldestCallQueued() returned: null\n\n");
            }
        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.getOldestCallQueued(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getOldestCallQueued(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getQueueWaitTime() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getQueueWaitTime (ACDAddress address, String addrName, MyTextArea traceObj) {
        traceObj.appendText("Request: " + addrName + ".getQueueWaitTime()\n");
        try {
            // The wait time is printed as the raw integer the platform returns.
            int waitTime = address.getQueueWaitTime();
            traceObj.appendText("=>" + addrName + ".getQueueWaitTime() returned: " + waitTime + "\n\n");
        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.getQueueWaitTime(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getQueueWaitTime(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getRelativeQueueLoad() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
    public static void getRelativeQueueLoad (ACDAddress address, String addrName, MyTextArea traceObj) {
        traceObj.appendText("Request: " + addrName + ".getRelativeQueueLoad()\n");
        try {
            // The load value is printed unchanged.
            int load = address.getRelativeQueueLoad();
            traceObj.appendText("=>" + addrName + ".getRelativeQueueLoad() returned: " + load + "\n\n");
        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.getRelativeQueueLoad(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getRelativeQueueLoad(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getDirectoryName() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     * @return Directory Name is returned for other uses.
     */
    public static String getDirectoryName (LucentAddress address, String addrName, MyTextArea traceObj) {
        // As with getName, null is returned for a missing name and for a caught failure alike.
        String name = null;
        try {
            traceObj.appendText("Request: " + addrName + ".getDirectoryName()\n");
            name = address.getDirectoryName();
            if (name != null) {
                traceObj.appendText("=>" + addrName + ".getDirectoryName() returned: " + name + "\n\n");
            }
            else {
                traceObj.appendText("=>" + addrName + ".getDirectoryName() returned: null\n\n");
            }
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.getDirectoryName(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
        return name;
    }

    /**
     * Generates JTAPI isOnSwitch() method calls. This one uses the boolean
     * result returned to display the current state to the user.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     * @return onSwitch value is returned for other uses.
     */
    public static boolean isOnSwitch (LucentAddress address, String addrName, MyTextArea traceObj) {
        boolean onSwitch;
        traceObj.appendText("Request: " + addrName + ".isOnSwitch()\n");
        // There is no try block, so any exception from isOnSwitch goes to the caller.
        onSwitch = address.isOnSwitch();
        traceObj.appendText("=>" + addrName + ".isOnSwitch() returned: " + onSwitch + "\n\n");
        return onSwitch;
    }

    /**
     * Generates JTAPI addPredictiveCallObserver() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param decode   indicates that the callback args should decoded to text
     * @param traceObj is the text window to which the output is sent
     */
    public static void addPredictiveCallObserver (LucentV7ACDManagerAddress address, String addrName, boolean decode,
            MyTextArea traceObj) {

        // The observer is created before the request. decode decides whether its events are
        // printed in full.
        MyCallObserver myCallObserver = new MyCallObserver(traceObj, decode);
        try {
            traceObj.appendText("Request: " + addrName + ".addPredictiveCallObserver(new MyCallObserver()) [decode=" + decode
                    + "]\n");

            address.addPredictiveCallObserver(myCallObserver);
            traceObj.appendText("=>" + addrName + ".addPredictiveCallObserver() returns void\n\n");

        } catch (MethodNotSupportedException mns) {
            traceObj.appendText("AddressFrame.addPredictiveCallObserver(): caught MethodNotSupportedException\n");
            traceObj.appendText("Message: " + mns.getMessage() + "\n\n");
            mns.printStackTrace();
        } catch (ResourceUnavailableException rue) {
            traceObj.appendText("AddressFrame.addPredictiveCallObserver(): caught ResourceUnavailableException\n");
            traceObj.appendText("Message: " + rue.getMessage() + "\n\n");
            rue.printStackTrace();
        } catch (PlatformException pe) {
            traceObj.appendText("AddressFrame.addPredictiveCallObserver(): caught PlatformException\n");
            traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
            pe.printStackTrace();
        }
    }

    /**
     * Generates JTAPI getMessageWaitingBits() method calls.
     * 
     * @param address  is the Address object on which the method is called
     * @param addrName identifies the Address object name in messages
     * @param traceObj is the text window to which the output is sent
     */
   public static void getMessageWaitingBits (LucentAddress address, String addrName, MyTextArea traceObj) {
       int bits;
       try {
           traceObj.appendText("Request: " + addrName + ".getMessageWaitingBits()\n");
           // The raw integer is printed without splitting it into flags.
           bits = address.getMessageWaitingBits();
           traceObj.appendText("=>" + addrName + ".getMessageWaitingBits() returns: " + bits + "\n\n");

       } catch (TsapiMethodNotSupportedException tmns) {
           traceObj.appendText("AddressFrame.getMessageWaitingBits(): caught TsapiMethodNotSupportedException\n");
           traceObj.appendText("Message: " + tmns.getMessage() + "\n\n");
           tmns.printStackTrace();
       } catch (PlatformException pe) {
           traceObj.appendText("AddressFrame.getMessageWaitingBits(): caught PlatformException\n");
           traceObj.appendText("Message: " + pe.getMessage() + "\n\n");
           pe.printStackTrace();
       }
   }
  
   /**
    * Generates LucentV11Address getRegisteredEndpoints() method calls.
    * 
    * @param address  is the Address object on which the method is called
    * @param addrName identifies the Address object name in messages
    * @param traceObj is the text window to which the output is sent
    */
   public void getRegisteredEndpoints (LucentV11Address address, String addrName, MyTextArea traceObj) {
       V11RegisteredEndpointInfo[] v11RegisterEndpointInfo = null;
       try {
           traceObj.appendText("Request: " + addrName + ".getRegisteredEndpoints()\n");
           v11RegisterEndpointInfo = address.getRegisteredEndpoints();
           // The count is printed first. Each endpoint's fields then follow in a fixed order, with
           // blank lines between endpoints.
           if (v11RegisterEndpointInfo != null) {
               traceObj.appendText(" =>" + addrName + ".getRegisteredEndpoints() returnd " + v11RegisterEndpointInfo.length
                       + " endpoints - \n");
               for (int i = 0; i < v11RegisterEndpointInfo.length; i++) {
                   traceObj.appendText("LucentV11Address.getRegisteredEndpointInfo() \n");
                   traceObj.appendText(" V11RegisteredEndpointInfo.getInstanceID()           \t=> " + v11RegisterEndpointInfo[i].getInstanceID());
                   traceObj.appendText("\n V11RegisteredEndpointInfo.getEndpointAddress()    \t=> " + v11RegisterEndpointInfo[i].getEndpointAddress());
                   traceObj.appendText("\n V11RegisteredEndpointInfo.getSwitchEndIpAddress() \t=> " + v11RegisterEndpointInfo[i].getSwitchEndIpAddress());
                   traceObj.appendText("\n V11RegisteredEndpointInfo.getMacAddress()         \t=> " + v11RegisterEndpointInfo[i].getMacAddress());
                   traceObj.appendText("\n V11RegisteredEndpointInfo.getProductID()          \t=> " + v11RegisterEndpointInfo[i].getProductID());
                   traceObj.appendText("\n V11RegisteredEndpointInfo.getNetworkRegion()      \t=> " + v11RegisterEndpointInfo[i].getNetworkRegion());
                   // Media mode, dependency mode, Unicode script and signaling protocol are turned
                   // into text by the helper. The other fields are printed as the platform returns
                   // them.
                   traceObj.appendText("\n V11RegisteredEndpointInfo.getMediaMode()          \t=> "
                           + EndpointRegistrationInfoHelper.getMediaMode(v11RegisterEndpointInfo[i].getMediaMode()));
                   traceObj.appendText("\n V11RegisteredEndpointInfo.getDependencyMode()     \t=> "
                           + EndpointRegistrationInfoHelper.getDependencyMode(v11RegisterEndpointInfo[i].getDependencyMode()));
                   traceObj.appendText("\n V11RegisteredEndpointInfo.getUnicodeScript()      \t=> "
                           + EndpointRegistrationInfoHelper.getUnicodeScript(v11RegisterEndpointInfo[i].getUnicodeScript()));
                   traceObj.appendText("\n V11RegisteredEndpointInfo.getStationType()        \t=> "
                           + v11RegisterEndpointInfo[i].getStationType());
                   traceObj.appendText("\n V11RegisteredEndpointInfo.getSignalingProtocol()  \t=> "
                           + EndpointRegistrationInfoHelper
                           .getSignalingProtocol(v11RegisterEndpointInfo[i].getSignalingProtocol()));
                   traceObj.appendText("\n\n");
               }
               traceObj.appendText("\n\n");
           }
           else {
               traceObj.appendText("=>" + addrName + ".getRegisteredEndpoints() returned null\n\n");
           }
       } catch (TsapiMethodNotSupportedException tmns) {
           traceObj.appendText("AddressFrame.getRegisteredEndpoints(): caught TsapiMethodNotSupportedException\n");
           traceObj.appendText("Message: " + tmns.getMessage() + "\n\n");
           tmns.printStackTrace();
       } 
   }

    /**
     * The name of this address object.
     */
    private String name = null;

    /**
     * The JTAPI address reference.
     */
    private Address address;

    /**
     * The text window to which output will be sent.
     */
    private MyTextArea traceWindow;

}
