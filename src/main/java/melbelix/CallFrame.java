/*
 * Gives a window for one telephony call, where each menu item runs one method of that call and
 * writes the request, the result and any exception to a shared trace text area. The constructor
 * stores the call and points the observers already on it at that trace area. createMenus then adds
 * one submenu for each interface the object implements. handleMenuEvent matches the chosen item by
 * identity and either runs a static helper at once or opens a dialog that gathers parameters. The
 * static helpers take the call, its display name, a parameter table and the trace area. They
 * resolve named objects through Database and add returned connections, addresses and terminals
 * that Database does not yet know through JtapiObject, so later menus can refer to them by name.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LookaheadInfo;
import com.avaya.jtapi.tsapi.LucentAddress;
import com.avaya.jtapi.tsapi.LucentAgent;
import com.avaya.jtapi.tsapi.LucentCall;
import com.avaya.jtapi.tsapi.LucentCallEx;
import com.avaya.jtapi.tsapi.LucentCallEx2;
import com.avaya.jtapi.tsapi.LucentCallInfo;
import com.avaya.jtapi.tsapi.LucentTerminal;
import com.avaya.jtapi.tsapi.LucentTerminalConnection;
import com.avaya.jtapi.tsapi.LucentTrunk;
import com.avaya.jtapi.tsapi.LucentV10Call;
import com.avaya.jtapi.tsapi.LucentV5Call;
import com.avaya.jtapi.tsapi.LucentV5CallInfo;
import com.avaya.jtapi.tsapi.LucentV7CallInfo;
import com.avaya.jtapi.tsapi.OriginalCallInfo;
import com.avaya.jtapi.tsapi.Q931UserToUserInfo;
import com.avaya.jtapi.tsapi.TsapiInvalidArgumentException;
import com.avaya.jtapi.tsapi.TsapiInvalidPartyException;
import com.avaya.jtapi.tsapi.TsapiInvalidStateException;
import com.avaya.jtapi.tsapi.TsapiMethodNotSupportedException;
import com.avaya.jtapi.tsapi.TsapiPlatformException;
import com.avaya.jtapi.tsapi.TsapiPrivilegeViolationException;
import com.avaya.jtapi.tsapi.TsapiResourceUnavailableException;
import com.avaya.jtapi.tsapi.UserEnteredCode;
import com.avaya.jtapi.tsapi.UserToUserInfo;
import com.avaya.jtapi.tsapi.V5OriginalCallInfo;
import com.avaya.jtapi.tsapi.V7DeviceHistoryEntry;
import com.avaya.jtapi.tsapi.V7OriginalCallInfo;

import java.awt.Event;
import java.awt.Menu;
import java.awt.MenuItem;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.CallListener;
import javax.telephony.CallObserver;
import javax.telephony.Connection;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidPartyException;
import javax.telephony.InvalidStateException;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.PlatformException;
import javax.telephony.PrivilegeViolationException;
import javax.telephony.Provider;
import javax.telephony.ResourceUnavailableException;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.ACDAddress;
import javax.telephony.callcenter.CallCenterAddress;
import javax.telephony.callcenter.CallCenterCall;
import javax.telephony.callcenter.CallCenterTrunk;
import javax.telephony.callcenter.capabilities.CallCenterCallCapabilities;
import javax.telephony.callcontrol.CallControlCall;
import javax.telephony.callcontrol.CallControlConnection;
import javax.telephony.callcontrol.capabilities.CallControlCallCapabilities;
import javax.telephony.capabilities.CallCapabilities;

/**
 * Keeps one call for the life of the window. handleMenuEvent passes the call field, cast to the
 * interface of the chosen submenu, to the static helpers below. Most helpers have the same shape:
 * read string parameters, look up named objects, write a Request line, make the call, then print
 * each returned object by name or trace the exception class, its message and a stack trace on
 * standard error.
 */
public class CallFrame extends ObjectFrame
{
        /**
         * Every menu item field is assigned inside createMenus and compared by identity in
         * handleMenuEvent. A field whose interface block was skipped stays null, and since the
         * event target is always a real MenuItem, a null field never matches it.
         */
        private MenuItem m_addObserver;

        /**
         * Runs the same request as m_addObserver, but the observer is built with decode set to
         * false.
         */
        private MenuItem m_addObserver_limited;

        /**
         * Registers a call listener instead of an observer; the decode flag is true for this
         * entry.
         */
        private MenuItem m_addListener;

        /**
         * Listener counterpart of m_addObserver_limited: the listener gets decode false.
         */
        private MenuItem m_addListener_limited;

        /**
         * Opens ConnectDialog. It is the only dialog in this frame that receives the call object
         * itself; the others receive the call's display name.
         */
        private MenuItem m_connect;

        /**
         * Opens CallCapDialog, which gathers the terminal and address that getCapabilities reads
         * from its parameter table.
         */
        private MenuItem m_getCapabilities;

        private MenuItem m_getConnections;

        private MenuItem m_getObservers;

        private MenuItem m_getProvider;

        private MenuItem m_getState;

        /**
         * Removes only the last observer in the array the call returns, not all of them;
         * removeObservers is the helper that removes every one.
         */
        private MenuItem m_removeObserver;

        /**
         * Removes only the last listener in the array the call returns.
         */
        private MenuItem m_removeListener;

        //CallControlCall

        private MenuItem m_addParty;

        /**
         * Shares ConferenceDialog with m_transfer1; the dialog title is the only thing that tells
         * the two requests apart.
         */
        private MenuItem m_conference;

        /**
         * m_consult1 and m_consult2 open the same ConsultDialog and differ only in title; the same
         * dialog also serves the two set...Controller items.
         */
        private MenuItem m_consult1;

        private MenuItem m_consult2;

        /**
         * Runs drop at once with no dialog, since the request takes no parameters.
         */
        private MenuItem m_drop;

        /**
         * Getter items like this one run their helper at once; an address the call returns is
         * added to Database if it is not already there.
         */
        private MenuItem m_getCalledAddress;

        private MenuItem m_getCallingAddress;

        private MenuItem m_getCallingTerminal;

        private MenuItem m_getConferenceController;

        private MenuItem m_getConferenceEnable;

        private MenuItem m_getLastRedirectedAddress;

        private MenuItem m_getTransferController;

        private MenuItem m_getTransferEnable;

        /**
         * Opens OffHookDialog, which supplies the address and terminal names read by offHook.
         */
        private MenuItem m_offHook;

        private MenuItem m_setConferenceController;

        /**
         * m_setConferenceEnable and m_setTransferEnable both open EnableDialog and differ only in
         * title.
         */
        private MenuItem m_setConferenceEnable;

        private MenuItem m_setTransferController;

        private MenuItem m_setTransferEnable;

        private MenuItem m_transfer1;

        /**
         * Opens AddPartyDialog, the same dialog used for m_addParty, because both requests take a
         * single destination string.
         */
        private MenuItem m_transfer2;

        //CallCenterCall

        private MenuItem m_connectPredictive;

        /**
         * Runs getApplicationData at once; the value is printed through string concatenation, so
         * it shows as its toString text.
         */
        private MenuItem m_getApplicationData;

        private MenuItem m_getTrunks;

        /**
         * Opens AppDataDialog; setApplicationData turns an empty data text into a null argument.
         */
        private MenuItem m_setApplicationData;

        //LucentCall

        private MenuItem m_connectUUI;

        /**
         * Shares DirectAgentDialog with m_connectDirectAgent2; only the dialog title differs
         * between the LucentCall and LucentCallEx forms.
         */
        private MenuItem m_connectDirectAgent;

        /**
         * Opens PredictiveUUIDialog for the form of connectPredictive that also takes a priority
         * flag and user-to-user info.
         */
        private MenuItem m_connectPredictiveUUI;

        /**
         * Opens SupAssistDialog for connectSupervisorAssist, which takes an agent, a dial string
         * and user-to-user info.
         */
        private MenuItem m_connectSupervisorAssist;

        /**
         * Opens ConsultUUIDialog for the four-argument consult with priority and user-to-user
         * info.
         */
        private MenuItem m_consultUUI;

        /**
         * Shares ConsultDirectAgentDialog with m_consultDirectAgent2; only the title differs.
         */
        private MenuItem m_consultDirectAgent;

        /**
         * Opens ConsultSupAssistDialog for consultSupervisorAssist, which names an ACD address and
         * a dial string.
         */
        private MenuItem m_consultSupervisorAssist;

        //LucentCallEx

        private MenuItem m_connectDirectAgent2;

        /**
         * LucentCallEx form of consultDirectAgent, which adds an optional ACD address argument.
         */
        private MenuItem m_consultDirectAgent2;

        //LucentCallInfo

        private MenuItem m_getDeliveringACDAddress;

        /**
         * Runs its helper at once; a returned address that Database does not yet hold is added
         * with no owner object.
         */
        private MenuItem m_getDistributingAddress;

        /**
         * Prints the lookahead info fields, some of them formatted by LAIFrame helpers.
         */
        private MenuItem m_getLookaheadInfo;

        /**
         * Prints the original call info fields, plus V5 and V7 extras when the returned object
         * implements those interfaces.
         */
        private MenuItem m_getOriginalCallInfo;

        /**
         * Prints the user entered code fields, partly through UECFrame helpers.
         */
        private MenuItem m_getUserEnteredCode;

        /**
         * Prints user-to-user info as text when it is ASCII, otherwise as two-digit hex bytes.
         */
        private MenuItem m_getUserToUserInfo;

        //LucentCallEx2

        private MenuItem m_fastConnect;

        //LucentV5Call

        private MenuItem m_v5AddParty;

        /**
         * Opens SetBillRateDialog; setBillRate maps the chosen type name to a numeric option
         * before calling the switch.
         */
        private MenuItem m_setBillRate;
        
        //LucentV10Call
        
        private MenuItem m_v10consult_LucentConsultOptions;

        //LucentV5CallInfo

        private MenuItem m_canSetBillRate;

        /**
         * The helper prints both the numeric originator type and its text from origTypeToString.
         */
        private MenuItem m_getCallOriginatorType;

        /**
         * Prints the value returned by getUCID as plain text.
         */
        private MenuItem m_getUCID;

        /**
         * Prints the boolean returned by hasCallOriginatorType.
         */
        private MenuItem m_hasCallOriginatorType;

        //LucentV7CallInfo

        private MenuItem m_getDeviceHistory;

        /**
         * Runs getDistributingVDNAddress at once and adds an unknown address to Database with no
         * owner object.
         */
        private MenuItem m_getDistributingVDNAddress;

        /**
         * Set from the constructor argument and cleared to null when the destroy item is handled.
         * Every direct dispatch in handleMenuEvent casts it to the interface of the submenu the
         * item belongs to.
         */
        private Call call;

        /**
         * Display name used in every Request and result line this frame writes, and passed to most
         * dialogs.
         */
        private String name;

        private ConnectionFrame connFrame;

        /**
         * Copy of the inherited traceObject taken in the constructor. enableTracing reads this
         * copy, while handleMenuEvent passes traceObject itself.
         */
        private MyTextArea traceWindow;

        /**
         * Builds the method menus for the object. The Call submenu is added in every case, and
         * each later block adds a submenu only when obj implements that interface. All submenus go
         * into the inherited methodsMenu, and each item is stored in its field so handleMenuEvent
         * can find it.
         */
        @Override
        public void createMenus(Menu objectsMenu, Object obj)
        {
            // The Call submenu needs no interface test because the constructor casts the object to
            // Call in every case.
            Menu callMenu = new Menu("Call");
            // Each item is created and stored in its field in the same expression, so the field
            // and the menu entry are always the same object.
            callMenu.add(m_addObserver = new MenuItem("addObserver(CallObserver)"));
            callMenu.add(m_addObserver_limited = new MenuItem("addObserver(CallObserver)-limited report"));
            callMenu.add(m_addListener = new MenuItem("addListener(CallListener)"));
            callMenu.add(m_addListener_limited = new MenuItem("addListener(CallListener)-limited report"));
            callMenu.add(m_connect = new MenuItem("connect(Terminal, Address, String)"));
            callMenu.add(m_getCapabilities = new MenuItem("getCapabilities(Terminal,Address)"));
            callMenu.add(m_getConnections = new MenuItem("getConnections()"));
            callMenu.add(m_getObservers = new MenuItem("getObservers()"));
            callMenu.add(m_getProvider = new MenuItem("getProvider()"));
            callMenu.add(m_getState = new MenuItem("getState()"));
            callMenu.add(m_removeObserver = new MenuItem("removeObserver()"));
            callMenu.add(m_removeListener = new MenuItem("removeListener()"));

            // The Call submenu goes into methodsMenu before any interface submenu, so it always
            // comes first.
            methodsMenu.add(callMenu);

            // The interface tests are independent if statements, not an else chain, so an object
            // that implements several interfaces gets one submenu for each, always in this order.
            if (obj instanceof CallControlCall)
            {
                Menu callControlCallMenu = new Menu("CallControlCall");
                callControlCallMenu.add(m_addParty = new MenuItem("addParty(String)"));
                callControlCallMenu.add(m_conference = new MenuItem("conference(Call)"));
                callControlCallMenu.add(m_consult1 = new MenuItem("consult(TerminalConnection,String)"));
                callControlCallMenu.add(m_consult2 = new MenuItem("consult(TerminalConnection)"));
                callControlCallMenu.add(m_drop = new MenuItem("drop()"));
                callControlCallMenu.add(m_getCalledAddress = new MenuItem("getCalledAddress()"));
                callControlCallMenu.add(m_getCallingAddress = new MenuItem("getCallingAddress()"));
                callControlCallMenu.add(m_getCallingTerminal = new MenuItem("getCallingTerminal()"));
                callControlCallMenu.add(m_getConferenceController = new MenuItem("getConferenceController()"));
                callControlCallMenu.add(m_getConferenceEnable = new MenuItem("getConferenceEnable()"));
                callControlCallMenu.add(m_getLastRedirectedAddress = new MenuItem("getLastRedirectedAddress()"));
                callControlCallMenu.add(m_getTransferController = new MenuItem("getTransferController()"));
                callControlCallMenu.add(m_getTransferEnable = new MenuItem("getTransferEnable()"));
                callControlCallMenu.add(m_offHook = new MenuItem("offHook(Address,Terminal)"));
                callControlCallMenu.add(m_setConferenceController = new MenuItem("setConferenceController(TerminalConnection)"));
                callControlCallMenu.add(m_setConferenceEnable = new MenuItem("setConferenceEnable(boolean)"));
                callControlCallMenu.add(m_setTransferController = new MenuItem("setTransferController(TerminalConnection)"));
                callControlCallMenu.add(m_setTransferEnable = new MenuItem("setTransferEnable(boolean)"));
                callControlCallMenu.add(m_transfer1 = new MenuItem("transfer(Call)"));
                callControlCallMenu.add(m_transfer2 = new MenuItem("transfer(String)"));

                methodsMenu.add(callControlCallMenu);
            }

            // CallCenterCall items are added only for call-center calls; if this block is skipped,
            // their fields stay null and never match in handleMenuEvent.
            if (obj instanceof CallCenterCall)
            {
                Menu callCenterCallMenu = new Menu("CallCenterCall");
                callCenterCallMenu.add(m_connectPredictive = new MenuItem("connectPredictive(Terminal, Address, String, int, int, int, int)"));
                callCenterCallMenu.add(m_getApplicationData = new MenuItem("getApplicationData()"));
                callCenterCallMenu.add(m_getTrunks = new MenuItem("getTrunks()"));
                callCenterCallMenu.add(m_setApplicationData = new MenuItem("setApplicationData(Object)"));

                methodsMenu.add(callCenterCallMenu);
            }

            // The LucentCall block holds the Lucent extensions that take priority flags, agents
            // and user-to-user info.
            if (obj instanceof LucentCall)
            {
                Menu lucentCallMenu = new Menu("LucentCall");
                lucentCallMenu.add(m_connectUUI = new MenuItem("connect(Terminal, Address, String, boolean, UserToUserInfo)"));
                lucentCallMenu.add(m_connectDirectAgent = new MenuItem("connectDirectAgent(Terminal, Address, Agent, boolean, UserToUserInfo)"));
                lucentCallMenu.add(m_connectPredictiveUUI = new MenuItem("connectPredictive(Terminal, Address, String, int, int, int, int, boolean, UserToUserInfo)"));
                lucentCallMenu.add(m_connectSupervisorAssist = new MenuItem("connectSupervisorAssist(Agent, String, UserToUserInfo)"));
                lucentCallMenu.add(m_consultUUI = new MenuItem("consult(TerminalConnection, String, boolean, UserToUserInfo)"));
                lucentCallMenu.add(m_consultDirectAgent = new MenuItem("consultDirectAgent(TerminalConnection, Agent, boolean, UserToUserInfo)"));
                lucentCallMenu.add(m_consultSupervisorAssist = new MenuItem("consultSupervisorAssist(TerminalConnection, ACDAddress, String, UserToUserInfo)"));

                methodsMenu.add(lucentCallMenu);
            }

            // LucentCallEx adds forms of the direct-agent requests that also take an ACD address.
            if (obj instanceof LucentCallEx)
            {
                Menu lucentCallExMenu = new Menu("LucentCallEx");
                lucentCallExMenu.add(m_connectDirectAgent2 = new MenuItem("connectDirectAgent(Terminal, Address, Agent, boolean, UserToUserInfo, ACDAddress)"));
                lucentCallExMenu.add(m_consultDirectAgent2 = new MenuItem("consultDirectAgent(TerminalConnection, Agent, boolean, UserToUserInfo, ACDAddress)"));

                methodsMenu.add(lucentCallExMenu);
            }

            // LucentCallEx2 adds the single fastConnect entry.
            if (obj instanceof LucentCallEx2)
            {
                Menu lucentCallEx2Menu = new Menu("LucentCallEx2");
                lucentCallEx2Menu.add(m_fastConnect = new MenuItem("fastConnect(Terminal, Address, String, boolean, UserToUserInfo, String)"));

                methodsMenu.add(lucentCallEx2Menu);
            }

            // The LucentCallInfo block holds read-only getters whose helpers print details of
            // returned objects.
            if (obj instanceof LucentCallInfo)
            {
                Menu lucentCallInfoMenu = new Menu("LucentCallInfo");
                lucentCallInfoMenu.add(m_getDeliveringACDAddress = new MenuItem("getDeliveringACDAddress()"));
                lucentCallInfoMenu.add(m_getDistributingAddress = new MenuItem("getDistributingAddress()"));
                lucentCallInfoMenu.add(m_getLookaheadInfo = new MenuItem("getLookaheadInfo()"));
                lucentCallInfoMenu.add(m_getOriginalCallInfo = new MenuItem("getOriginalCallInfo()"));
                lucentCallInfoMenu.add(m_getUserEnteredCode = new MenuItem("getUserEnteredCode()"));
                lucentCallInfoMenu.add(m_getUserToUserInfo = new MenuItem("getUserToUserInfo()"));

                methodsMenu.add(lucentCallInfoMenu);
            }

            // The LucentV5Call block adds the two-argument addParty and setBillRate.
            if (obj instanceof LucentV5Call)
            {
                Menu lucentV5CallMenu = new Menu("LucentV5Call");
                lucentV5CallMenu.add(m_v5AddParty = new MenuItem("addParty(String, boolean)"));
                lucentV5CallMenu.add(m_setBillRate = new MenuItem("setBillRate(short, float)"));

                methodsMenu.add(lucentV5CallMenu);
            }
            
            // The LucentV10Call block adds the consult form with a consult options flag; its label
            // spells out the full parameter list.
            if (obj instanceof LucentV10Call)
            {
                Menu lucentV10CallMenu = new Menu("LucentV10Call");
                lucentV10CallMenu.add(m_v10consult_LucentConsultOptions = new MenuItem("consult(LucentTerminalConnection termConn, java.lang.String address, boolean priorityCall, UserToUserInfo userInfo, short consultOptions)"));

                methodsMenu.add(lucentV10CallMenu);
            }

            // The LucentV5CallInfo block holds billing and originator getters.
            if (obj instanceof LucentV5CallInfo)
            {
                Menu lucentV5CallInfoMenu = new Menu("LucentV5CallInfo");
                lucentV5CallInfoMenu.add(m_canSetBillRate = new MenuItem("canSetBillRate()"));
                lucentV5CallInfoMenu.add(m_getCallOriginatorType = new MenuItem("getCallOriginatorType()"));
                lucentV5CallInfoMenu.add(m_getUCID = new MenuItem("getUCID()"));
                lucentV5CallInfoMenu.add(m_hasCallOriginatorType = new MenuItem("hasCallOriginatorType()"));

                methodsMenu.add(lucentV5CallInfoMenu);
            }

            // The LucentV7CallInfo block holds device-history and VDN getters.
            if (obj instanceof LucentV7CallInfo)
            {
                Menu lucentV7CallInfoMenu = new Menu("LucentV7CallInfo");
                lucentV7CallInfoMenu.add(m_getDeviceHistory = new MenuItem("getDeviceHistory()"));
                lucentV7CallInfoMenu.add(m_getDistributingVDNAddress = new MenuItem("getDistributingVDNAddress()"));

                methodsMenu.add(lucentV7CallInfoMenu);
            }
        }

        /**
         * Wraps an existing call object. The obj argument must be a Call, or the cast throws
         * ClassCastException before any tracing is set up.
         */
        public CallFrame(String title, String name, Object obj, CellInfo info)
        {
            // The superclass constructor runs first, as Java requires; traceObject is read only
            // after it returns.
            super(title, name, obj, info);
            call = (Call) obj;
            this.name = name;
            // The trace area is copied here so enableTracing can use it without going through the
            // inherited field.
            traceWindow = traceObject;
            // Must come after both call and traceWindow are assigned, since enableTracing reads
            // both.
            enableTracing();
        }

        /**
         * Points every observer already on the call at this frame's trace area by calling
         * enableFrameTrace on each. The cast means each observer on the call must be a
         * MyCallObserver, the type addObserver in this file registers. If getObservers returns
         * null, nothing is changed.
         */
        private void enableTracing()
        {
            CallObserver obs[] = call.getObservers();
            if (obs != null)
            {
                // Each observer is told the same trace area, so a call with two observers passes
                // traceWindow to both of them.
                for (int i = 0; i < obs.length; i++)
                {
                    ((MyCallObserver) obs[i]).enableFrameTrace(traceWindow);
                }
            }
        }

        /**
         * Older AWT event hook. An event whose target is a menu item is dispatched to
         * handleMenuEvent first, then every event is handed to the superclass and its return value
         * is returned.
         */
        @Override
        public boolean handleEvent(Event evt)
        {
            if (evt.target instanceof MenuItem)
            {
                // The target is cast only after the instanceof test, so other event targets never
                // reach handleMenuEvent from here.
                handleMenuEvent((MenuItem) evt.target);
            }
            return super.handleEvent(evt);
        }

        //  MenuItem Event Handler. Exception handling is done in the called methods.

        @Override
        public void handleMenuEvent(MenuItem item)
        {
            //Call methods

            if (item == m_addObserver)
            {
                // Full report entry: the new observer gets decode true. The limited entry below
                // passes false.
                addObserver(call, name, true, traceObject);
            }
            else if (item == m_addObserver_limited)
            {
                addObserver(call, name, false, traceObject);
            }
            else if (item == m_addListener)
            {
                // Adds a MyCallListener instead of an observer, again with decode true.
                addListener(call, name, true, traceObject);
            }
            else if (item == m_addListener_limited)
            {
                addListener(call, name, false, traceObject);
            }
            else if (item == m_connect)
            {
                // ConnectDialog is given the call itself, while the other dialogs receive its
                // display name.
                new ConnectDialog(this, "Call.connect()", true, traceObject, call).setVisible(true);
            }
            else if (item == m_getCapabilities)
            {
                new CallCapDialog(this, "Call.getCapabilties()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_getConnections)
            {
                // Getters with no parameters run their static helper at once, with the call, name
                // and trace area.
                getConnections(call, name, traceObject);
            }
            else if (item == m_getObservers)
            {
                getObservers(call, name, traceObject);
            }
            else if (item == m_getProvider)
            {
                getProvider(call, name, traceObject);
            }
            else if (item == m_getState)
            {
                getState(call, name, traceObject);
            }
            else if (item == m_removeObserver)
            {
                // removeObserver removes only the last observer the call reports, or sends null
                // when it reports none.
                removeObserver(call, name, traceObject);
            }
            else if (item == m_removeListener)
            {
                removeListener(call, name, traceObject);
            }

            //CallControlCall methods

            else if (item == m_addParty)
            {
                // The cast to CallControlCall in the direct branches below is valid only because
                // these items exist only when the object implements that interface.
                new AddPartyDialog(this, "CallControlCall.addParty()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_conference)
            {
                new ConferenceDialog(this, "CallControlCall.conference()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_consult1)
            {
                // consult1 and consult2 share ConsultDialog; the title passed here is the only
                // difference this frame makes.
                new ConsultDialog(this, "CallControlCall.consult1()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_consult2)
            {
                new ConsultDialog(this, "CallControlCall.consult2()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_drop)
            {
                // drop runs at once, with no dialog, because it takes no parameters.
                drop((CallControlCall) call, name, traceObject);
            }
            else if (item == m_getCalledAddress)
            {
                getCalledAddress((CallControlCall) call, name, traceObject);
            }
            else if (item == m_getCallingAddress)
            {
                getCallingAddress((CallControlCall) call, name, traceObject);
            }
            else if (item == m_getCallingTerminal)
            {
                getCallingTerminal((CallControlCall) call, name, traceObject);
            }
            else if (item == m_getConferenceController)
            {
                getConferenceController((CallControlCall) call, name, traceObject);
            }
            else if (item == m_getConferenceEnable)
            {
                getConferenceEnable((CallControlCall) call, name, traceObject);
            }
            else if (item == m_getLastRedirectedAddress)
            {
                getLastRedirectedAddress((CallControlCall) call, name, traceObject);
            }
            else if (item == m_getTransferController)
            {
                getTransferController((CallControlCall) call, name, traceObject);
            }
            else if (item == m_getTransferEnable)
            {
                getTransferEnable((CallControlCall) call, name, traceObject);
            }
            else if (item == m_offHook)
            {
                // OffHookDialog collects the address and terminal names that offHook looks up in
                // Database.
                new OffHookDialog(this, "CallControlCall.offHook()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_setConferenceController)
            {
                // ConsultDialog is reused because setConferenceController also needs only a
                // terminal connection name.
                new ConsultDialog(this, "CallControlCall.setConferenceController()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_setConferenceEnable)
            {
                // EnableDialog is shared by both enable setters; the title distinguishes them.
                new EnableDialog(this, "CallControlCall.setConferenceEnable()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_setTransferController)
            {
                new ConsultDialog(this, "CallControlCall.setTransferController()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_setTransferEnable)
            {
                new EnableDialog(this, "CallControlCall.setTransferEnable()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_transfer1)
            {
                // transfer(Call) reuses ConferenceDialog because it, too, needs the name of
                // another call.
                new ConferenceDialog(this, "CallControlCall.transfer1()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_transfer2)
            {
                // transfer(String) reuses AddPartyDialog because it, too, needs a single
                // destination string.
                new AddPartyDialog(this, "CallControlCall.transfer2()", true, name, traceObject).setVisible(true);
            }
            //CallCenterCall methods

            else if (item == m_connectPredictive)
            {
                // PredictiveDialog gathers the seven connectPredictive arguments as strings.
                new PredictiveDialog(this, "CallCenterCall.connectPredictive()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_getApplicationData)
            {
                // The cast to CallCenterCall holds because this item is created only for
                // call-center calls.
                getApplicationData((CallCenterCall) call, name, traceObject);
            }
            else if (item == m_getTrunks)
            {
                getTrunks((CallCenterCall) call, name, traceObject);
            }
            else if (item == m_setApplicationData)
            {
                // AppDataDialog gathers the data text; an empty text becomes a null argument in
                // setApplicationData.
                new AppDataDialog(this, "CallCenterCall.setApplicationData()", true, name, traceObject).setVisible(true);
            }
            //LucentCall methods

            else if (item == m_connectUUI)
            {
                // Each LucentCall entry opens its own dialog; the helpers they lead to read the
                // call's name from the "object" parameter.
                new ConnectUUIDialog(this, "LucentCall.connectUUI()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_connectDirectAgent)
            {
                new DirectAgentDialog(this, "LucentCall.connectDirectAgent()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_connectPredictiveUUI)
            {
                new PredictiveUUIDialog(this, "LucentCall.connectPredictive()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_connectSupervisorAssist)
            {
                new SupAssistDialog(this, "LucentCall.connectSupervisorAssist()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_consultUUI)
            {
                new ConsultUUIDialog(this, "LucentCall.consult()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_consultDirectAgent)
            {
                new ConsultDirectAgentDialog(this, "LucentCall.consultDirectAgent()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_consultSupervisorAssist)
            {
                new ConsultSupAssistDialog(this, "LucentCall.consultSupervisorAssist()", true, name, traceObject).setVisible(true);
            }
            //LucentCallEx methods

            else if (item == m_connectDirectAgent2)
            {
                // The LucentCallEx form uses the same DirectAgentDialog as the LucentCall form;
                // only the title differs.
                new DirectAgentDialog(this, "LucentCallEx.connectDirectAgent()", true, name, traceObject).setVisible(true);
            }

            //LucentCallEx2 methods

            else if (item == m_fastConnect)
            {
                // FastConnectDialog gathers the arguments, including the destination route string,
                // for fastConnectUUI.
                new FastConnectDialog(this, "LucentCallEx2.fastConnect()", true, name, traceObject).setVisible(true);
            }

            else if (item == m_consultDirectAgent2)
            {
                // Opens the same dialog as m_consultDirectAgent, titled for the LucentCallEx form.
                new ConsultDirectAgentDialog(this, "LucentCallEx.consultDirectAgent()", true, name, traceObject).setVisible(true);
            }

            //LucentCallInfo methods

            else if (item == m_getDeliveringACDAddress)
            {
                // Each LucentCallInfo getter uses its overload that takes a name and writes
                // Request and result lines.
                getDeliveringACDAddress((LucentCallInfo) call, name, traceObject);
            }
            else if (item == m_getDistributingAddress)
            {
                getDistributingAddress((LucentCallInfo) call, name, traceObject);
            }
            else if (item == m_getLookaheadInfo)
            {
                getLookaheadInfo((LucentCallInfo) call, name, traceObject);
            }
            else if (item == m_getOriginalCallInfo)
            {
                getOriginalCallInfo((LucentCallInfo) call, name, traceObject);
            }
            else if (item == m_getUserEnteredCode)
            {
                getUserEnteredCode((LucentCallInfo) call, name, traceObject);
            }
            else if (item == m_getUserToUserInfo)
            {
                getUserToUserInfo((LucentCallInfo) call, name, traceObject);
            }

            //LucentV5Call methods

            else if (item == m_v5AddParty)
            {
                // The LucentV5Call addParty adds an "active" flag to the plain addParty request.
                new V5AddPartyDialog(this, "LucentV5Call.addParty()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_v10consult_LucentConsultOptions)
            {
                // Opens V10ConsultDialog for the consult form that takes a consult options flag.
                new V10ConsultDialog(this, "LucentV10Call.consult()", true, name, traceObject).setVisible(true);
            }
            else if (item == m_setBillRate)
            {
                // Bill rate parameters are entered in SetBillRateDialog and mapped to numbers in
                // setBillRate.
                new SetBillRateDialog(this, "LucentV5Call.setBillRate()", true, name, traceObject).setVisible(true);
            }
            //LucentV5CallInfo methods

            else if (item == m_canSetBillRate)
            {
                // V5 info getters run at once; their result is only traced, and the return value
                // is ignored here.
                canSetBillRate((LucentV5CallInfo) call, name, traceObject);
            }
            else if (item == m_getCallOriginatorType)
            {
                getCallOriginatorType((LucentV5CallInfo) call, name, traceObject);
            }
            else if (item == m_getUCID)
            {
                getUCID((LucentV5CallInfo) call, name, traceObject);
            }
            else if (item == m_hasCallOriginatorType)
            {
                hasCallOriginatorType((LucentV5CallInfo) call, name, traceObject);
            }
            //CallFrame methods

            else if (item == m_destroy)
            {
                // The destroy item is inherited from ObjectFrame. Tear-down order: trace the
                // action, remove the call from Database, clear the call field, let the superclass
                // handle the same item, then hide and dispose the window.
                traceObject.appendText("Destroying object...\n");
                // The third argument is passed as true; what Database does with it is decided
                // inside destroyObject.
                Database.destroyObject(name,call, true);
                // After this line no branch of this frame can reach the call, since call is null.
                call = null;
                // The superclass also sees the destroy item, so both levels run their own
                // tear-down before the window closes.
                super.handleMenuEvent(item);
                setVisible(false);
                dispose();
            }
            //LucentV7CallInfo methods

            else if (item == m_getDeviceHistory)
            {
                // The cast to LucentV7CallInfo holds because this item exists only for objects
                // that implement it.
                getDeviceHistory((LucentV7CallInfo)call, name, traceObject);
            }
            else if (item == m_getDistributingVDNAddress)
            {
                getDistributingVDNAddress((LucentV7CallInfo)call, name, traceObject);
            }
            else
            {
                // Any item not matched above, including items the superclass adds, goes to the
                // superclass handler.
                super.handleMenuEvent(item);
            }
        }

        //////////////////////////////////////////////////////////////////////////////

        // Call methods

        //////////////////////////////////////////////////////////////////////////////

        public static void addObserver(Call call, String name, boolean decode, MyTextArea traceWindow)
        {
            // decode is passed to the observer and echoed in the trace. The limited-report menu
            // entry passes false.
            CallObserver obs = new MyCallObserver(traceWindow, decode);
            // The Request line is written before addObserver, so if an exception is thrown its
            // trace lines appear directly beneath the request.
            try
            {
                traceWindow.appendText("Request: " + name + ".addObserver(MyCallObserver)" + " [decode=" + decode + "]" + "\n");
                // After this succeeds, the new observer reports to traceWindow with the decode
                // setting given.
                call.addObserver(obs);
                traceWindow.appendText("=>" + name + ".addObserver() returns void" + "\n\n");
            }
            catch (MethodNotSupportedException e)
            {
                // Each catch writes the exception class and message to the trace and prints the
                // stack trace; the method then returns normally.
                traceWindow.appendText("CallFrame.addObserver(): caught MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.addObserver(): caught ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.addObserver(): caught PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

        }


        /**
         * Listener counterpart of addObserver: builds a MyCallListener with the decode flag, adds
         * it through addCallListener, and traces the request and either the void result or the
         * exception.
         */
        public static void addListener(Call call, String name, boolean decode, MyTextArea traceWindow)
        {
            CallListener listener = new MyCallListener(traceWindow, decode);
            try
            {
                traceWindow.appendText("Request: " + name + ".addListener(MyCallListener)" + " [decode=" + decode + "]" + "\n");
                // The trace line names the request addListener, while the call made is
                // addCallListener.
                call.addCallListener(listener);
                traceWindow.appendText("=>" + name + ".addListener() returns void" + "\n\n");
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.addListener(): caught MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.addListener(): caught ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.addListener(): caught PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Starts the call through Call.connect with a terminal, an address and a dialled string.
         * The terminal and address come either from Database by name or, when those keys are
         * missing, from the provider by the "device" parameter. Returned connections are traced
         * and added to Database if needed, and every exception, runtime ones included, ends in the
         * trace.
         */
        public static void connect(Call call, MyHashtable params, MyTextArea traceWindow)
        {
            Connection[] connections = null;
            Terminal terminal = null;
            String terminalStr = null;
            Address address = null;
            String addressStr = null;
            // One table serves both the terminal and the address lookup; the second lookup writes
            // the same two keys again.
            MyHashtable terminalParams = new MyHashtable(3);
            Provider provider = null;

            // The trace label comes from Database here, not from a name parameter.
            String name = Database.getName(call);
            // getProvider writes its own Request and result lines, so a connect request is always
            // preceded by a getProvider block in the trace.
            provider = getProvider(call, name, traceWindow);

            //check if Terminal exists

            String term = (String) params.get("terminal");
            // The "terminal" key takes priority. Only when it is missing is the terminal fetched
            // from the provider using the "device" value.
            if (term != null)
            {
                terminalStr = term;
                terminal = Database.getTerminal(term);
            }
            else
            {
                terminalParams.put("parentName", Database.getName(provider));
                terminalParams.put("device", params.get("device"));
                terminalStr = (String) params.get("device");
                // ProviderFrame.getTerminal receives the provider's Database name as parentName
                // and the device string. For example, with device "d1" and no terminal key, the
                // terminal comes from device "d1".
                terminal = ProviderFrame.getTerminal(provider, terminalParams, traceWindow);
            }

            //check if Address exists

            String addr = (String) params.get("address");
            // Same rule for the address. With neither key present, both terminal and address come
            // from the same device, so the request reads connect(d1, d1, ...).
            if (addr != null)
            {
                addressStr = addr;
                address = Database.getAddress(addr);
            }
            else
            {
                terminalParams.put("parentName", Database.getName(provider));
                terminalParams.put("device", params.get("device"));
                addressStr = (String) params.get("device");
                // Both puts above write the same values as before, so reusing terminalParams
                // leaves the table unchanged between the two lookups.
                address = ProviderFrame.getAddress(provider, terminalParams, traceWindow);
            }

            // get other call's destination address

            String calledDevice = (String) params.get("calledDevice");

            // invoke the connect() method

            try
            {
                // Shows the text forms the user gave, not the resolved objects, so a failed lookup
                // still shows the name that was asked for.
                traceWindow.appendText("Request: " + name + ".connect" + "(" + terminalStr + ", " + addressStr + ", " + calledDevice + ")" + "\n");

                connections = call.connect(terminal, address, calledDevice);

                // A null array is traced as a null result; otherwise the count is printed first
                // and then each connection on its own line.
                if (connections != null)
                {
                    traceWindow.appendText("=>" + name + ".connect()" + " returned: " + " " + connections.length + " connections" + "\n");
                    for (int i = 0; i < connections.length; i++)
                    {
                        String connText = null;
                        // A connection not yet in Database is added through
                        // JtapiObject.addConnection, whose returned text labels the trace line; a
                        // known one reuses its Database name.
                        if (Database.findObject(connections[i]) == false)
                        {
                            // null is passed as the owner argument here, as in every
                            // connection-returning helper in this file.
                            connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                        }
                        else
                        {
                            connText = Database.getName(connections[i]);
                        }
                        traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                    }
                    traceWindow.appendText("\n");

                }
                else
                {
                    traceWindow.appendText("=>" + name + ".connect()" + " returned:" + " null" + "\n\n");
                }
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "InvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (Exception e)
            {
                // The final catch takes anything not matched above, runtime exceptions included,
                // so no exception from connect leaves this method.
                traceWindow.appendText("CallFrame.connect(): caught Exception" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Asks the call what it can do for a given terminal and address and prints each capability
         * flag. Extension flags are printed when the capabilities object implements
         * CallControlCallCapabilities or CallCenterCallCapabilities; if it implements both, both
         * blocks print.
         */
        public static void getCapabilities(Call call, String name, MyHashtable params, MyTextArea traceWindow)
        {
            //check params

            Terminal terminal = Database.getTerminal((String) params.get("terminal"));
            // Both names are looked up even when a key is missing; whatever Database returns for
            // that is passed to getCapabilities.
            Address address = Database.getAddress((String) params.get("address"));
            String terminalStr = (String) params.get("terminal");
            String addressStr = (String) params.get("address");

            traceWindow.appendText("Request: " + name + ".getCapabilities(" + terminalStr + ", " + addressStr + ")" + "\n");

            try
            {
                // A null result is traced as null rather than treated as an error.
                CallCapabilities caps = call.getCapabilities(terminal, address);
                if (caps != null)
                {

                    traceWindow.appendText("=>" + name + ".getCapabilities()" + " returned:\n");
                    // The base flags canConnect and isObservable print for any capabilities
                    // object; the extension blocks follow.
                    traceWindow.appendText("\tcanConnect()\t" + caps.canConnect() + "\n");
                    traceWindow.appendText("\tisObservable()\t" + caps.isObservable() + "\n\n");

                    // The two extension tests are separate if statements, so one object can add
                    // both blocks.
                    if (caps instanceof CallControlCallCapabilities)
                    {
                        traceWindow.appendText("\tCallControlCallCapabilities:\n");
                        traceWindow.appendText("\tcanAddParty()\t" + ((CallControlCallCapabilities) caps).canAddParty() + "\n");
                        traceWindow.appendText("\tcanConference()\t" + ((CallControlCallCapabilities) caps).canConference() + "\n");
                        traceWindow.appendText("\tcanConsult()\t" + ((CallControlCallCapabilities) caps).canConsult() + "\n");
                        traceWindow.appendText("\tcanDrop()\t" + ((CallControlCallCapabilities) caps).canDrop() + "\n");
                        traceWindow.appendText("\tcanOffHook()\t" + ((CallControlCallCapabilities) caps).canOffHook() + "\n");
                        traceWindow.appendText("\tcanSetConferenceController()\t" + ((CallControlCallCapabilities) caps).canSetConferenceController() + "\n");
                        traceWindow.appendText("\tcanSetConferenceEnable()\t" + ((CallControlCallCapabilities) caps).canSetConferenceEnable() + "\n");
                        traceWindow.appendText("\tcanSetTransferController()\t" + ((CallControlCallCapabilities) caps).canSetTransferController() + "\n");
                        traceWindow.appendText("\tcanSetTransferEnable()\t" + ((CallControlCallCapabilities) caps).canSetTransferEnable() + "\n");
                        traceWindow.appendText("\tcanTransfer()\t\t" + ((CallControlCallCapabilities) caps).canTransfer() + "\n\n");
                    }

                    if (caps instanceof CallCenterCallCapabilities)
                    {
                        traceWindow.appendText("\tCallCenterCallCapabilities:\n");
                        traceWindow.appendText("\tcanConnectPredictive()\t" + ((CallCenterCallCapabilities) caps).canConnectPredictive() + "\n");
                        traceWindow.appendText("\tcanGetTrunks()\t\t" + ((CallCenterCallCapabilities) caps).canGetTrunks() + "\n");
                        traceWindow.appendText("\tcanHandleApplicationData()\t" + ((CallCenterCallCapabilities) caps).canHandleApplicationData() + "\n\n");
                    }
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getCapabilities()" + " returned: null" + "\n\n");
                }
            }
            catch (InvalidArgumentException e)
            {
                // Only InvalidArgumentException is caught here, and only its class name is traced;
                // no message and no stack trace are printed.
                traceWindow.appendText("CallFrame.getCapabilities(): caught InvalidArgumentException" + "\n");
            }
        }


        /**
         * Lists the call's current connections with each one's state. Connections Database does
         * not know yet are added to it before printing.
         */
        public static void getConnections(Call call, String name, MyTextArea traceWindow)
        {
            Connection[] connections = null;
            try
            {
                traceWindow.appendText("Request: " + name + ".getConnections()" + "\n");
                // Only the getConnections call is inside the try block; printing happens
                // afterwards in either case.
                connections = call.getConnections();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getConnections(): caught PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

            // After a PlatformException connections is still null, so a "returned: null" line
            // follows the exception lines.
            if (connections != null)
            {
                traceWindow.appendText("=>" + name + ".getConnections()" + " returned:" + "\n");
                for (int i = 0; i < connections.length; i++)
                {

                    // A ConnectionInfo is built for each connection with its index; its state
                    // field supplies the text in parentheses on the trace line.
                    ConnectionInfo info = new ConnectionInfo("Connection", connections[i], i, traceWindow);
                    String connText = null;
                    if (Database.findObject(connections[i]) == false)
                    {
                        connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                    }
                    else
                    {
                        connText = Database.getName(connections[i]);
                    }
                    // Example line: with index 1 and Database name "conn2", the text is a tab,
                    // then "Connection[1] conn2 (" followed by the state and ")".
                    traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + " (" + info.state + ")" + "\n");
                }
                traceWindow.appendText("\n");
            }
            else
            {
                traceWindow.appendText("=>" + name + ".getConnections()" + " returned:" + " null" + "\n\n");
            }

            return;
        }


        /**
         * Lists how many observers the call reports, one line each. Exceptions from getObservers
         * are traced, not thrown.
         */
        public static void getObservers(Call call, String objName, MyTextArea traceWindow)
        {
            CallObserver obs[] = null;
            try
            {
                traceWindow.appendText("Request: " + objName + ".getObservers()" + "\n");
                obs = call.getObservers();
                if (obs != null)
                {
                    traceWindow.appendText("=>" + objName + ".getObservers()" + " returned:" + "\n");
                    for (int i = 0; i < obs.length; i++)
                    {
                        // The label MyCallObserver is fixed text; the observer objects themselves
                        // are not inspected, so any observer class prints the same label.
                        traceWindow.appendText("\t" + "CallObserver[" + i + "]" + " " + "MyCallObserver" + "\n");
                    }
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("=>" + objName + ".getObservers()" + " returned:" + " null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getObservers(): caught PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

        }


        /**
         * Fetches the call's provider, traces its name, and returns it, or null after a
         * PlatformException. connect and connectPredictive call it, so its trace lines also come
         * before theirs.
         */
        public static Provider getProvider(Call call, String name, MyTextArea traceWindow)
        {
            Provider provider = null;
            try
            {
                traceWindow.appendText("Request: " + name + ".getProvider()" + "\n");
                provider = call.getProvider();

                if (provider != null)
                {
                    String provText = null;
                    // Unlike connections and addresses, a provider missing from Database is not
                    // added; the trace falls back to the provider's own getName.
                    if (Database.findObject(provider) == false)
                    {
                        provText = provider.getName();
                    }
                    else
                    {
                        provText = Database.getName(provider);
                    }
                    traceWindow.appendText("=>" + name + ".getProvider()" + " returned: " + provText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getProvider()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getProvider(): method caught PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            // Callers receive null both when the call has no provider and when getProvider threw.
            return provider;
        }


        /**
         * Reads the call state and prints its name for the three Call constants, or "Other: n" for
         * any other value.
         */
        public static void getState(Call call, String name, MyTextArea traceWindow)
        {
            // Starts at 0 so the switch below still has a value when getState throws.
            int state = 0;
            try
            {
                traceWindow.appendText("Request: " + name + ".getState()" + "\n");
                state = call.getState();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getState(): caught PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

            // This line is written even after an exception, so the trace then shows the initial 0
            // run through the switch.
            traceWindow.appendText("=>" + name + ".getState()" + " returned: ");
            switch (state)
            {
                case Call.ACTIVE:
                    traceWindow.appendText("ACTIVE" + "\n\n");
                    break;
                case Call.IDLE:
                    traceWindow.appendText("IDLE" + "\n\n");
                    break;
                case Call.INVALID:
                    traceWindow.appendText("INVALID" + "\n\n");
                    break;
                default:
                    // Values outside the three named constants print as "Other: " followed by the
                    // number.
                    traceWindow.appendText("Other" + ": " + state + "\n\n");
            }

            return;
        }


        // removes a specific CallObserver - last one created associated with this object

        public static void removeObserver(Call call, String name, MyTextArea traceWindow)
        {
            // getObservers is called outside the try block, so a PlatformException from it is not
            // caught by this method.
            CallObserver[] obs = call.getObservers();
            if (obs != null)
            {
                try
                {
                    // The index shown is the last one; with three observers the trace shows
                    // CallObserver[2] and that observer is removed.
                    traceWindow.appendText("Request: " + name + ".removeObserver" + "(" + "CallObserver[" + (obs.length - 1) + "]" + ")" + "\n");
                    call.removeObserver(obs[obs.length - 1]);

                    traceWindow.appendText("=>" + name + ".removeObserver() returns void" + "\n\n");
                }
                catch (PlatformException e)
                {
                    traceWindow.appendText("CallFrame.removeObserver(): caught PlatformException" + "\n");
                    traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                    e.printStackTrace();
                }
            }
            else
            {
                // When the call reports no observers, removeObserver is still sent with null, and
                // its outcome is traced like any other result.
                try
                {
                    traceWindow.appendText("Request: " + name + ".removeObserver(null)" + "\n");
                    call.removeObserver(null);
                    traceWindow.appendText("=>" + name + ".removeObserver() returns void" + "\n\n");
                }
                catch (PlatformException e)
                {
                    traceWindow.appendText("CallFrame.removeObserver(): caught PlatformException" + "\n");
                    traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                    e.printStackTrace();
                }
            }
        }


        /**
         * Listener counterpart of removeObserver: removes the last listener the call reports, or
         * sends null when it reports none.
         */
        public static void removeListener(Call call, String name, MyTextArea traceWindow)
        {
            // As in removeObserver, this lookup runs outside the try block.
            CallListener[] listeners = call.getCallListeners();
            if (listeners != null)
            {
                try
                {
                    // With two listeners the trace shows CallListener[1], the one removed.
                    traceWindow.appendText("Request: " + name + ".removeListener" + "(" + "CallListener[" + (listeners.length - 1) + "]" + ")" + "\n");
                    call.removeCallListener(listeners[listeners.length - 1]);
                    traceWindow.appendText("=>" + name + ".removeListener() returns void" + "\n\n");
                }
                catch (PlatformException e)
                {
                    traceWindow.appendText("CallFrame.removeListener(): caught PlatformException" + "\n");
                    traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                    e.printStackTrace();
                }
            }
            else
            {
                try
                {
                    // The null request goes through the same path, so how the provider treats null
                    // shows up in the trace.
                    traceWindow.appendText("Request: " + name + ".removeListener(null)" + "\n");
                    call.removeCallListener(null);
                    traceWindow.appendText("=>" + name + ".removeListener() returns void" + "\n\n");
                }
                catch (PlatformException e)
                {
                    traceWindow.appendText("CallFrame.removeListener(): caught PlatformException" + "\n");
                    traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                    e.printStackTrace();
                }
            }
        }


        /**
         * Removes every observer the call reports and writes nothing to a trace area; it has no
         * trace parameter, so a failure goes to standard output.
         */
        public static void removeObservers(Call call)
        {
            CallObserver[] obs = call.getObservers();
            if (obs != null)
            {
                try
                {
                    // The loop sits inside a single try, so a PlatformException stops it and
                    // leaves the remaining observers in place.
                    for (int i = 0; i < obs.length; i++)
                    {
                        call.removeObserver(obs[i]);
                    }
                }
                catch (PlatformException e)
                {
                    System.out.println("CallFrame.removeObserver(): caught PlatformException" + "\n");
                    System.out.println("Message: " + e.getMessage() + "\n\n");
                    e.printStackTrace();
                }
            }
        }


        //////////////////////////////////////////////////////////////////////////////

        // CallControlCall methods

        //////////////////////////////////////////////////////////////////////////////

        public static void addParty(CallControlCall ccCall, String name,
                                    MyHashtable params, MyTextArea traceWindow)
        {
            // Adds a party to a call-control call by dial string and reports the connection
            // returned, added to Database first if it is new.
            Connection connection = null;
            // The destination is the raw "newParty" text; it is sent as given, with no lookup.
            String partyName = (String) params.get("newParty");

            try
            {
                traceWindow.appendText("Request: " + name + ".addParty" + "(" + partyName + ")" + "\n");
                // A null connection is traced as a null result rather than as an error.
                connection = ccCall.addParty(partyName);

                // Update database
                if (connection != null)
                {
                    String connText = null;
                    if (Database.findObject(connection) == false)
                    {
                        connText = JtapiObject.addConnection(connection, null, traceWindow);
                    }
                    else
                    {
                        connText = Database.getName(connection);
                    }
                    traceWindow.appendText("=>" + name + ".addParty()" + " returned: " + connText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".addParty()" + " returned: null" + "\n\n");
                }
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "InvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Merges another call, found in Database by the "otherCall" name, into this one. The
         * request returns nothing, so only the request, a void line or an exception appears in the
         * trace.
         */
        public static void conference(CallControlCall ccCall, String name, MyHashtable params, MyTextArea traceWindow)
        {
            String otherCallName = (String) params.get("otherCall");
            // The other call is looked up without a null check; whatever Database returns is
            // passed to conference.
            Call otherCall = Database.getCall(otherCallName);

            try
            {
                traceWindow.appendText("Request: " + name + ".conference" + "(" + otherCallName + ")" + "\n");
                ccCall.conference(otherCall);
                traceWindow.appendText("=>" + name + ".conference() returns void" + "\n\n");
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.conference()" + ": caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();

            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.conference()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();

            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.conference()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.conference()" + ": caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.conference()" + ": caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.conference()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Starts a consultation from a terminal connection to a dialled address and lists the
         * connections returned, adding new ones to Database.
         */
        public static void consult1(CallControlCall ccCall, String name, MyHashtable params, MyTextArea traceWindow)
        {
            Connection[] connections = null;
            TerminalConnection termConn = null;

            String termConnStr = (String) params.get("termConn");
            // The terminal connection is looked up by name, while the address is passed on as a
            // plain string.
            termConn = Database.getTerminalConnection(termConnStr);
            String addressStr = (String) params.get("address");

            try
            {
                traceWindow.appendText("Request: " + name + ".consult" + "(" + termConnStr + ", " + addressStr + ")" + "\n");
                // Both the held side and the new consultation side can come back in this array.
                connections = ccCall.consult(termConn, addressStr);

                // Update database
                if (connections != null)
                {
                    // Unlike connect, no count line is written before the list, so each connection
                    // appears directly under the Request line.
                    for (int i = 0; i < connections.length; i++)
                    {
                        String connText = null;
                        if (Database.findObject(connections[i]) == false)
                        {
                            connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                        }
                        else
                        {
                            connText = Database.getName(connections[i]);
                        }
                        traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                    }
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".consult()" + " returned: null" + "\n\n");
                }
            }
            catch (InvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.consult1()" + ": caught " + "InvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.consult1()" + ": caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.consult1()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.consult1()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.consult1()" + ": caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.consult1()" + ": caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.consult1()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * One-argument consult: passes only the terminal connection and reports the single
         * connection returned.
         */
        public static void consult2(CallControlCall ccCall, String name, MyHashtable params, MyTextArea traceWindow)
        {
            Connection connection = null;
            TerminalConnection termConn = null;

            String termConnStr = (String) params.get("termConn");
            termConn = Database.getTerminalConnection(termConnStr);

            try
            {
                traceWindow.appendText("Request: " + name + ".consult" + "(" + termConnStr + ")" + "\n");
                // The result is one Connection, not an array, so the trace shows it in one
                // "returned" line.
                connection = ccCall.consult(termConn);

                if (connection != null)
                {
                    String connText = null;
                    if (Database.findObject(connection) == false)
                    {
                        connText = JtapiObject.addConnection(connection, null, traceWindow);
                    }
                    else
                    {
                        connText = Database.getName(connection);
                    }
                    traceWindow.appendText("=>" + name + ".consult()" + " returned: " + connText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".consult()" + " returned: null" + "\n\n");
                }
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.consult2()" + ": caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.consult2()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.consult2()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.consult2()" + ": caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.consult2()" + ": caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.consult2()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Drops the whole call. The request returns nothing, so success is shown as a void line.
         */
        public static void drop(CallControlCall ccCall, String name, MyTextArea traceWindow)
        {
            try
            {
                traceWindow.appendText("Request: " + name + ".drop()" + "\n");
                ccCall.drop();
                traceWindow.appendText("=>" + name + ".drop()" + " returns void" + "\n\n");

            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.drop()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.drop()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.drop()" + ": caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.drop()" + ": caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.drop()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Reads the called address and prints its Database name, adding it to Database first if
         * needed.
         */
        public static void getCalledAddress(CallControlCall ccCall, String name, MyTextArea traceWindow)
        {
            Address address = null;
            try
            {
                traceWindow.appendText("Request: " + name + ".getCalledAddress()" + "\n");
                address = ccCall.getCalledAddress();

                if (address != null)
                {
                    String addrText = null;
                    if (Database.findObject(address) == false)
                    {
                        // A new address is added with the call's provider as its second argument;
                        // the LucentCallInfo getters below pass null there instead.
                        addrText = JtapiObject.addAddress(address, ccCall.getProvider(), traceWindow);
                    }
                    else
                    {
                        addrText = Database.getName(address);
                    }
                    traceWindow.appendText("=>" + name + ".getCalledAddress()" + " returned: " + addrText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getCalledAddress()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getCalledAddress()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Same shape as getCalledAddress, for the calling side.
         */
        public static void getCallingAddress(CallControlCall ccCall, String name, MyTextArea traceWindow)
        {
            Address address = null;

            try
            {
                traceWindow.appendText("Request: " + name + ".getCallingAddress()" + "\n");
                address = ccCall.getCallingAddress();

                if (address != null)
                {
                    String addrText = null;
                    if (Database.findObject(address) == false)
                    {
                        // As in getCalledAddress, the provider is fetched again here only to pass
                        // it to addAddress.
                        addrText = JtapiObject.addAddress(address, ccCall.getProvider(), traceWindow);
                    }
                    else
                    {
                        addrText = Database.getName(address);
                    }
                    traceWindow.appendText("=>" + name + ".getCallingAddress()" + " returned: " + addrText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getCallingAddress()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getCallingAddress()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Reads the calling terminal and prints its Database name, adding it with the call's
         * provider if it is new.
         */
        public static void getCallingTerminal(CallControlCall ccCall, String name, MyTextArea traceWindow)
        {
            Terminal terminal = null;
            try
            {
                traceWindow.appendText("Request: " + name + ".getCallingTerminal()" + "\n");
                terminal = ccCall.getCallingTerminal();

                if (terminal != null)
                {
                    String termText = null;
                    if (Database.findObject(terminal) == false)
                    {
                        termText = JtapiObject.addTerminal(terminal, ccCall.getProvider(), traceWindow);
                    }
                    else
                    {
                        termText = Database.getName(terminal);
                    }
                    traceWindow.appendText("=>" + name + ".getCallingTerminal()" + " returned: " + termText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getCallingTerminal()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getCallingTerminal()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Reads the terminal connection that controls conferencing and prints its Database name.
         */
        public static void getConferenceController(CallControlCall ccCall, String name, MyTextArea traceWindow)
        {
            TerminalConnection termConn = null;
            try
            {
                traceWindow.appendText("Request: " + name + ".getConferenceController()" + "\n");
                termConn = ccCall.getConferenceController();

                if (termConn != null)
                {
                    String termConnText = null;
                    if (Database.findObject(termConn) == false)
                    {
                        // A terminal connection missing from Database is added with the call
                        // itself as its second argument, not the provider.
                        termConnText = JtapiObject.addTermConn(termConn, ccCall, traceWindow);
                    }
                    else
                    {
                        termConnText = Database.getName(termConn);
                    }
                    traceWindow.appendText("=>" + name + ".getConferenceController()" + " returned: " + termConnText + "\n\n");

                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getConferenceController()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getConferenceController()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Reads the conference-enable flag, traces it, and returns it; after a PlatformException
         * it returns false, the same as a real false.
         */
        public static boolean getConferenceEnable(CallControlCall ccCall, String name, MyTextArea traceWindow)
        {
            boolean enable = false;
            try
            {
                traceWindow.appendText("Request: " + name + ".getConferenceEnable()" + "\n");
                enable = ccCall.getConferenceEnable();
                traceWindow.appendText("=>" + name + ".getConferenceEnable()" + " returned: " + enable + "\n\n");
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getConferenceEnable()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return enable;
        }


        /**
         * Reads the last redirected address, adding it to Database with the provider as owner if
         * it is new.
         */
        public static void getLastRedirectedAddress(CallControlCall ccCall, String name, MyTextArea traceWindow)
        {
            Address address = null;

            try
            {
                traceWindow.appendText("Request: " + name + ".getLastRedirectedAddress()" + "\n");
                address = ccCall.getLastRedirectedAddress();

                // Update Database
                if (address != null)
                {

                    String addrText = null;
                    if (Database.findObject(address) == false)
                    {
                        addrText = JtapiObject.addAddress(address, ccCall.getProvider(), traceWindow);
                    }
                    else
                    {
                        addrText = Database.getName(address);
                    }
                    traceWindow.appendText("=>" + name + ".getLastRedirectedAddress()" + " returned: " + addrText + "\n\n");

                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getLastRedirectedAddress()" + " returned: null" + "\n\n");
                }

            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getLastRedirectedAddress()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Reads the terminal connection that controls transfers and prints its Database name.
         */
        public static void getTransferController(CallControlCall ccCall, String name, MyTextArea traceWindow)
        {
            TerminalConnection termConn = null;
            try
            {
                traceWindow.appendText("Request: " + name + ".getTransferController()" + "\n");
                termConn = ccCall.getTransferController();

                if (termConn != null)
                {
                    String termConnText = null;
                    if (Database.findObject(termConn) == false)
                    {
                        // As with the conference controller, the call itself is passed as the
                        // owner argument.
                        termConnText = JtapiObject.addTermConn(termConn, ccCall, traceWindow);
                    }
                    else
                    {
                        termConnText = Database.getName(termConn);
                    }
                    traceWindow.appendText("=>" + name + ".getTransferController()" + " returned: " + termConnText + "\n\n");

                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getTransferController()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getTransferController()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Reads the transfer-enable flag; like getConferenceEnable it returns false both for a
         * false flag and after an exception.
         */
        public static boolean getTransferEnable(CallControlCall ccCall, String name, MyTextArea traceWindow)
        {
            boolean enable = false;

            try
            {
                traceWindow.appendText("Request: " + name + ".getTransferEnable()" + "\n");
                enable = ccCall.getTransferEnable();
                traceWindow.appendText("=>" + name + ".getTransferEnable()" + " returned: " + enable + "\n\n");
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getTransferEnable()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return enable;
        }


        /**
         * Takes the call off-hook at a named address and terminal and reports the connection
         * returned.
         */
        public static void offHook(CallControlCall ccCall, String name, MyHashtable params, MyTextArea traceWindow)
        {
            Connection connection = null;

            String addrStr = (String) params.get("address");
            String termStr = (String) params.get("terminal");
            // Both names go straight to Database; a missing key passes whatever Database returns
            // for null.
            Address address = Database.getAddress(addrStr);
            Terminal terminal = Database.getTerminal(termStr);
            try
            {
                traceWindow.appendText("Request: " + name + ".offHook(" + addrStr + ", " + termStr + ")" + "\n");

                connection = ccCall.offHook(address, terminal);

                if (connection != null)
                {
                    String connText = null;
                    if (Database.findObject(connection) == false)
                    {
                        connText = JtapiObject.addConnection(connection, null, traceWindow);
                    }
                    else
                    {
                        connText = Database.getName(connection);
                    }
                    traceWindow.appendText("=>" + name + ".offHook()" + " returned: " + connText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".offHook()" + " returned: null" + "\n\n");
                }
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.offHook()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.offHook()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.offHook()" + ": caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.offHook()" + ": caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.offHook()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Names the terminal connection that will control a later conference, found in Database
         * under the "termConn" text.
         */
        public static void setConferenceController(CallControlCall ccCall, String name, MyHashtable params, MyTextArea traceWindow)
        {
            String id = (String) params.get("termConn");
            TerminalConnection termConn = Database.getTerminalConnection(id);
            try
            {
                traceWindow.appendText("Request: " + name + ".setConferenceController" + "(" + id + ")" + "\n");
                ccCall.setConferenceController(termConn);
                traceWindow.appendText("=>" + name + ".setConferenceController()" + " returns void" + "\n\n");
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.setConferenceController()" + ": caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.setConferenceController()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.setConferenceController()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.setConferenceController()" + ": caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.setConferenceController()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        public static void setConferenceEnable(CallControlCall ccCall, String name, MyHashtable params, MyTextArea traceWindow)
        {
            String enableStr = (String) params.get("enable");
            // Boolean parsing: "true" in any letter case gives true; any other text, or a missing
            // key, gives false. For example "TRUE" gives true and "yes" gives false.
            boolean enable = (new Boolean(enableStr)).booleanValue();
            try
            {
                traceWindow.appendText("Request: " + name + ".setConferenceEnable" + "(" + enable + ")" + "\n");
                ccCall.setConferenceEnable(enable);
                traceWindow.appendText("=>" + name + ".setConferenceEnable()" + " returns void" + "\n\n");
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.setConferenceEnable()" + ": caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.setConferenceEnable()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.setConferenceEnable()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.setConferenceEnable()" + ": caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.setConferenceEnable()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Names the terminal connection that will control a later transfer, found in Database
         * under the "termConn" text.
         */
        public static void setTransferController(CallControlCall ccCall, String name, MyHashtable params, MyTextArea traceWindow)
        {
            String id = (String) params.get("termConn");
            TerminalConnection termConn = Database.getTerminalConnection(id);

            try
            {
                traceWindow.appendText("Request: " + name + ".setTransferController" + "(" + id + ")" + "\n");
                ccCall.setTransferController(termConn);
                traceWindow.appendText("=>" + name + ".setTransferController()" + " returns void" + "\n\n");
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.setTransferController()" + ": caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.setTransferController()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.setTransferController()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.setTransferController()" + ": caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.setTransferController()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        public static void setTransferEnable(CallControlCall ccCall, String name, MyHashtable params, MyTextArea traceWindow)
        {
            String enableStr = (String) params.get("enable");
            // Same parsing as setConferenceEnable: only text equal to "true", ignoring case,
            // enables transfer.
            boolean enable = (new Boolean(enableStr)).booleanValue();

            try
            {
                traceWindow.appendText("Request: " + name + ".setTransferEnable" + "(" + enable + ")" + "\n");
                ccCall.setTransferEnable(enable);
                traceWindow.appendText("=>" + name + ".setTransferEnable()" + " returns void" + "\n\n");
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.setTransferEnable()" + ": caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.setTransferEnable()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.setTransferEnable()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.setTransferEnable()" + ": caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                // The PlatformException branch writes only the message line and the stack trace.
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Transfers this call onto another call found in Database by the "otherCall" name. A final
         * catch of Exception keeps runtime exceptions out of the caller.
         */
        public static void transfer1(CallControlCall ccCall, String name, MyHashtable params, MyTextArea traceWindow)
        {
            String otherCallName = (String) params.get("otherCall");
            Call otherCall = Database.getCall(otherCallName);

            try
            {
                traceWindow.appendText("Request: " + name + ".transfer" + "(" + otherCallName + ")" + "\n");
                ccCall.transfer(otherCall);
                traceWindow.appendText("=>" + name + ".transfer()" + " returns void" + "\n\n");
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.transfer1()" + ": caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.transfer1()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();

            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.transfer1()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.transfer1()" + ": caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.transfer1()" + ": caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.transfer1()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (Exception e)
            {
                traceWindow.appendText("CallFrame.transfer1()" + ": caught " + "Exception" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

        }


        /**
         * Transfers the call to a dialled address and reports the connection returned, if any.
         */
        public static void transfer2(CallControlCall ccCall, String name, MyHashtable params, MyTextArea traceWindow)
        {
            Connection connection = null;
            String addressStr = (String) params.get("address");

            try
            {
                traceWindow.appendText("Request: " + name + ".transfer" + "(" + addressStr + ")" + "\n");
                // This overload returns a Connection; a null result is traced as null.
                connection = ccCall.transfer(addressStr);

                if (connection != null)
                {
                    String connText = null;
                    if (Database.findObject(connection) == false)
                    {
                        connText = JtapiObject.addConnection(connection, null, traceWindow);
                    }
                    else
                    {
                        connText = Database.getName(connection);
                    }
                    traceWindow.appendText("=>" + name + ".transfer()" + " returned: " + connText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".transfer()" + " returned: null" + "\n\n");
                }
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.transfer2()" + ": caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.transfer2()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.transfer2()" + ": caught " + "InvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.transfer2()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.transfer2()" + ": caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.transfer2()" + ": caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.transfer2()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        //////////////////////////////////////////////////////////////////////////////

        // CallCenterCall methods

        //////////////////////////////////////////////////////////////////////////////

        public static void connectPredictive(CallCenterCall cccall, String name, MyHashtable params, MyTextArea traceWindow)
        {
            Terminal terminal = null;
            Address address = null;
            Connection[] connections = null;

            // The trace label comes from Database, not from the name parameter.
            String objName = Database.getName(cccall);
            // Called only for its trace output; the provider it returns is discarded.
            getProvider(cccall, objName, traceWindow);
            int maxRings = 0;
            String connState = null;
            int connStateInt = 0;
            // Each string parameter has an int partner that keeps 0 unless its text matches one of
            // the names below.
            String treatment = null;
            int treatmentInt = 0;
            String endType = null;
            int endTypeInt = 0;

            //parse and check parameters

            connState = (String) params.get("connState");
            treatment = (String) params.get("treatment");
            endType = (String) params.get("endType");
            String term = (String) params.get("terminal");
            if (term != null)
            {
                terminal = Database.getTerminal(term);
            }
            String addr = (String) params.get("address");
            if (addr != null)
            {
                address = Database.getAddress(addr);
            }
            String digits = (String) params.get("digits");
            // A missing or empty maxRings leaves 0; "4" gives 4. Text that is not a number throws
            // NumberFormatException here, before the try block, so none of the catches below see
            // it.
            String maxRingsStr = (String) params.get("maxRings");
            if (maxRingsStr != null)
            {
                if (maxRingsStr.length() > 0)
                {
                    maxRings = (new Integer(maxRingsStr)).intValue();
                }
            }

            // map the connState
            traceWindow.appendText("States: 51, 83, 87, 86\n");
            // The dialog text is mapped to the connection state of that name. Any other text
            // leaves the code at 0. A null connState throws NullPointerException before the
            // request is sent.
            if (connState.equals("CONNECTED"))
            {
                connStateInt = Connection.CONNECTED;
            }
            else if (connState.equals("ALERTING"))
            {
                connStateInt = Connection.ALERTING;
            }
            else if (connState.equals("NETWORK_ALERTING"))
            {
                connStateInt = CallControlConnection.NETWORK_ALERTING;
            }
            else if (connState.equals("NETWORK_REACHED"))
            {
                connStateInt = CallControlConnection.NETWORK_REACHED;
            }

            // map the treatment

            if (treatment.equals("PROVIDER_DEFAULT"))
            {
                // Treatment follows the same rule as connState: unknown text leaves 0, and a
                // missing key throws NullPointerException at equals.
                treatmentInt = CallCenterCall.ANSWERING_TREATMENT_PROVIDER_DEFAULT;
            }
            else if (treatment.equals("DROP"))
            {
                treatmentInt = CallCenterCall.ANSWERING_TREATMENT_DROP;
            }
            else if (treatment.equals("CONNECT"))
            {
                treatmentInt = CallCenterCall.ANSWERING_TREATMENT_CONNECT;
            }
            else if (treatment.equals("NONE"))
            {
                treatmentInt = CallCenterCall.ANSWERING_TREATMENT_NONE;
            }

            // map the endType

            if (endType.equals("ANSWERING_MACHINE"))
            {
                // endType also leaves 0 for unknown text. "FAX" is the short dialog name for the
                // fax-machine endpoint constant.
                endTypeInt = CallCenterCall.ENDPOINT_ANSWERING_MACHINE;
            }
            else if (endType.equals("FAX"))
            {
                endTypeInt = CallCenterCall.ENDPOINT_FAX_MACHINE;
            }
            else if (endType.equals("HUMAN"))
            {
                endTypeInt = CallCenterCall.ENDPOINT_HUMAN_INTERVENTION;
            }
            else if (endType.equals("ANY"))
            {
                endTypeInt = CallCenterCall.ENDPOINT_ANY;
            }

            try
            {
                // The trace shows the dialog strings, not the mapped ints, so an unknown name
                // still appears as typed, even though 0 is what is sent.
                traceWindow.appendText("Request: " + objName + ".connectPredictive" + "(" + term + ", " + addr + ", " + digits + ", " + connState + ", " + maxRings + ", " + treatment + ", " + endType + ")" + "\n");
                // The four mapped ints and maxRings are passed in the order connectPredictive
                // declares them.
                connections = cccall.connectPredictive(terminal, address, digits, connStateInt, maxRings, treatmentInt, endTypeInt);
            }
            catch (InvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.connectPredictive: caught " + "InvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.connectPredictive: caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.connectPredictive: caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.connectPredictive: caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.connectPredictive: caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.connectPredictive: caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.connectPredictive: caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (Exception e)
            {
                // Catches anything left over, runtime exceptions included.
                traceWindow.appendText("CallFrame.connectPredictive: caught " + "Exception" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

            // update Database

            if (connections != null)
            {
                // This block runs after the try block, so after any caught exception connections
                // is still null and the null result line follows the exception lines.
                traceWindow.appendText("=>" + objName + ".connectPredictive()" + " returned: " + " " + connections.length + " connections" + "\n");

                for (int i = 0; i < connections.length; i++)
                {

                    String connText = null;
                    if (Database.findObject(connections[i]) == false)
                    {
                        connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                    }
                    else
                    {
                        connText = Database.getName(connections[i]);
                    }
                    traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                }
                traceWindow.appendText("\n");
            }
            else
            {
                traceWindow.appendText("=>" + objName + ".connectPredictive()" + " returned:" + " null" + "\n\n");
            }
        }


        /**
         * Reads the call's application data and prints it through string concatenation, so any
         * object shows as its toString text.
         */
        public static void getApplicationData(CallCenterCall cccall, String objName, MyTextArea traceWindow)
        {
            try
            {
                // This Request line starts with an extra blank line, unlike the other helpers.
                traceWindow.appendText("\nRequest: " + objName + ".getApplicationData()" + "\n");
                Object obj = cccall.getApplicationData();
                if (obj != null)
                {
                    traceWindow.appendText("=>" + objName + ".getApplicationData()" + " returned: " + obj + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + objName + ".getApplicationData()" + " returned: null" + "\n\n");
                }

            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.getApplicationData(): caught MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getApplicationData(): caught PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

        }


        /**
         * Lists the trunks the call uses, adding any trunk Database lacks with an owner chosen
         * from the trunk's type.
         */
        public static void getTrunks(CallCenterCall cccall, String objName, MyTextArea traceWindow)
        {
            try
            {
                traceWindow.appendText("Request: " + objName + ".getTrunks()" + "\n");
                CallCenterTrunk[] trunks = cccall.getTrunks();

                if (trunks != null)
                {
                    traceWindow.appendText("=>" + objName + ".getTrunks()" + " returned:\n");

                    for (int i = 0; i < trunks.length; i++)
                    {

                        if (Database.findObject(trunks[i]) == false)
                        {
                            Object obj = null;
                            // A LucentTrunk is added with its own connection as owner; any other
                            // trunk type is added with the call as owner.
                            if (trunks[i] instanceof LucentTrunk)
                            {
                                obj = ((LucentTrunk) (trunks[i])).getConnection();
                            }
                            else
                            {
                                obj = cccall;
                            }
                            JtapiObject.addTrunk(trunks[i], obj, traceWindow);
                        }
                        // The trace prints the trunk object itself rather than its Database name.
                        traceWindow.appendText("\t" + "CallCenterTrunk[" + i + "] " + trunks[i] + "\n");
                    }
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("=>" + objName + ".getTrunks()" + " returned: null" + "\n\n");
                }
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.getApplicationData(): caught MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getApplicationData(): caught PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Sets the call's application data from the "data" parameter. The key must be present,
         * since toString is called on its value before the try block.
         */
        public static void setApplicationData(CallCenterCall cccall, String name,
                MyHashtable params, MyTextArea traceWindow)
        {
            Object obj = params.get("data");
            String datastr = obj.toString();
            // Empty text becomes null, so clearing the dialog field sends null; the trace then
            // shows setApplicationData().
            if (datastr.length() == 0)
            {
                obj = null;
            }
            try
            {
                traceWindow.appendText("Request: " + name + ".setApplicationData" + "(" + datastr + ")" + "\n");
                // A non-empty value is passed on as the original object, not as its string form.
                cccall.setApplicationData(obj);
                traceWindow.appendText("=>" + name + ".setApplicationData()" + " returns void" + "\n\n");
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.setApplicationData(): caught InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.setApplicationData(): caught ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.setApplicationData(): caught InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.setApplicationData(): caught MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.setApplicationData(): caught PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

        }


        //////////////////////////////////////////////////////////////////////////////

        // LucentCall methods

        //////////////////////////////////////////////////////////////////////////////

        public static void connectUUI(LucentCall lucentCall, MyHashtable params, MyTextArea traceWindow)
        {
            // Connect with priority and user-to-user info. Parameters are read from the table, the
            // call is made in the try block, and returned connections are listed afterwards, so a
            // caught exception leads to a null result line.
            Connection[] connections = null;
            LucentTerminal terminal = null;
            LucentAddress address = null;
            String digits = null;
            UserToUserInfo uui = null;
            String callName = null;
            boolean priority = false;

            //parse and check parameters

            String term = (String) params.get("terminal");
            // Results are cast to the Lucent types; a Database object of another type throws
            // ClassCastException before any trace line.
            terminal = (LucentTerminal) Database.getTerminal(term);
            String addr = (String) params.get("address");
            address = (LucentAddress) Database.getAddress(addr);
            digits = (String) params.get("digits");
            String uuistr = (String) params.get("uui");
            // The user-to-user info object is found in Database by name, like the terminal and
            // address.
            uui = Database.getUUI(uuistr);
            // The trace label comes from the "object" parameter, not from Database or a name
            // argument.
            callName = (String) params.get("object");
            String priorityStr = (String) params.get("priority");
            // Priority is true only for the text "true", ignoring case; a missing key gives false.
            priority = (new Boolean(priorityStr)).booleanValue();

            try
            {
                traceWindow.appendText("Request: " + callName + ".connect" + "(" + term + ", " + addr + ", " + digits + ", " + priority + ", " + uuistr + ")" + "\n");

                // The priority flag and the UUI object follow the three standard connect
                // arguments.
                connections = lucentCall.connect(terminal, address, digits, priority, uui);

            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connect()" + " caught " + "InvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

            // update database

            if (connections != null)
            {
                traceWindow.appendText("=>" + callName + ".connect()" + " returned: " + " " + connections.length + " connections" + "\n");

                for (int i = 0; i < connections.length; i++)
                {
                    String connText = null;
                    if (Database.findObject(connections[i]) == false)
                    {
                        connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                    }
                    else
                    {
                        connText = Database.getName(connections[i]);
                    }
                    traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                }
                traceWindow.appendText("\n");
            }
            else
            {
                traceWindow.appendText("=>" + callName + ".connect()" + " returned: null" + "\n\n");
            }
        }


        /**
         * Connects to a specific agent. Terminal, address and agent are looked up only when their
         * keys are present, so a missing key passes null for that argument.
         */
        public static void connectDirectAgent(LucentCall lucentCall, MyHashtable params, MyTextArea traceWindow)
        {
            Connection[] connections = null;
            LucentTerminal terminal = null;
            LucentAddress address = null;
            LucentAgent agent = null;
            UserToUserInfo uui = null;
            String callName = null;
            boolean priority = false;

            //parse and check parameters

            String term = (String) params.get("terminal");
            // A missing "terminal" key leaves terminal null rather than asking Database for a null
            // name.
            if (term != null)
            {
                terminal = (LucentTerminal) Database.getTerminal(term);
            }
            String addr = (String) params.get("address");
            if (addr != null)
            {
                address = (LucentAddress) Database.getAddress(addr);
            }
            String agentStr = (String) params.get("agent");
            if (agentStr != null)
            {
                // The agent is cast to LucentAgent; an agent of another type throws
                // ClassCastException here.
                agent = (LucentAgent) Database.getAgent(agentStr);
            }
            String uuistr = (String) params.get("uui");
            uui = Database.getUUI(uuistr);
            callName = (String) params.get("object");
            String priorityStr = (String) params.get("priority");
            priority = (new Boolean(priorityStr)).booleanValue();

            try
            {
                traceWindow.appendText("Request: " + callName + ".connectDirectAgent" + "(" + term + ", " + addr + ", " + agentStr + ", " + priority + ", " + uuistr + ")" + "\n");

                // The returned array is processed after the try block, as in connectUUI.
                connections = lucentCall.connectDirectAgent(terminal, address, agent, priority, uui);

            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCall.connectDirectAgent()" + " caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCall.connectDirectAgent()" + " caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCall.connectDirectAgent()" + " caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCall.connectDirectAgent()" + " caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCall.connectDirectAgent()" + " caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCall.connectDirectAgent()" + " caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCall.connectDirectAgent()" + " caught " + "InvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

            // update database

            if (connections != null)
            {
                traceWindow.appendText("=>" + callName + ".connectDirectAgent()" + " returned: " + " " + connections.length + " connections" + "\n");

                for (int i = 0; i < connections.length; i++)
                {

                    String connText = null;
                    if (Database.findObject(connections[i]) == false)
                    {
                        connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                    }
                    else
                    {
                        connText = Database.getName(connections[i]);
                    }
                    traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                }
                traceWindow.appendText("\n");
            }
            else
            {
                traceWindow.appendText("=>" + callName + ".connectDirectAgent()" + " returned: null" + "\n\n");
            }
        }


        /**
         * LucentCallEx form of connectDirectAgent with one more argument, an ACD address looked up
         * from the "acd" parameter when present.
         */
        public static void connectDirectAgent2(LucentCallEx lucentCallEx, MyHashtable params, MyTextArea traceWindow)
        {
            Connection[] connections = null;
            LucentTerminal terminal = null;
            LucentAddress address = null;
            LucentAgent agent = null;
            UserToUserInfo uui = null;
            ACDAddress acd = null;
            String callName = null;
            boolean priority = false;

            //parse and check parameters

            String term = (String) params.get("terminal");
            if (term != null)
            {
                terminal = (LucentTerminal) Database.getTerminal(term);
            }
            String addr = (String) params.get("address");
            if (addr != null)
            {
                address = (LucentAddress) Database.getAddress(addr);
            }
            String agentStr = (String) params.get("agent");
            if (agentStr != null)
            {
                agent = (LucentAgent) Database.getAgent(agentStr);
            }
            String uuistr = (String) params.get("uui");
            uui = Database.getUUI(uuistr);
            callName = (String) params.get("object");
            String priorityStr = (String) params.get("priority");
            priority = (new Boolean(priorityStr)).booleanValue();
            String acdStr = (String) params.get("acd");
            if (acdStr != null)
            {
                // The address found under "acd" must be an ACDAddress, or the cast throws before
                // any trace line.
                acd = (ACDAddress) Database.getAddress(acdStr);
            }
            try
            {
                traceWindow.appendText("Request: " + callName + ".connectDirectAgent" + "(" + term + ", " + addr + ", " + agentStr + ", " + priority + ", " + uuistr + acdStr + ")" + "\n");
                // A missing "acd" key sends null for the ACD argument.
                connections = lucentCallEx.connectDirectAgent(terminal, address, agent, priority, uui, acd);

            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx.connectDirectAgent()" + " caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx.connectDirectAgent()" + " caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx.connectDirectAgent()" + " caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx.connectDirectAgent()" + " caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx.connectDirectAgent()" + " caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx.connectDirectAgent()" + " caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx.connectDirectAgent()" + " caught " + "InvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            // update database

            if (connections != null)
            {
                traceWindow.appendText("=>" + callName + ".connectDirectAgent()" + " returned: " + " " + connections.length + " connections" + "\n");

                for (int i = 0; i < connections.length; i++)
                {

                    String connText = null;
                    if (Database.findObject(connections[i]) == false)
                    {
                        connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                    }
                    else
                    {
                        connText = Database.getName(connections[i]);
                    }
                    traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                }
                traceWindow.appendText("\n");
            }
            else
            {
                traceWindow.appendText("=>" + callName + ".connectDirectAgent()" + " returned: null" + "\n\n");
            }
        }


        /**
         * LucentCall form of connectPredictive that adds priority and user-to-user info. The
         * string parameters go through the same name-to-constant mapping as connectPredictive
         * before the request is sent.
         */
        public static void connectPredictiveUUI(LucentCall lucentCall, MyHashtable params, MyTextArea traceWindow)
        {
            Connection[] connections = null;
            LucentTerminal terminal = null;
            LucentAddress address = null;
            String digits = null;
            UserToUserInfo uui = null;
            String callName = null;
            boolean priority = false;
            String connState = null;
            int connStateInt = 0;
            String treatment = null;
            int treatmentInt = 0;
            String endType = null;
            int endTypeInt = 0;
            int maxRings = 0;

            //parse and check parameters

            String term = (String) params.get("terminal");
            if (term != null)
            {
                terminal = (LucentTerminal) Database.getTerminal(term);
            }
            String addr = (String) params.get("address");
            if (addr != null)
            {
                address = (LucentAddress) Database.getAddress(addr);
            }
            digits = (String) params.get("digits");
            String uuistr = (String) params.get("uui");
            uui = Database.getUUI(uuistr);
            callName = (String) params.get("object");
            String priorityStr = (String) params.get("priority");
            priority = (new Boolean(priorityStr)).booleanValue();

            // parse and check the other parameters

            connState = (String) params.get("connState");
            treatment = (String) params.get("treatment");
            endType = (String) params.get("endType");

            // map the connState

            if (connState.equals("CONNECTED"))
            {
                connStateInt = Connection.CONNECTED;
            }
            else if (connState.equals("ALERTING"))
            {
                connStateInt = Connection.ALERTING;
            }
            else if (connState.equals("NETWORK_ALERTING"))
            {
                connStateInt = CallControlConnection.NETWORK_ALERTING;
            }
            else if (connState.equals("NETWORK_REACHED"))
            {
                connStateInt = CallControlConnection.NETWORK_REACHED;
            }

            // map the treatment

            if (treatment.equals("PROVIDER_DEFAULT"))
            {
                treatmentInt = CallCenterCall.ANSWERING_TREATMENT_PROVIDER_DEFAULT;
            }
            else if (treatment.equals("DROP"))
            {
                treatmentInt = CallCenterCall.ANSWERING_TREATMENT_DROP;
            }
            else if (treatment.equals("CONNECT"))
            {
                treatmentInt = CallCenterCall.ANSWERING_TREATMENT_CONNECT;
            }
            else if (treatment.equals("NONE"))
            {
                treatmentInt = CallCenterCall.ANSWERING_TREATMENT_NONE;
            }

            // map the endType

            if (endType.equals("ANSWERING_MACHINE"))
            {
                endTypeInt = CallCenterCall.ENDPOINT_ANSWERING_MACHINE;
            }
            else if (endType.equals("FAX"))
            {
                endTypeInt = CallCenterCall.ENDPOINT_FAX_MACHINE;
            }
            else if (endType.equals("HUMAN"))
            {
                endTypeInt = CallCenterCall.ENDPOINT_HUMAN_INTERVENTION;
            }
            else if (endType.equals("ANY"))
            {
                endTypeInt = CallCenterCall.ENDPOINT_ANY;
            }

            // assign maxRings

            String maxRingsStr = (String) params.get("maxRings");
            // A missing or empty maxRings stays 0. Non-numeric text throws NumberFormatException
            // here, outside the try block.
            if (maxRingsStr != null)
            {
                if (maxRingsStr.length() > 0)
                {
                    maxRings = (new Integer(maxRingsStr)).intValue();
                }
            }

            try
            {
                traceWindow.appendText("Request: " + callName + ".connectPredictive" + "(" + term + ", " + addr + ", " + digits + ", " + connState + ", " + maxRings + ", " + treatment + ", " + endType + ", " + priority + ", " + uuistr + ")" + "\n");

                // Every mapped value, priority and uui are passed in the order the LucentCall
                // method declares.
                connections = lucentCall.connectPredictive(terminal, address, digits, connStateInt, maxRings, treatmentInt, endTypeInt, priority, uui);
            }

            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectPredictive()" + " caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectPredictive()" + " caught " + "TsapiResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiMethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectPredictive()" + " caught " + "TsapiMethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiPrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectPredictive()" + " caught " + "TsapiPrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiInvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectPredictive()" + " caught " + "TsapiInvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectPredictive()" + " caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectPredictive()" + " caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (Exception e)
            {
                // The final catch keeps runtime exceptions and any checked type not listed above
                // inside this method.
                traceWindow.appendText("CallFrame.connectPredictive: caught " + "Exception" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

            // update database

            if (connections != null)
            {
                traceWindow.appendText("=>" + callName + ".connectPredictive()" + " returned: " + " " + connections.length + " connections" + "\n");

                for (int i = 0; i < connections.length; i++)
                {

                    String connText = null;
                    if (Database.findObject(connections[i]) == false)
                    {
                        connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                    }
                    else
                    {
                        connText = Database.getName(connections[i]);
                    }
                    traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                }
                traceWindow.appendText("\n");
            }
            else
            {
                traceWindow.appendText("=>" + callName + ".connectPredictive()" + " returned: null" + "\n\n");
            }
        }


        /**
         * Connects to a supervisor for assistance, using an agent, a dial string and user-to-user
         * info. Unlike connectUUI, the results are listed inside the try block, so nothing is
         * listed when an exception is thrown.
         */
        public static void connectSupervisorAssist(LucentCall lucentCall, MyHashtable params, MyTextArea traceWindow)
        {
            LucentAgent agent = null;
            UserToUserInfo uui = null;
            String digits = null;
            String callName = null;

            //parse and check parameters

            String agentStr = (String) params.get("agent");
            // The agent is looked up and cast without a null check.
            agent = (LucentAgent) Database.getAgent(agentStr);
            digits = (String) params.get("digits");
            String uuistr = (String) params.get("uui");
            uui = Database.getUUI(uuistr);
            callName = (String) params.get("object");

            Connection[] connections = null;

            try
            {
                traceWindow.appendText("Request: " + callName + ".connectSupervisorAssist" + "(" + agentStr + ", " + digits + ", " + uuistr + ")" + "\n");

                // The result array is counted and listed in the lines right after this call.
                connections = lucentCall.connectSupervisorAssist(agent, digits, uui);

                if (connections != null)
                {
                    traceWindow.appendText("=>" + callName + ".connectSupervisorAssist()" + " returned: " + " " + connections.length + " connections" + "\n");
                    for (int i = 0; i < connections.length; i++)
                    {
                        String connText = null;
                        if (Database.findObject(connections[i]) == false)
                        {
                            connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                        }
                        else
                        {
                            connText = Database.getName(connections[i]);
                        }
                        traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                    }
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("=>" + callName + ".connectSupervisorAssist()" + " returned: null" + "\n\n");
                }

            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectSupervisorAssist()" + " caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectSupervisorAssist()" + " caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectSupervisorAssist()" + " caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectSupervisorAssist()" + " caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectSupervisorAssist()" + " caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectSupervisorAssist()" + " caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.connect: Call.connectSupervisorAssist()" + " caught " + "InvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }

        // consult(LucentTerminalConnection tc, java.lang.String trgAddr, boolean priority, UserToUserInfo uui) 

        public static void consultUUI(LucentCall lucentCall, MyHashtable params, MyTextArea traceWindow)
        {
            // Gathers the four consult arguments and hands the request to the private consult
            // method, which makes the call and prints the result.
            String id = (String) params.get("termConn");
            LucentTerminalConnection termConn = (LucentTerminalConnection) Database.getTerminalConnection(id);
            String address = (String) params.get("address");
            String uuistr = (String) params.get("uui");
            UserToUserInfo uui = Database.getUUI(uuistr);
            String callName = (String) params.get("object");
            String priorityStr = (String) params.get("priority");
            // Priority text "true", in any case, gives true; anything else gives false.
            boolean priority = (new Boolean(priorityStr)).booleanValue();

            // The Request line is written here, not in the shared consult method.
            traceWindow.appendText("Request: " + callName + ".consult" + "(" + id + ", " + address + ", " + priority + ", " + uuistr + ")" + "\n");
            // Passes 0 as the options value and false as the selector, so the shared method uses
            // the four-argument LucentCall consult and ignores the 0.
            consult(traceWindow, callName, lucentCall, termConn, address, priority, uui, (short) 0, false);
            return;
        }

        // consult(LucentTerminalConnection tc, java.lang.String trgAddr, boolean priority, UserToUserInfo uui, short consultOptionsFlag)

        public static void consultUUIConsultOptions(LucentCall lucentCall, MyHashtable params, MyTextArea traceWindow)
        {
            // Same parameters as consultUUI plus a consult options flag, sent through the
            // LucentV10Call overload.
            String id = (String) params.get("termConn");
            LucentTerminalConnection termConn = (LucentTerminalConnection) Database.getTerminalConnection(id);
            String address = (String) params.get("address");
            String uuistr = (String) params.get("uui");
            UserToUserInfo uui = Database.getUUI(uuistr);
            String callName = (String) params.get("object");
            String priorityStr = (String) params.get("priority");
            boolean priority = (new Boolean(priorityStr)).booleanValue();
            // The options value must be in the table as a Short object; a String there throws
            // ClassCastException, and a missing key throws NullPointerException at shortValue
            // below.
            Short consultOptions = (Short) params.get("consultOptions");

            traceWindow.appendText("Request: " + callName + ".consult" + "(" + id + ", " + address + ", " + priority + ", " + uuistr + ", " + consultOptions + ")" + "\n");
            // true selects the five-argument LucentV10Call consult in the shared method.
            consult(traceWindow, callName, lucentCall, termConn, address, priority, uui, consultOptions.shortValue(), true);
            return;
        }

        // Private method called by both consultUUI and consultUUIConsultOptions.

        private static void consult(MyTextArea traceWindow, String callName, LucentCall lucentCall, LucentTerminalConnection termConn, String address, boolean priority, UserToUserInfo uui, short consultOptions, boolean isConsultOptions)
        {
            // Makes the consult request chosen by isConsultOptions and lists each returned
            // connection, adding new ones to Database. consultOptions is used only when
            // isConsultOptions is true.
            Connection[] connections = null;

            try
            {
                // false selects the four-argument LucentCall consult; true selects the
                // LucentV10Call overload, which also takes the options flag.
                if (isConsultOptions == false)
                {
                    connections = lucentCall.consult(termConn, address, priority, uui);
                }
                else
                {
                    // The cast requires the call to implement LucentV10Call; otherwise it throws
                    // ClassCastException, which none of the catches below handle.
                    connections = ((LucentV10Call) lucentCall).consult(termConn, address, priority, uui, consultOptions);
                }
                // No count or "returned" header is written; the caller's Request line is followed
                // directly by the connection lines.
                if (connections != null)
                {
                    for (int i = 0; i < connections.length; i++)
                    {
                        String connText = null;
                        if (Database.findObject(connections[i]) == false)
                        {
                            connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                        }
                        else
                        {
                            connText = Database.getName(connections[i]);
                        }
                        traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                    }
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("=>" + callName + ".consult()" + " returned: null" + "\n\n");
                }
            }
            catch (TsapiInvalidStateException e)
            {
                traceWindow.appendText("CallFrame.consult:" + " caught " + "TsapiInvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiMethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.consult:" + " caught " + "TsapiMethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiInvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.consult:" + " caught " + "TsapiInvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.consult:" + " caught " + "TsapiResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiPlatformException e)
            {
                traceWindow.appendText("CallFrame.consult:" + " caught " + "TsapiPlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiPrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.consult:" + " caught " + "TsapiPrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }

        // consultDirectAgent(TerminalConnection trgTermConn , Agent trgAgent, boolean priority, UserToUserInfo userInfo)

        public static void consultDirectAgent(LucentCall lucentCall, MyHashtable params, MyTextArea traceWindow)
        {
            // Consults a specific agent from a terminal connection, with priority and user-to-user
            // info.
            String id = (String) params.get("termConn");
            LucentTerminalConnection termConn = (LucentTerminalConnection) Database.getTerminalConnection(id);
            String agentStr = (String) params.get("agent");
            LucentAgent agent = (LucentAgent) Database.getAgent(agentStr);
            String uuistr = (String) params.get("uui");
            UserToUserInfo uui = Database.getUUI(uuistr);
            String callName = (String) params.get("object");
            // Parsed inline: only "true", ignoring case, gives true.
            boolean priority = (new Boolean((String) params.get("priority"))).booleanValue();

            Connection[] connections = null;

            try
            {
                traceWindow.appendText("Request: " + callName + ".consultDirectAgent" + "(" + id + ", " + agentStr + ", " + priority + ", " + uuistr + ")" + "\n");
                // Results are listed inside the try block, so a thrown exception skips the list.
                connections = lucentCall.consultDirectAgent(termConn, agent, priority, uui);
                if (connections != null)
                {
                    for (int i = 0; i < connections.length; i++)
                    {
                        String connText = null;
                        if (Database.findObject(connections[i]) == false)
                        {
                            connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                        }
                        else
                        {
                            connText = Database.getName(connections[i]);
                        }
                        traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                    }
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("=>" + callName + ".consultDirectAgent()" + " returned: null" + "\n\n");
                }
            }
            catch (TsapiInvalidStateException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent:" + " caught " + "TsapiInvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiMethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent:" + " caught " + "TsapiMethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiInvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent:" + " caught " + "TsapiInvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent:" + " caught " + "TsapiResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiPlatformException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent:" + " caught " + "TsapiPlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiPrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent:" + " caught " + "TsapiPrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }

        // consultDirectAgent(TerminalConnection tc, Agent agent, boolean priority, UserToUserInfo uui, ACDAddress trgACD)

        public static void consultDirectAgent2(LucentCallEx lucentCallEx, MyHashtable params, MyTextArea traceWindow)
        {
            // LucentCallEx form of consultDirectAgent that adds an optional ACD address.
            String id = (String) params.get("termConn");
            LucentTerminalConnection termConn = (LucentTerminalConnection) Database.getTerminalConnection(id);
            String agentStr = (String) params.get("agent");
            LucentAgent agent = (LucentAgent) Database.getAgent(agentStr);
            String uuistr = (String) params.get("uui");
            UserToUserInfo uui = Database.getUUI(uuistr);
            String callName = (String) params.get("object");
            boolean priority = (new Boolean((String) params.get("priority"))).booleanValue();

            Connection[] connections = null;

            String acdStr = (String) params.get("acd");
            ACDAddress acd = null;
            // A missing "acd" key leaves acd null, and null is passed as the ACD argument.
            if (acdStr != null)
            {
                acd = (ACDAddress) Database.getAddress(acdStr);
            }

            try
            {
                traceWindow.appendText("Request: " + callName + ".consultDirectAgent" + "(" + id + ", " + agentStr + ", " + priority + ", " + uuistr + acdStr + ")" + "\n");
                // The ACD address is the last argument, after the four that the LucentCall form
                // takes.
                connections = lucentCallEx.consultDirectAgent(termConn, agent, priority, uui, acd);
                if (connections != null)
                {
                    for (int i = 0; i < connections.length; i++)
                    {
                        String connText = null;
                        if (Database.findObject(connections[i]) == false)
                        {
                            connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                        }
                        else
                        {
                            connText = Database.getName(connections[i]);
                        }
                        traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                    }
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("=>" + callName + ".consultDirectAgent()" + " returned: null" + "\n\n");
                }
            }
            catch (TsapiInvalidStateException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent2:" + " caught " + "TsapiInvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiMethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent2:" + " caught " + "TsapiMethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiInvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent2:" + " caught " + "TsapiInvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent2:" + " caught " + "TsapiResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiPlatformException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent2:" + " caught " + "TsapiPlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiPrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.consultDirectAgent2:" + " caught " + "TsapiPrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }

        // consultSupervisorAssist(LucentTerminalConnection termConn, ACDAddress acd, java.lang.String acdDialString , UserToUserInfo uui)

        public static void consultSupervisorAssist(LucentCall lucentCall, MyHashtable params, MyTextArea traceWindow)
        {
            // Consults a supervisor through an ACD address. The "address" text is passed as the
            // dial string, and the ACD address comes from Database under the "acdAddress" key.
            String id = (String) params.get("termConn");
            LucentTerminalConnection termConn = (LucentTerminalConnection) Database.getTerminalConnection(id);
            String address = (String) params.get("address");
            String acdAddress = (String) params.get("acdAddress");
            // The object found under "acdAddress" must be an ACDAddress, or the cast throws.
            ACDAddress acd = (ACDAddress) Database.getAddress(acdAddress);
            String uuistr = (String) params.get("uui");
            UserToUserInfo uui = Database.getUUI(uuistr);
            String callName = (String) params.get("object");
            Connection[] connections = null;

            try
            {
                // The trace lists the arguments in the order consultSupervisorAssist receives
                // them: terminal connection, ACD address, dial string, UUI.
                traceWindow.appendText("Request: " + callName + ".consultSupervisorAssist" + "(" + id + ", " + acdAddress + ", " + address + ", " + uuistr + ")" + "\n");
                // A non-null array is listed entry by entry with no header line.
                connections = lucentCall.consultSupervisorAssist(termConn, acd, address, uui);
                if (connections != null)
                {
                    for (int i = 0; i < connections.length; i++)
                    {
                        String connText = null;
                        if (Database.findObject(connections[i]) == false)
                        {
                            connText = JtapiObject.addConnection(connections[i], null, traceWindow);
                        }
                        else
                        {
                            connText = Database.getName(connections[i]);
                        }
                        traceWindow.appendText("\t" + "Connection[" + i + "]" + " " + connText + "\n");
                    }
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("=>" + callName + ".consultSupervisorAssist()" + " returned: null" + "\n\n");
                }
            }
            catch (TsapiInvalidStateException e)
            {
                traceWindow.appendText("CallFrame.consultSupervisorAssist:" + " caught " + "TsapiInvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiMethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.consultSupervisorAssist:" + " caught " + "TsapiMethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiInvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.consultSupervisorAssist:" + " caught " + "TsapiInvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.consultSupervisorAssist:" + " caught " + "TsapiResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiPlatformException e)
            {
                traceWindow.appendText("CallFrame.consultSupervisorAssist:" + " caught " + "TsapiPlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (TsapiPrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.consultSupervisorAssist:" + " caught " + "TsapiPrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }

        ///////////////////////////////////////////////////////////////////////////////

        // LucentCallEx2 method

        ///////////////////////////////////////////////////////////////////////////////

        public static void fastConnectUUI(LucentCallEx2 lucentCallEx2, MyHashtable params, MyTextArea traceWindow)
        {
            // fastConnect returns one Connection, not an array, so this helper keeps a single
            // reference.
            Connection connection = null;
            LucentTerminal terminal = null;
            LucentAddress address = null;
            String digits = null;
            UserToUserInfo uui = null;
            String callName = null;
            boolean priority = false;
            String destRoute = null;
            //parse and check parameters

            String term = (String) params.get("terminal");
            // Terminal and address are looked up and cast without null checks, as in connectUUI.
            terminal = (LucentTerminal) Database.getTerminal(term);
            String addr = (String) params.get("address");
            address = (LucentAddress) Database.getAddress(addr);
            digits = (String) params.get("digits");
            String uuistr = (String) params.get("uui");
            uui = Database.getUUI(uuistr);
            callName = (String) params.get("object");
            String priorityStr = (String) params.get("priority");
            priority = (new Boolean(priorityStr)).booleanValue();
            // The destination route is passed through as raw text, with no lookup.
            destRoute = (String) params.get("destRoute");

            try
            {
                traceWindow.appendText("Request: " + callName + ".fastConnect" + "(" + term + ", " + addr + ", " + digits + ", " + priority + ", " + uuistr + "," + destRoute + ")" + "\n");

                // All six arguments are passed in the order the trace line above shows them.
                connection = lucentCallEx2.fastConnect(terminal, address, digits, priority, uui, destRoute);

            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx2.fastConnect()" + " caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx2.fastConnect()" + " caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidArgumentException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx2.fastConnect()" + " caught " + "InvalidArgumentException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx2.fastConnect()" + " caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx2.fastConnect()" + " caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx2.fastConnect()" + " caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.connect: LucentCallEx2.fastConnect()" + " caught " + "InvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            // update database

            if (connection != null)
            {
                // Printed as "1 connection" and listed as index 0 so the output matches the
                // array-returning connect helpers.
                traceWindow.appendText("=>" + callName + ".fastConnect()" + " returned: 1 connection" + "\n");
                String connText = null;
                if (Database.findObject(connection) == false)
                {
                    connText = JtapiObject.addConnection(connection, null, traceWindow);
                }
                else
                {
                    connText = Database.getName(connection);
                }
                traceWindow.appendText("\t" + "Connection[0]" + " " + connText + "\n");
                traceWindow.appendText("\n");
            }
            else
            {
                traceWindow.appendText("=>" + callName + ".fastConnect()" + " returned: null" + "\n\n");
            }
        }


        //////////////////////////////////////////////////////////////////////////////

        // LucentCallInfo methods

        //////////////////////////////////////////////////////////////////////////////

        public static void getDeliveringACDAddress(LucentCallInfo obj, String name,
                MyTextArea traceWindow)
        {
            // Reads the ACD address that delivered the call and prints its Database name, adding
            // it with a null owner if it is new.
            Address address = null;
            try
            {
                traceWindow.appendText("Request: " + name + ".getDeliveringACDAddress()" + "\n");
                address = obj.getDeliveringACDAddress();

                if (address != null)
                {
                    String addrText = null;
                    if (Database.findObject(address) == false)
                    {
                        // null is the owner argument for addresses from LucentCallInfo; the
                        // CallControlCall getters pass the provider there instead.
                        addrText = JtapiObject.addAddress(address, null, traceWindow);
                    }
                    else
                    {
                        addrText = Database.getName(address);
                    }
                    traceWindow.appendText("=>" + name + ".getDeliveringACDAddress()" + " returned: " + addrText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getDeliveringACDAddress()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getDeliveringACDAddress()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Quiet overload: writes nothing on success and returns the address's Database name, or
         * null when there is no address or an exception was traced.
         */
        public static String getDeliveringACDAddress(LucentCallInfo obj, MyTextArea traceWindow)
        {
            Address address = null;
            String addrText = null;
            try
            {
                address = obj.getDeliveringACDAddress();

                if (address != null)
                {
                    if (Database.findObject(address) == false)
                    {
                        addrText = JtapiObject.addAddress(address, null, traceWindow);
                    }
                    else
                    {
                        addrText = Database.getName(address);
                    }
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getDeliveringACDAddress()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

            return addrText;
        }


        /**
         * Reads the distributing address and prints its Database name, adding it with a null owner
         * if it is new.
         */
        public static void getDistributingAddress(LucentCallInfo obj, String name, MyTextArea traceWindow)
        {
            CallCenterAddress address = null;

            try
            {
                traceWindow.appendText("Request: " + name + ".getDistributingAddress()" + "\n");
                address = obj.getDistributingAddress();

                if (address != null)
                {
                    String addrText = null;
                    if (Database.findObject(address) == false)
                    {
                        addrText = JtapiObject.addAddress(address, null, traceWindow);
                    }
                    else
                    {
                        addrText = Database.getName(address);
                    }
                    traceWindow.appendText("=>" + name + ".getDistributingAddress()" + " returned: " + addrText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getDistributingAddress()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getDistributingAddress()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Quiet overload of getDistributingAddress: returns the name text or null and writes to
         * the trace only on an exception.
         */
        public static String getDistributingAddress(LucentCallInfo obj, MyTextArea traceWindow)
        {
            CallCenterAddress address = null;
            String addrText = null;

            try
            {
                address = obj.getDistributingAddress();

                if (address != null)
                {
                    if (Database.findObject(address) == false)
                    {
                        addrText = JtapiObject.addAddress(address, null, traceWindow);
                    }
                    else
                    {
                        addrText = Database.getName(address);
                    }
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getDistributingAddress()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return addrText;
        }


        /**
         * Prints the lookahead info fields. Hours, minutes and seconds are read directly, while
         * priority, source VDN and type are formatted by LAIFrame helpers called with a null name.
         */
        public static void getLookaheadInfo(LucentCallInfo obj, String name,
                MyTextArea traceWindow)
        {
            LookaheadInfo lai = null;
            try
            {
                traceWindow.appendText("Request: " + name + ".getLookaheadInfo()" + "\n");
                lai = obj.getLookaheadInfo();

                if (lai != null)
                {
                    traceWindow.appendText("=>" + name + ".getLookaheadInfo()" + " returned:" + "\n");
                    traceWindow.appendText("\t" + "LAI.getHours()" + "\t" + lai.getHours() + "\n");
                    traceWindow.appendText("\t" + "LAI.getMinutes()" + "\t" + lai.getMinutes() + "\n");
                    // LAIFrame.getPriority is given null as its name argument and the same trace
                    // area.
                    traceWindow.appendText("\t" + "LAI.getPriority()" + "\t" + LAIFrame.getPriority(lai, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "LAI.getSeconds()" + "\t" + lai.getSeconds() + "\n");
                    traceWindow.appendText("\t" + "LAI.getSourceVDN()" + "\t" + LAIFrame.getSourceVDN(lai, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "LAI.getType()" + "\t" + LAIFrame.getType(lai, null, traceWindow) + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getLookaheadInfo()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getLookaheadInfo()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Overload that writes a label and then either the LAI fields or "null". It returns null
         * in every case, so the output exists only in the trace.
         */
        public static String getLookaheadInfo(LucentCallInfo obj, MyTextArea traceWindow)
        {
            LookaheadInfo lai = null;
            try
            {
                lai = obj.getLookaheadInfo();
                // The label is written before the null check, so "=>" is followed either by the
                // LAI block or by "null".
                traceWindow.appendText("LucentCallInfo.getLookaheadInfo()" + "\t\t" + "=>");

                if (lai != null)
                {
                    traceWindow.appendText("LAI" + "\n\n");
                    traceWindow.appendText("\t" + "LAI.getHours()" + "\t\t" + "=>" + lai.getHours() + "\n");
                    traceWindow.appendText("\t" + "LAI.getMinutes()" + "\t\t" + "=>" + lai.getMinutes() + "\n");
                    traceWindow.appendText("\t" + "LAI.getPriority()" + "\t\t" + "=>" + LAIFrame.getPriority(lai, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "LAI.getSeconds()" + "\t\t" + "=>" + lai.getSeconds() + "\n");
                    traceWindow.appendText("\t" + "LAI.getSourceVDN()" + "\t" + "=>" + LAIFrame.getSourceVDN(lai, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "LAI.getType()" + "\t\t" + "=>" + LAIFrame.getType(lai, null, traceWindow) + "\n\n");
                }
                else
                {
                    traceWindow.appendText("null" + "\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getLookaheadInfo()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return null;
        }


        /**
         * Prints the original call info field by field through OCIFrame helpers, then the V5 and
         * V7 extras when the returned object implements those interfaces.
         */
        public static void getOriginalCallInfo(LucentCallInfo obj, String name,
                MyTextArea traceWindow)
        {
            OriginalCallInfo oci = null;

            try
            {
                traceWindow.appendText("Request: " + name + ".getOriginalCallInfo()" + "\n");
                oci = obj.getOriginalCallInfo();
                if (oci != null)
                {
                    traceWindow.appendText("=>" + name + ".getOriginalCallInfo()" + " returned:" + "\n");
                    // Each OCIFrame helper is given a null name, and its return value is appended
                    // after "=>".
                    traceWindow.appendText("\t" + "OCI.getCalledDevice()" + "\t" + "=>" + OCIFrame.getCalledDevice(oci, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "OCI.getCallingDevice()" + "\t" + "=>" + OCIFrame.getCallingDevice(oci, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "OCI.getLookaheadInfo()" + "\t" + "=>" + OCIFrame.getLookaheadInfo(oci, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "OCI.getReason()" + "\t" + "=>" + OCIFrame.getReason(oci, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "OCI.getUserEnteredCode()" + "\t" + "=>" + OCIFrame.getUserEnteredCode(oci, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "OCI.getUserToUserInfo()" + "\t" + "=>" + OCIFrame.getUserToUserInfo(oci, null, traceWindow) + "\n");
                    // V5 extras: bill-rate capability, originator type text, UCID and the
                    // originator-type flag.
                    if (oci instanceof V5OriginalCallInfo)
                    {
                        V5OriginalCallInfo v5oci = (V5OriginalCallInfo) oci;
                        traceWindow.appendText("\t" + "V5OCI.canSetBillRate()" + "\t" + "=>" + v5oci.canSetBillRate() + "\n");
                        // The originator type is printed through origTypeToString, so 24 shows as
                        // "800 Service Call".
                        traceWindow.appendText("\t" + "V5OCI.getCallOriginatorType()" + "\t" + "=>" + origTypeToString(v5oci.getCallOriginatorType()) + "\n");
                        traceWindow.appendText("\t" + "V5OCI.getUCID()" + "\t" + "=>" + v5oci.getUCID() + "\n");
                        traceWindow.appendText("\t" + "V5OCI.hasCallOriginatorType()" + "\t" + "=>" + v5oci.hasCallOriginatorType() + "\n");
                    }
                    if (oci instanceof V7OriginalCallInfo)
                    {
                        V7OriginalCallInfo v7oci = (V7OriginalCallInfo) oci;
                        // Device history is printed only when hasDeviceHistory is true, and then
                        // only its first entry.
                        if (v7oci.hasDeviceHistory())
                        {
                            V7DeviceHistoryEntry[] events = v7oci.getDeviceHistory();

                            traceWindow.appendText("\t" + "V7OCI.getOldDeviceID()" + "\t" + "=>" + events[0].getOldDeviceID() + "\n");
                            traceWindow.appendText("\t" + "V7OCI.getEventCause()" + "\t" + "=>" + LucentCauseToString(events[0].getEventCause()) + "\n");
                            // The old connection is shown through its call ID alone.
                            traceWindow.appendText("\t" + "V7OCI.getOldConnectionID()" + "\t" + "=>" + events[0].getOldConnectionID().getCallID() + "\n");
                        }
                    }
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getOriginalCallInfo()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("OCIFrame.getOriginalCallInfo()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Overload that prints the same data under a "LucentCallInfo.getOriginalCallInfo()" label.
         * It returns null in every case.
         */
        public static String getOriginalCallInfo(LucentCallInfo obj, MyTextArea traceWindow)
        {
            OriginalCallInfo oci = null;
            try
            {
                oci = obj.getOriginalCallInfo();
                traceWindow.appendText("LucentCallInfo.getOriginalCallInfo()" + "\t\t" + "=>");

                if (oci != null)
                {
                    traceWindow.appendText("OCI" + "\n\n");
                    traceWindow.appendText("\t" + "OCI.getCalledDevice()" + "\t" + "=>" + OCIFrame.getCalledDevice(oci, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "OCI.getCallingDevice()" + "\t" + "=>" + OCIFrame.getCallingDevice(oci, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "OCI.getLookaheadInfo()" + "\t" + "=>" + OCIFrame.getLookaheadInfo(oci, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "OCI.getReason()" + "\t\t" + "=>" + OCIFrame.getReason(oci, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "OCI.getUserEnteredCode()" + "\t" + "=>");
                    // Called for its trace output only; its return value is not appended, unlike
                    // in the overload above.
                    OCIFrame.getUserEnteredCode(oci, null, traceWindow);
                    traceWindow.appendText("\n");
                    traceWindow.appendText("\t" + "OCI.getUserToUserInfo()" + "\t" + "=>");
                    // Same here: the helper writes to the trace area, and the returned text is
                    // dropped.
                    OCIFrame.getUserToUserInfo(oci, null, traceWindow);
                    traceWindow.appendText("\n");

                    if (oci instanceof V5OriginalCallInfo)
                    {
                        V5OriginalCallInfo v5oci = (V5OriginalCallInfo) oci;
                        traceWindow.appendText("\t" + "V5OCI.canSetBillRate()" + "\t" + "=>" + v5oci.canSetBillRate() + "\n");

                        traceWindow.appendText("\t" + "V5OCI.getCallOriginatorType()" + "=>" + origTypeToString(v5oci.getCallOriginatorType()) + "\n");

                        traceWindow.appendText("\t" + "V5OCI.getUCID()" + "\t\t" + "=>" + v5oci.getUCID() + "\n");
                        traceWindow.appendText("\t" + "V5OCI.hasCallOriginatorType()" + "=>" + v5oci.hasCallOriginatorType() + "\n");
                    }
                    if (oci instanceof V7OriginalCallInfo)
                    {
                        V7OriginalCallInfo v7oci = (V7OriginalCallInfo) oci;
                        if (v7oci.hasDeviceHistory())
                        {
                            V7DeviceHistoryEntry[] events = v7oci.getDeviceHistory();
                            // Here the first history entry is printed as a nested block under a
                            // getDeviceHistory heading.
                            traceWindow.appendText("\t" + "V7OCI.getDeviceHistory()" + " " + "\n");
                            traceWindow.appendText("\t\t" + "V7DeviceHistoryEntry.getOldDeviceID()" + "\t" + "=>" + events[0].getOldDeviceID() + "\n");
                            traceWindow.appendText("\t\t" + "V7DeviceHistoryEntry.getEventCause()" + "\t" + "=>" + LucentCauseToString(events[0].getEventCause()) + "\n");
                            traceWindow.appendText("\t\t" + "V7DeviceHistoryEntry.getOldConnectionID()" + "\t" + "=>" + events[0].getOldConnectionID().getCallID() + "\n");

                        }
                    }
                    traceWindow.appendText("\n");
                }

                else
                {
                    traceWindow.appendText("null" + "\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getOriginalCallInfo()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return null;
        }


        /**
         * Prints the user entered code. Collect VDN, indicator and type are formatted by UECFrame
         * helpers, and the digits are read directly.
         */
        public static void getUserEnteredCode(LucentCallInfo obj, String name, MyTextArea traceWindow)
        {
            UserEnteredCode uec = null;
            try
            {
                traceWindow.appendText("Request: " + name + ".getUserEnteredCode()" + "\n");
                uec = obj.getUserEnteredCode();

                if (uec != null)
                {
                    traceWindow.appendText("=>" + name + ".getUserEnteredCode()" + " returned:" + "\n");
                    traceWindow.appendText("\t" + "UEC.getCollectVDN()" + "\t" + UECFrame.getCollectVDN(uec, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "UEC.getDigits()" + "\t\t" + uec.getDigits() + "\n");
                    traceWindow.appendText("\t" + "UEC.getIndicator()" + "\t" + UECFrame.getIndicator(uec, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "UEC.getType()" + "\t\t" + UECFrame.getType(uec, null, traceWindow) + "\n");
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getUserEnteredCode()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getUserEnteredCode()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Overload with a label-first layout that always returns null; the trace area carries the
         * result.
         */
        public static String getUserEnteredCode(LucentCallInfo obj, MyTextArea traceWindow)
        {
            UserEnteredCode uec = null;
            try
            {
                uec = obj.getUserEnteredCode();
                // Written before the null test, so "=>" is followed by "UEC" or "null".
                traceWindow.appendText("LucentCallInfo.getUserEnteredCode()" + "\t\t" + "=>");

                if (uec != null)
                {
                    traceWindow.appendText("UEC" + "\n");
                    traceWindow.appendText("\t" + "UEC.getCollectVDN()" + "\t\t" + "=>" + UECFrame.getCollectVDN(uec, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "UEC.getDigits()" + "\t\t" + "=>" + uec.getDigits() + "\n");
                    traceWindow.appendText("\t" + "UEC.getIndicator()" + "\t\t" + "=>" + UECFrame.getIndicator(uec, null, traceWindow) + "\n");
                    traceWindow.appendText("\t" + "UEC.getType()" + "\t\t" + "=>" + UECFrame.getType(uec, null, traceWindow) + "\n");
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("null" + "\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getUserEnteredCode()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return null;
        }


        /**
         * Prints the user-to-user info: a Q931 or generic label, then either its text or a hex
         * dump of its bytes, then the isAscii flag.
         */
        public static void getUserToUserInfo(LucentCallInfo obj, String name,
                MyTextArea traceWindow)
        {
            UserToUserInfo uui = null;

            try
            {
                traceWindow.appendText("Request: " + name + ".getUserToUserInfo()" + "\n");
                uui = obj.getUserToUserInfo();
                if (uui != null)
                {
                    traceWindow.appendText("=>" + name + ".getUserToUserInfo()" + " returned:" + "       " + "==>");
                    // The Q931 subtype gets its own label; every other UserToUserInfo is labelled
                    // "UUI".
                    if (uui instanceof Q931UserToUserInfo)
                    {
                        traceWindow.appendText("Q931-UUI" + "\n");
                    }
                    else
                    {
                        traceWindow.appendText("UUI" + "\n");
                    }
                    // isAscii selects the output form: text through getString, otherwise each byte
                    // from getBytes in hex.
                    if (uui.isAscii() == true)
                    {
                        traceWindow.appendText("\t" + "UUI.getString()" + "\t\t" + uui.getString() + "\n");
                    }
                    else
                    {
                        byte[] uuiBytes = uui.getBytes();
                        traceWindow.appendText("\t" + "UUI.getBytes()" + "\t\t");
                        for (int i = 0; i < uuiBytes.length; i++)
                        {
                            // Masking with 0xff turns a signed byte into 0 to 255, so byte -1
                            // becomes 255 and prints as "ff".
                            int value = 0xff & uuiBytes[i];
                            String hexstr = Integer.toHexString(value);
                            // Left-pads with zeros before keeping the last two characters: 5 gives
                            // "5", then "005", then "05"; 171 gives "ab", then "00ab", then "ab".
                            hexstr = "00" + hexstr;
                            hexstr = hexstr.substring(hexstr.length() - 2);
                            traceWindow.appendText(hexstr + " ");
                        }
                        traceWindow.appendText("\n");
                    }
                    traceWindow.appendText("\t" + "UUI.isAscii()" + "\t\t" + uui.isAscii() + "\n");
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getUserToUserInfo()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getUserToUserInfo()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Label-first overload of getUserToUserInfo with the same text or hex output; it returns
         * null in every case.
         */
        public static String getUserToUserInfo(LucentCallInfo obj, MyTextArea traceWindow)
        {
            UserToUserInfo uui = null;

            try
            {
                uui = obj.getUserToUserInfo();
                traceWindow.appendText("LucentCallInfo.getUserToUserInfo()" + "\t\t" + "=>");
                if (uui != null)
                {
                    if (uui instanceof Q931UserToUserInfo)
                    {
                        traceWindow.appendText("Q931-UUI" + "\n\n");
                    }
                    else
                    {
                        traceWindow.appendText("UUI" + "\n\n");
                    }
                    if (uui.isAscii() == true)
                    {
                        traceWindow.appendText("\t" + "UUI.getString()" + "\t\t" + uui.getString() + "\n");
                    }
                    else
                    {
                        byte[] uuiBytes = uui.getBytes();
                        traceWindow.appendText("\t" + "UUI.getBytes()" + "\t\t");
                        for (int i = 0; i < uuiBytes.length; i++)
                        {
                            // Same masking and two-digit padding as the overload above, so the
                            // bytes 10 and -16 print as "0a f0".
                            int value = 0xff & uuiBytes[i];
                            String hexstr = Integer.toHexString(value);
                            hexstr = "00" + hexstr;
                            hexstr = hexstr.substring(hexstr.length() - 2);
                            traceWindow.appendText(hexstr + " ");
                        }
                        traceWindow.appendText("\n");
                    }
                    traceWindow.appendText("\t" + "UUI.isAscii()" + "\t\t" + uui.isAscii() + "\n");
                    traceWindow.appendText("\n");
                }
                else
                {
                    traceWindow.appendText("null" + "\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getUserToUserInfo()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return null;
        }


        //////////////////////////////////////////////////////////////////////////////

        // LucentV5Call methods

        //////////////////////////////////////////////////////////////////////////////

        public static void v5AddParty(LucentV5Call lucentV5Call, String name,
                                      MyHashtable params, MyTextArea traceWindow)
        {
            // Adds a party through the LucentV5Call addParty, which also takes an "active" flag,
            // and reports the connection returned.
            Connection connection = null;
            String newParty = (String) params.get("newParty");
            // The active flag is true only for the text "true", ignoring case; a missing key gives
            // false.
            boolean active = (new Boolean((String) params.get("active"))).booleanValue();

            try
            {
                traceWindow.appendText("Request: " + name + ".addParty" + "(" + newParty + ", " + active + ")" + "\n");
                // A new connection is added to Database with a null owner, as in addParty.
                connection = lucentV5Call.addParty(newParty, active);
                if (connection != null)
                {
                    String connText = null;
                    if (Database.findObject(connection) == false)
                    {
                        connText = JtapiObject.addConnection(connection, null, traceWindow);
                    }
                    else
                    {
                        connText = Database.getName(connection);
                    }
                    traceWindow.appendText("=>" + name + ".addParty()" + " returned: " + connText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".addParty()" + " returned: null" + "\n\n");
                }
            }
            catch (InvalidStateException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "InvalidStateException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (InvalidPartyException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "InvalidPartyException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (MethodNotSupportedException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "MethodNotSupportedException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PrivilegeViolationException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "PrivilegeViolationException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (ResourceUnavailableException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "ResourceUnavailableException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.addParty()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }

        // public void setBillRate(short option, float amount)

        public static void setBillRate(LucentV5Call lucentV5Call, String name, MyHashtable params, MyTextArea traceWindow)
        {
            // Reads the billing type name and the rate. The rate is parsed before the try block,
            // so a missing rate throws NullPointerException and non-numeric text throws
            // NumberFormatException, neither caught here.
            String optionStr = (String) params.get("type");
            float amount = (new Float((String) params.get("rate"))).floatValue();
            // -1 stays when the type name matches none of the five below, and is then sent as
            // short -1.
            int option = -1;

            // Each billing type name maps to a fixed number; for example "BT_NEW_RATE" gives 16
            // and "BT_FREE_CALL" gives 24.
            if ("BT_FLAT_RATE".equals(optionStr))
            {
                option = 17;
            }
            else if ("BT_FREE_CALL".equals(optionStr))
            {
                option = 24;
            }
            else if ("BT_NEW_RATE".equals(optionStr))
            {
                option = 16;
            }
            else if ("BT_PREMIUM_CHARGE".equals(optionStr))
            {
                option = 18;
            }
            else if ("BT_PREMIUM_CREDIT".equals(optionStr))
            {
                option = 19;
            }
            try
            {
                traceWindow.appendText("Request: " + name + ".setBillRate" + "(" + optionStr + ", " + amount + ")" + "\n");
                // The option is narrowed to short; every value assigned above fits without change.
                lucentV5Call.setBillRate((short) option, amount);
                traceWindow.appendText("=>" + name + ".setBillRate()" + " returns void" + "\n\n");
            }
            catch (Exception e)
            {
                // A single catch takes any exception, so the trace uses the runtime class name
                // rather than a fixed label.
                traceWindow.appendText("CallFrame.setBillRate(): caught " + e.getClass().getName() + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }

        }


        //////////////////////////////////////////////////////////////////////////////

        // LucentV5CallInfo methods

        //////////////////////////////////////////////////////////////////////////////

        public static boolean canSetBillRate(LucentV5CallInfo lucentV5CallInfo,
                                             String name, MyTextArea traceWindow)
        {
            // Asks whether the bill rate can be set, traces the answer and returns it; false is
            // also returned after a PlatformException.
            boolean result = false;
            try
            {
                traceWindow.appendText("Request: " + name + ".canSetBillRate()" + "\n");
                result = lucentV5CallInfo.canSetBillRate();
                traceWindow.appendText("=>" + name + ".canSetBillRate()" + " returned: " + result + "\n\n");
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.canSetBillRate()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return result;
        }


        public static boolean canSetBillRate(LucentV5CallInfo lucentV5CallInfo,
                                             MyTextArea traceWindow)
        {
            // Quiet overload: returns the flag and writes to the trace only on an exception.
            boolean result = false;
            try
            {
                result = lucentV5CallInfo.canSetBillRate();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.canSetBillRate()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return result;
        }


        public static int getCallOriginatorType(LucentV5CallInfo lucentV5CallInfo,
                                                String name, MyTextArea traceWindow)
        {
            // Reads the originator type and traces it with its text, for example "24 [800 Service
            // Call]"; returns 0 after a PlatformException.
            int result = 0;
            try
            {
                traceWindow.appendText("Request: " + name + ".getCallOriginatorType()" + "\n");
                result = lucentV5CallInfo.getCallOriginatorType();
                traceWindow.appendText("=>" + name + ".getCallOriginatorType()" + " returned: " + result + " [" + origTypeToString(result) + "]" + "\n\n");
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getCallOriginatorType()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return result;
        }


        public static int getCallOriginatorType(LucentV5CallInfo lucentV5CallInfo,
                                                MyTextArea traceWindow)
        {
            // Quiet overload: returns the raw type, or 0 after an exception, with no Request line.
            int result = 0;
            try
            {
                result = lucentV5CallInfo.getCallOriginatorType();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getCallOriginatorType()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return result;
        }


        /**
         * Turns an originator type code into text by fixed cases. Codes 30 to 32 share "Intercept"
         * and 40 to 49 share "Locally determined by carrier"; any code not listed, such as 5,
         * gives "Other: 5".
         */
        public static String origTypeToString(int type)
        {
            String str = "";
            switch (type)
            {
                case 0:
                    str = "Identified line - no special treatment";
                    break;
                case 1:
                    str = "Multiparty - ANI cannot be provided";
                    break;
                case 2:
                    str = "ANI failure";
                    break;
                case 6:
                    str = "Hotel/Motel - DN not accompanied by automatic room ID";
                    break;
                case 7:
                    str = "Special operator handling required";
                    break;
                case 20:
                    str = "AIOD - Listed DN of PBX sent";
                    break;
                case 23:
                    str = "Coin or Non-Coin - line status unknown";
                    break;
                case 24:
                    str = "800 Service Call";
                    break;
                case 27:
                    str = "Coin Call";
                    break;
                case 29:
                    str = "Prison/Inmate Service";
                    break;
                // These three codes fall through to one shared label.
                case 30:
                case 31:
                case 32:
                    str = "Intercept";
                    break;
                case 34:
                    str = "Telco Operator Handled Call";
                    break;
                // Ten codes in a row fall through to one shared label.
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                    str = "Locally determined by carrier";
                    break;
                case 52:
                    str = "Out WATS";
                    break;
                case 60:
                    str = "Telecommunication Relay Service (TRS) - Station Paid";
                    break;
                case 61:
                    str = "Type 1 Cellular";
                    break;
                case 62:
                    str = "Type 2 Cellular";
                    break;
                case 63:
                    str = "Romer Cellular";
                    break;
                case 66:
                    str = "TRS - From Hotel/Motel";
                    break;
                case 67:
                    str = "TRS - From restricted line";
                    break;
                case 70:
                    str = "Private pay station";
                    break;
                case 93:
                    str = "Private Virtual Network call";
                    break;
                default:
                    // The default keeps the number, so no input ever gives an empty string.
                    str = "Other: " + type;
            }
            return str;
        }


        /**
         * Reads the UCID, traces it, and returns it; null is returned after a PlatformException.
         */
        public static String getUCID(LucentV5CallInfo lucentV5CallInfo, String name, MyTextArea traceWindow)
        {
            String result = null;
            try
            {
                traceWindow.appendText("Request: " + name + ".getUCID()" + "\n");
                result = lucentV5CallInfo.getUCID();
                traceWindow.appendText("=>" + name + ".getUCID()" + " returned: " + result + "\n\n");
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getUCID()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return result;
        }


        /**
         * Quiet overload of getUCID: returns the value, or null after a traced exception.
         */
        public static String getUCID(LucentV5CallInfo lucentV5CallInfo, MyTextArea traceWindow)
        {
            String result = null;
            try
            {
                result = lucentV5CallInfo.getUCID();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getUCID()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return result;
        }


        public static boolean hasCallOriginatorType(LucentV5CallInfo lucentV5CallInfo,
                                                    String name, MyTextArea traceWindow)
        {
            // Traces and returns hasCallOriginatorType; false is also returned after an exception.
            boolean result = false;
            try
            {
                traceWindow.appendText("Request: " + name + ".hasCallOriginatorType()" + "\n");
                result = lucentV5CallInfo.hasCallOriginatorType();
                traceWindow.appendText("=>" + name + ".hasCallOriginatorType()" + " returned: " + result + "\n\n");
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.hasCallOriginatorType()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return result;
        }


        public static boolean hasCallOriginatorType(LucentV5CallInfo lucentV5CallInfo,
                                                    MyTextArea traceWindow)
        {
            // Quiet overload: returns the flag without a Request line.
            boolean result = false;
            try
            {
                result = lucentV5CallInfo.hasCallOriginatorType();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.hasCallOriginatorType()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return result;
        }


        //////////////////////////////////////////////////////////////////////////////

        // LucentV7CallInfo methods

        //////////////////////////////////////////////////////////////////////////////

        public static V7DeviceHistoryEntry[] getDeviceHistory(LucentV7CallInfo info, String name, MyTextArea traceWindow)
        {
            // Reads the device history and traces its first entry: cause text, old device ID and
            // the old connection's call ID. The whole array is returned, or null when there is
            // none or after an exception.
            V7DeviceHistoryEntry[] result = null;
            V7DeviceHistoryEntry event = null;
            try
            {
                traceWindow.appendText("Request: " + name + ".getDeviceHistory()" + "\n");
                result = info.getDeviceHistory();
                if (result != null)
                {
                    // Only the first entry is printed, however many the array holds.
                    event = result[0];
                    traceWindow.appendText("=>" + name + ".getDeviceHistory()" + " returned: Event Cause: " + LucentCauseToString(event.getEventCause()) + " Old Device ID: " + event.getOldDeviceID() + " Old Call ID: " + event.getOldConnectionID().getCallID() + "\n\n");
                }
                else
                {
                    // A null history is reported as "No Device History" followed by the call's
                    // name rather than as a null result.
                    traceWindow.appendText("=> No Device History for " + name + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getCallOriginatorType()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return result;
        }


        public static V7DeviceHistoryEntry[] getDeviceHistory(LucentV7CallInfo info, MyTextArea traceWindow)
        {
            // Quiet overload: returns the history array as received, with no Request line.
            V7DeviceHistoryEntry[] result = null;
            try
            {
                result = info.getDeviceHistory();
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getCallOriginatorType()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return result;
        }


        /**
         * Turns an event cause code into its constant name by fixed cases. -1 gives "EC_NONE", and
         * any code not listed, such as 0 or 40, gives "Other: " followed by the number.
         */
        public static String LucentCauseToString(short cause)
        {
            String str = "";
            switch (cause)
            {
                case -1:
                    str = "EC_NONE";
                    break;
                case 1:
                    str = "EC_ACTIVE_MONITOR";
                    break;
                case 2:
                    str = "EC_ALTERNATE";
                    break;
                case 3:
                    str = "EC_BUSY";
                    break;
                case 4:
                    str = "EC_CALL_BACK";
                    break;
                case 5:
                    str = "EC_CALL_CANCELLED";
                    break;
                case 6:
                    str = "EC_CALL_FORWARD_ALWAYS";
                    break;
                case 7:
                    str = "EC_CALL_FORWARD_BUSY";
                    break;
                case 8:
                    str = "EC_CALL_FORWARD_NO_ANSWER";
                    break;
                case 9:
                    str = "EC_CALL_FORWARD";
                    break;
                case 10:
                    str = "EC_CALL_NOT_ANSWERED";
                    break;
                case 11:
                    str = "EC_CALL_PICKUP";
                    break;
                case 12:
                    str = "EC_CAMP_ON";
                    break;
                case 13:
                    str = "EC_DEST_NOT_OBTAINABLE";
                    break;
                case 14:
                    str = "EC_DO_NOT_DISTURB";
                    break;
                case 15:
                    str = "EC_INCOMPATIBLE_DESTINATION";
                    break;
                case 16:
                    str = "EC_INVALID_ACCOUNT_CODE";
                    break;
                case 17:
                    str = "EC_KEY_CONFERENCE";
                    break;
                case 18:
                    str = "EC_LOCKOUT";
                    break;
                case 19:
                    str = "EC_MAINTENANCE";
                    break;
                case 20:
                    str = "EC_NETWORK_CONGESTION";
                    break;
                case 21:
                    str = "EC_NETWORK_NOT_OBTAINABLE";
                    break;
                case 22:
                    str = "EC_NEW_CALL";
                    break;
                case 23:
                    str = "EC_NO_AVAILABLE_AGENTS";
                    break;
                case 24:
                    str = "EC_OVERRIDE";
                    break;
                case 25:
                    str = "EC_PARK";
                    break;
                case 26:
                    str = "EC_OVERFLOW";
                    break;
                case 27:
                    str = "EC_RECALL";
                    break;
                case 28:
                    str = "EC_REDIRECTED";
                    break;
                case 29:
                    str = "EC_REORDER_TONE";
                    break;
                case 30:
                    str = "EC_RESOURCES_NOT_AVAILABLE";
                    break;
                case 31:
                    str = "EC_SILENT_MONITOR";
                    break;
                case 32:
                    str = "EC_TRANSFER";
                    break;
                case 33:
                    str = "EC_TRUNKS_BUSY";
                    break;
                case 34:
                    str = "EC_VOICE_UNIT_INITIATOR";
                    break;
                // Codes jump here from 34 to 46, so 35 to 45 take the default branch.
                case 46:
                    str = "EC_NETWORK_SIGNAL";
                    break;
                case 60:
                    str = "EC_ALERT_TIME_EXPIRED";
                    break;
                case 65:
                    str = "EC_DESTINATION_OUT_OF_ORDER";
                    break;
                case 80:
                    str = "EC_NOT_SUPPORTED_BEARER_SERVICE";
                    break;
                case 81:
                    str = "EC_UNASSIGNED_NUMBER";
                    break;
                case 87:
                    str = "EC_INCOMPATIBLE_BEARER_SERVICE";
                    break;
                // The default keeps the number, so an unlisted cause is still visible in the
                // trace.
                default:
                    str = "Other" + ": " + cause;
            }
            return str;
        }


        /**
         * Reads the distributing VDN address and prints its Database name, adding it with a null
         * owner if it is new.
         */
        public static void getDistributingVDNAddress(LucentV7CallInfo obj, String name, MyTextArea traceWindow)
        {
            CallCenterAddress address = null;

            try
            {
                traceWindow.appendText("Request: " + name + ".getDistributingVDNAddress()" + "\n");
                address = obj.getDistributingVDNAddress();

                if (address != null)
                {
                    String addrText = null;
                    if (Database.findObject(address) == false)
                    {
                        addrText = JtapiObject.addAddress(address, null, traceWindow);
                    }
                    else
                    {
                        addrText = Database.getName(address);
                    }
                    traceWindow.appendText("=>" + name + ".getDistributingVDNAddress()" + " returned: " + addrText + "\n\n");
                }
                else
                {
                    traceWindow.appendText("=>" + name + ".getDistributingVDNAddress()" + " returned: null" + "\n\n");
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getDistributingVDNAddress()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
        }


        /**
         * Quiet overload: returns the VDN address's Database name, or null when there is none or
         * after a traced exception.
         */
        public static String getDistributingVDNAddress(LucentV7CallInfo obj, MyTextArea traceWindow)
        {
            CallCenterAddress address = null;
            String addrText = null;
            try
            {
                address = obj.getDistributingVDNAddress();

                if (address != null)
                {

                    // An address missing from Database is added here, so even this quiet call
                    // leaves it named for later menus.
                    if (Database.findObject(address) == false)
                    {
                        addrText = JtapiObject.addAddress(address, null, traceWindow);
                    }
                    else
                    {
                        addrText = Database.getName(address);
                    }
                }
            }
            catch (PlatformException e)
            {
                traceWindow.appendText("CallFrame.getDistributingVDNAddress()" + ": caught " + "PlatformException" + "\n");
                traceWindow.appendText("Message: " + e.getMessage() + "\n\n");
                e.printStackTrace();
            }
            return addrText;
        }

}
