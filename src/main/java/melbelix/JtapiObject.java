/*
 * Builds JTAPI objects from attribute tables and records both those objects and the ones the
 * platform hands back in the shared Database under generated names. Each create method reads
 * string or Integer entries from a MyHashtable and writes a "Request:" line to the MyTextArea. It
 * then calls the peer, the provider or a constructor, logs any checked exception it catches, and
 * writes a "=>... returned:" line with the table's name or null. Callers get the object or null;
 * exceptions are not passed on. The add methods take live objects, derive a parent and a name, and
 * call Database.storeObject. When no parent is given, some of them first register the owning
 * Address or Terminal through addAddress or addTerminal, so a parent is stored before its child.
 */
package melbelix;

import com.avaya.jtapi.tsapi.ITsapiAddress;
import com.avaya.jtapi.tsapi.LookaheadInfo;
import com.avaya.jtapi.tsapi.OriginalCallInfo;
import com.avaya.jtapi.tsapi.Q931UserToUserInfo;
import com.avaya.jtapi.tsapi.UserEnteredCode;
import com.avaya.jtapi.tsapi.UserToUserInfo;

import java.awt.Frame;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.InvalidArgumentException;
import javax.telephony.InvalidStateException;
import javax.telephony.JtapiPeer;
import javax.telephony.JtapiPeerFactory;
import javax.telephony.JtapiPeerUnavailableException;
import javax.telephony.MethodNotSupportedException;
import javax.telephony.PlatformException;
import javax.telephony.PrivilegeViolationException;
import javax.telephony.Provider;
import javax.telephony.ResourceUnavailableException;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.ACDManagerAddress;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.CallCenterTrunk;
import javax.telephony.callcontrol.CallControlForwarding;

/**
 * Has no fields; every member is static and shares state only through Database and the text area
 * passed in.
 */
public class JtapiObject {
  /**
   * Resolves a JtapiPeer by class name and returns null if the factory cannot load it. The table's
   * "name" entry is only used as a label in the log.
   */
  public static JtapiPeer createPeer(MyHashtable table,
                                     MyTextArea area) {
    JtapiPeer peer = null;
    String peerName = (String) table.get("name"),
           className = (String) table.get("className");

    try {
      area.appendText("Request: JtapiPeerFactory.getJtapiPeer(" +
                     className + ")\n");
      // JtapiPeerFactory.getJtapiPeer signals failure by throwing JtapiPeerUnavailableException,
      // so a null peer here means the catch block ran.
      peer = JtapiPeerFactory.getJtapiPeer(className);
    }
    catch (JtapiPeerUnavailableException jpue) {
      area.appendText("JtapiObject.createPeer: "
                       +"caught JtapiPeerUnavailableException\n");
      area.appendText("Message: " + jpue.getMessage() + "\n\n");
      jpue.printStackTrace();
    }
    finally {
      // The finally block also runs if an unchecked exception escapes, so a result line is logged
      // on every path before the method returns or unwinds.
      if (peer != null)
        area.appendText("=>JtapiPeerFactory.getJtapiPeer() returned: "
                          + peerName + "\n\n");
      else
        area.appendText("=>JtapiPeerFactory.getJtapiPeer() returned: "
                          + "null" + "\n\n");
    }
    return peer;
  }

  /**
   * Opens a Provider from the peer using a semicolon-separated string built from the tlink, login,
   * password and host entries. The peer must be non-null.
   */
  public static Provider createProvider(JtapiPeer peer,
                                        MyHashtable attribs,
                                        MyTextArea area) {
    Provider provider = null;
    MyHashtable table = null;

    // The label used in the log falls back from "parentName" to "object", so either key is enough
    // to identify the caller in the output.
    String parentName = (String) attribs.get("parentName");
    if (parentName == null)
      parentName = (String) attribs.get("object");
    String service = (String) attribs.get("tlink"),
           login = (String) attribs.get("login");
    String password = (String) attribs.get("password");
    String server = (String) attribs.get("host");

    // For tlink "svc", login "u", password "p" and host "h", this yields
    // "svc;login=u;passwd=p;host=h". A missing entry is concatenated as the text "null".
    String providerString = service + ";" + "login=" + login + ";"
               + "passwd=" + password + ";" + "host=" + server;

    try {
      area.appendText("Request: " + parentName + ".getProvider(" + providerString + ")\n");
      // A PlatformException leaves provider null. The finally block then reports null, and the
      // caller receives null.
      provider = peer.getProvider(providerString);
    }
    catch (PlatformException pe) {
      area.appendText("JtapiObject.createProvider: "
                      + "JtapiPeer.getProvider() caught PlatformException\n");
      area.appendText("Message: " + pe.getMessage() + "\n\n");
      pe.printStackTrace();
    }
    finally {
      // On success the log shows the table's "name" entry, which is the label the caller intends
      // to store the provider under.
      if (provider != null)
        area.appendText("=>" + parentName + ".getProvider() returned: "
                          + (String) attribs.get("name") + "\n\n");
      else
        area.appendText("=>" + parentName + ".getProvider() returned: "
                          + "null" + "\n\n");
    }
    return provider;
  }

  /**
   * Looks up an Address by its "device" entry on an existing Provider. An unknown device raises
   * InvalidArgumentException, which is logged, and the method returns null.
   */
  public static Address createAddress(Provider provider,
                                      MyHashtable attribs,
                                      MyTextArea area) {
    Address address = null;

    String device = (String) attribs.get("device");
    String parentName = (String) attribs.get("parentName");
    if (parentName == null)
      parentName = (String) attribs.get("object");

    try {
      area.appendText("Request: " + parentName + ".getAddress(" + device + ")\n");
      address = provider.getAddress(device);
    }
    catch (InvalidArgumentException iae) {
      area.appendText("JtapiObject.getAddress(): caught InvalidArgumentException\n");
      area.appendText("Message: " + iae.getMessage() + "\n\n");
      iae.printStackTrace();
    }
    catch (PlatformException pe) {
      area.appendText("JtapiObject.getAddress(): caught PlatformException\n");
      area.appendText("Message: " + pe.getMessage() + "\n\n");
      pe.printStackTrace();
    }
    finally {
      if (address != null)
        area.appendText("=>" + parentName + ".getAddress() returned: "
                          + (String) attribs.get("name") + "\n\n");
      else
        area.appendText("=>" + parentName + ".getAddress() returned: "
                          + "null" + "\n\n");
    }
    return address;
  }

  /**
   * Same lookup pattern as createAddress, but for a Terminal. Address and Terminal share the
   * "device" key, so one attribute set can describe either.
   */
  public static Terminal createTerminal(Provider provider,
                                        MyHashtable attribs,
                                        MyTextArea area) {
    Terminal terminal = null;

    String device = (String) attribs.get("device");
    String parentName = (String) attribs.get("parentName");
    if (parentName == null)
      parentName = (String) attribs.get("object");

    try {
      area.appendText("Request: " + parentName + ".getTerminal(" + device + ")\n");
      terminal = provider.getTerminal(device);
    }
    catch (InvalidArgumentException iae) {
      area.appendText("JtapiObject.createTerminal(): caught InvalidArgumentException\n");
      area.appendText("Message: " + iae.getMessage() + "\n\n");
      iae.printStackTrace();
    }
    catch (PlatformException pe) {
      area.appendText("JtapiObject.createTerminal(): caught PlatformException\n");
      area.appendText("Message: " + pe.getMessage() + "\n\n");
      pe.printStackTrace();
    }
    finally {
      if (terminal != null)
        area.appendText("=>" + parentName + ".getTerminal returned: "
                          + (String) attribs.get("name") + "\n\n");
      else
        area.appendText("=>" + parentName + ".getTerminal returned: "
                          + "null" + "\n\n");
    }
    return terminal;
  }

  /**
   * Asks the Provider for a new Call. Each of the five checked exceptions is logged under its own
   * name, and the method returns null after any of them.
   */
  public static Call createCall(Provider provider,
                                MyHashtable attribs,
                                MyTextArea area) {
    Call call = null;

    String parentName = (String) attribs.get("parentName");
    if (parentName == null)
      parentName = (String) attribs.get("object");

    try {
      area.appendText("Request: " + parentName + ".createCall()\n");
      call = provider.createCall();
    }
    catch (InvalidStateException ise) {
      area.appendText("JtapiObject.createCall(): caught InvalidStateException\n");
      area.appendText("Message: " + ise.getMessage() + "\n\n");
      ise.printStackTrace();
    }
    catch (MethodNotSupportedException mnse) {
      area.appendText("JtapiObject.createCall(): caught MethodNotSupportedException\n");
      area.appendText("Message: " + mnse.getMessage() + "\n\n");
      mnse.printStackTrace();
    }
    catch (ResourceUnavailableException rue) {
      area.appendText("JtapiObject.createCall(): caught ResourceUnavailableException\n");
      area.appendText("Message: " + rue.getMessage() + "\n\n");
      rue.printStackTrace();
    }
    catch (PlatformException pe) {
      area.appendText("JtapiObject.createCall(): caught PlatformException\n");
      area.appendText("Message: " + pe.getMessage() + "\n\n");
      pe.printStackTrace();
    }
    catch (PrivilegeViolationException pve) {
      area.appendText("JtapiObject.createCall(): caught PrivilegeViolationException\n");
      area.appendText("Message: " + pve.getMessage() + "\n\n");
      pve.printStackTrace();
    }
    finally {
      if (call != null)
        area.appendText("=>" + parentName + ".createCall() returned: "
                          + (String) attribs.get("name") + "\n\n");
      else
        area.appendText("=>" + parentName + ".createCall() returned: "
                          + "null" + "\n\n");
    }
    return call;
  }

  /**
   * Creates one observer of each kind plus a route callback and stores each under a fixed name
   * with no parent. A single table is reused, and its "name" entry is replaced just before each
   * store.
   */
  public static void createObservers(Frame frame,
                                     MyTextArea area) {
    MyHashtable table = new MyHashtable(1);
    MyProviderObserver pObs = null;
    MyCallObserver cObs = null;
    MyAddressObserver aObs = null;
    MyTerminalObserver tObs = null;
    MyRouteCallback rCallback = null;

    table.put("name", "providerObserver");
    // Each observer writes to the same text area, so all their events end up in one log alongside
    // the request and result lines.
    pObs = new MyProviderObserver(area);
    Database.storeObject(pObs, null, table);

    table.put("name", "callObserver");
    // The second argument of MyCallObserver is passed as false here; its meaning lies in that
    // class.
    cObs = new MyCallObserver(area, false);
    Database.storeObject(cObs, null, table);

    table.put("name", "addressObserver");
    aObs = new MyAddressObserver(area);
    Database.storeObject(aObs, null, table);

    table.put("name", "terminalObserver");
    tObs = new MyTerminalObserver(area);
    Database.storeObject(tObs, null, table);

    table.put("name", "routeCallback");
    rCallback = new MyRouteCallback(frame, area);
    Database.storeObject(rCallback, null, table);
  }

  /**
   * Builds a CallControlForwarding using one of four constructors, selected by the numeric
   * "constructor" entry. The result is stored in Database only when an object was built.
   */
  public static CallControlForwarding createCCForwarding(MyHashtable table,
                                                         MyTextArea area) {
    CallControlForwarding fwd = null;
    // "constructor" and "type" must be decimal strings. A missing or non-numeric value throws
    // NumberFormatException out of this method, because nothing here catches it.
    int constructor = new Integer((String) table.get("constructor")).intValue();

    String destination = (String) table.get("destination");
    int type = new Integer((String) table.get("type")).intValue();
    // The flag comes from the "internal" entry. Boolean parsing yields true only for "true" in any
    // letter case, and anything else, including a missing entry, gives false.
    boolean external = new Boolean((String) table.get("internal")).booleanValue();
    String caller = (String) table.get("caller");

    // Case 0 and any value outside 1 to 4 leave fwd null, so nothing is logged as returned and
    // nothing is stored.
    switch (constructor) {
      case 0:
        // default
      break;
      case 1:
        area.appendText("Request: new CallControlForwarding(" + destination + ")\n");
        fwd = new CallControlForwarding(destination);
      break;
      case 2:
        area.appendText("Request: new CallControlForwarding(" + destination
                          + ", " + type + ")\n");
        fwd = new CallControlForwarding(destination, type);
      break;
      case 3:
        area.appendText("Request: new CallControlForwarding(" + destination
                          + ", " + type + ", " + external + ")\n");
        fwd = new CallControlForwarding(destination, type, external);
      break;
      case 4:
        area.appendText("Request: new CallControlForwarding(" + destination
                          + ", " + type + ", " + caller + ")\n");
        fwd = new CallControlForwarding(destination, type, caller);
    }
    if (fwd != null) {
      area.appendText("=>new CallControlForwarding() returned: "
                        + (String) table.get("name") + "\n\n");
      Database.storeObject(fwd, null, table);
    }
    return fwd;
  }

  /**
   * Unlike createCCForwarding, this reads "constructor" and "type" as Integer objects rather than
   * strings. A missing entry throws NullPointerException during unboxing.
   */
  public static CallCenterTrunk createTrunk(MyHashtable table,
                                            MyTextArea area) {
    CallCenterTrunk trunk = null;
    int constructor = ((Integer)(table.get("constructor"))).intValue();

    int type = ((Integer)(table.get("type"))).intValue();

    String name = (String)(table.get("name"));

    switch (constructor) {

      case 0:
      break;
      case 1:
        area.appendText("Request: new CallCenterTrunk(" + name + ")\n");
      break;
      case 2:
        area.appendText("Request: new CallCenterTrunk(" + name
                          + ", " + type + ")\n");
    }
    if (trunk != null) {
      area.appendText("=>new CallCenterTrunk() returned: "
                        + name + "\n\n");
      Database.storeObject(trunk, null, table);
    }
    return trunk;
  }

  /**
   * Builds a UserToUserInfo either straight from the "data" text or from space-separated hex byte
   * pairs. The "constructor" entry must be present, because equals is called on it.
   */
  public static UserToUserInfo createUUI(MyHashtable table,
                                         MyTextArea area) {
    UserToUserInfo uui = null;

    String hexPair, hexText;
    String constructor = (String) table.get("constructor");
    String data = (String) table.get("data");
    byte array[] = null;
    int index;

    // The request is logged before any parsing, so a rejected hex string still shows its input in
    // the log.
    area.appendText("Request: new UserToUserInfo(" + data + ")\n");
    if ( constructor.equals("string") )
        uui = new UserToUserInfo(data);

    else {
            
        index = 0;
        // Trimming and then appending one space makes every pair, including the last, exactly
        // three characters: two hex digits followed by a space.
        hexText = data.trim();
        hexText += " ";
        // The array holds one byte per pair. For "0A 1B" the padded text has length 6, and 6 ×
        // 0.3333333333 + 1 = 2.9999999998, which truncates to 2.
        array = new byte[(int)((hexText.length() * .3333333333) + 1)];
        try {
            int x = 0;
            while (x < hexText.length()) {                
                // Requiring a space at x+2 rejects packed input such as "0A1B". A trailing odd
                // character, as in "0A 1", makes charAt read past the end, and that error is
                // caught below as well.
                if ( hexText.charAt(x+2) != ' ' )
                    throw new NumberFormatException("Incorrect Hex Format");
                hexPair = hexText.substring(x,x+2);
                // Parsing "0A" gives 10. A pair above 7F such as "FF" parses to 255, and the cast
                // to byte wraps it to -1, so the full 00 to FF range fits.
                array[index] = (byte) Integer.parseInt(hexPair, 16);                
                index++;
                // Steps over the two digits and the separator. For "0A 1B " the loop reads
                // positions 0 and 3 and stops at 6.
                x += 3;
            }
        }
        catch (Exception exception) {
            area.appendText("Incorrect UUI HEX Byte format.  Must be 'XX XX XX'.\n");
            area.appendText("Message: " + exception.getMessage() + "\n\n");
            exception.printStackTrace();
            return null;
        }
        // "byteArray" and "Q931" choose between the plain and Q931 byte-array constructors. Any
        // other value leaves uui null, so nothing is stored.
        if (constructor.equals("string"))
            uui = new UserToUserInfo(hexText);
        else if (constructor.equals("byteArray"))
            // constructor is byteArray
            uui = new UserToUserInfo(array);
        else if (constructor.equals("Q931"))
            uui = new Q931UserToUserInfo(array);
    }

    if ( uui != null ) {                  
        area.appendText("=>new UserToUserInfo() returned: "
                        + (String) table.get("name") + "\n\n");
        Database.storeObject(uui, null, table);
    }
    return uui;
  }

  /**
   * Registers an Address under the name "a_" plus its device name, for example "a_1234". The
   * device is stored with the same keys that createAddress reads, so the entry can describe the
   * address again.
   */
  public static String addAddress(Address address, Provider provider,
                                  MyTextArea area) {
    MyHashtable table = new MyHashtable(3);
    String name = null;

    // Without a provider the address's own provider is used. If that lookup fails, nothing is
    // stored and the method returns null.
    if (provider == null) {
      try {
        provider = address.getProvider();
      }
      catch (PlatformException pe) {
        area.appendText("JtapiObject.addAddress: "
                         +"Address.getProvider() caught PlatformException\n");
        area.appendText("Message: " + pe.getMessage() + "\n\n");
        pe.printStackTrace();
      }
    }
    if (provider != null) {
      try {
        // getName can throw PlatformException before storeObject runs. In that case name may
        // already be set while the store has not happened.
        name = "a_" + address.getName();
        table.put("name", name);
        table.put("parentName", Database.getName(provider));
        table.put("device", address.getName());
        Database.storeObject(address, provider, table);
      }
      catch (PlatformException pe) {
        area.appendText("JtapiObject.addAddress: "
                         + "Address.getName() caught PlatformException\n");
        area.appendText("Message: " + pe.getMessage() + "\n\n");
        pe.printStackTrace();
      }
    }
    return name;
  }

  /**
   * Registers a Call under a name from Database.createCallName, with the provider's Database name
   * as its parent name. It resolves the provider itself when none is given.
   */
  public static String addCall(Call call, Provider provider,
                               MyTextArea area) {
    MyHashtable table = new MyHashtable(2);
    String name = null;

    if (provider == null) {
      try {
        provider = call.getProvider();
      }
      catch (PlatformException pe) {
        area.appendText("JtapiObject.addAddress: "
                         +"Address.getProvider() caught PlatformException\n");
        area.appendText("Message: " + pe.getMessage() + "\n\n");
        pe.printStackTrace();
      }
    }
    if (provider != null) {
      name = Database.createCallName();
      table.put("name", name);
      table.put("parentName", Database.getName(provider));
      Database.storeObject(call, provider, table);
    }
    return name;
  }

  /**
   * Registers a Connection under its Call or Address. With no parent it uses the connection's
   * Address and registers that address first if Database does not know it, so the parent entry
   * exists before the child is stored.
   */
  public static String addConnection(Connection conn, Object parent,
                                     MyTextArea area) {
    MyHashtable table = new MyHashtable(1);
    String name = null;
    Address address = null;

    try {
      if (parent == null) {
        address = conn.getAddress();
        if (address != null) {
          if (!Database.findObject(address))
            addAddress(address, null, area);
          parent = address;
        }
      }
      // A Call parent is named through its Database name, while an Address parent is named through
      // its device name. A parent of any other type, or a null address, stores nothing and returns
      // null.
      if (parent instanceof Call) {
        name = Database.createConnectionName(Database.getName(parent));
        table.put("name", name);
        Database.storeObject(conn, parent, table);
      }
      else if (parent instanceof Address) {
        name = Database.createConnectionName(((Address)parent).getName());
        table.put("name", name);
        Database.storeObject(conn, parent, table);
      }
    }
    catch (PlatformException pe) {
      area.appendText("JtapiObject.addTermConn: "
                     + "Terminal.getName() caught PlatformException\n");
      area.appendText("Message: " + pe.getMessage() + "\n\n");
      pe.printStackTrace();
    }
    return name;
  }

  /**
   * Same pattern as addConnection, but for a TerminalConnection. The default parent is the
   * connection's Terminal, added through addTerminal if it is unknown.
   */
  public static String addTermConn(TerminalConnection termConn,
                                   Object parent,
                                   MyTextArea area) {
    MyHashtable table = new MyHashtable(1);
    String name = null;
    Terminal terminal = null;

    try {
      if (parent == null) {
        terminal = termConn.getTerminal();
        if (terminal != null) {
          if (!Database.findObject(terminal))
            addTerminal(terminal, null, area);
          parent = terminal;
        }
      }
      if (parent instanceof Terminal) {
        name = Database.createTermConnName(((Terminal)parent).getName());
        table.put("name", name);
        Database.storeObject(termConn, parent, table);
      }
      else if (parent instanceof Call) {
        name = Database.createTermConnName(Database.getName(parent));
        table.put("name", name);
        Database.storeObject(termConn, parent, table);
      }
    }
    catch (PlatformException pe) {
      area.appendText("JtapiObject.addTermConn: "
                     + "Terminal.getName() caught PlatformException\n");
      area.appendText("Message: " + pe.getMessage() + "\n\n");
      pe.printStackTrace();
    }
    return name;
  }

  /**
   * Names the agent "ag_" plus its agent terminal's name. The parent's Database name is stored as
   * parentName, so the parent should already be registered.
   */
  public static String addAgent(Agent agent, Object parent,
                                MyTextArea area) {
    MyHashtable table = new MyHashtable(2);
    String name = null;

    try {
      name = "ag_" + agent.getAgentTerminal().getName();
      table.put("name", name);
      table.put("parentName", Database.getName(parent));
      Database.storeObject(agent, parent, table);
    }
    catch (PlatformException pe) {
      area.appendText("JtapiObject.addAgent: "
                     +"Agent.getAgentTerminal() caught PlatformException\n");
      area.appendText("Message: " + pe.getMessage() + "\n\n");
      pe.printStackTrace();
    }
    return name;
  }

  /**
   * Registers a Terminal as "t_" plus its name, resolving the provider itself when none is given,
   * in the same way as addAddress.
   */
  public static String addTerminal(Terminal terminal, Provider provider,
                                   MyTextArea area) {
    MyHashtable table = new MyHashtable(3);
    String name = null;

    if (provider == null) {
      try {
        provider = terminal.getProvider();
      }
      catch (PlatformException pe) {
        area.appendText("JtapiObject.addTerminal: "
                         +"Terminal.getProvider() caught PlatformException\n");
        area.appendText("Message: " + pe.getMessage() + "\n\n");
        pe.printStackTrace();
      }
    }
    if (provider != null) {
      try {
        name = "t_" + terminal.getName();
        table.put("name", name);
        table.put("parentName", Database.getName(provider));
        table.put("device", terminal.getName());
        Database.storeObject(terminal, provider, table);
      }
      catch (PlatformException pe) {
        area.appendText("JtapiObject.addTerminal: "
                         + "Terminal.getName() caught PlatformException\n");
        area.appendText("Message: " + pe.getMessage() + "\n\n");
        pe.printStackTrace();
      }
    }
    return name;
  }

  /**
   * Names the trunk "tr_" plus its own name. Every exception is caught here, not only
   * PlatformException, and name stays null if getName fails.
   */
  public static String addTrunk(CallCenterTrunk trunk, Object parent,
                                MyTextArea area) {
    MyHashtable table = new MyHashtable(1);
    String name = null;

    try {
      name = "tr_" + trunk.getName();
      table.put("name", name);
      Database.storeObject(trunk, parent, table);
    }
    catch (Exception exc) {
      area.appendText("JtapiObject.addTrunk: "
                     + "CallCenterTrunk.getName() caught Exception\n");
      area.appendText("Message: " + exc.getMessage() + "\n\n");
      exc.printStackTrace();
    }
    return name;
  }

  /**
   * The name comes from Database.createCCFName, so the object's contents do not affect its name.
   * The text area is not used.
   */
  public static String addCCFwd(CallControlForwarding fwd, Object parent,
                                MyTextArea area) {
    MyHashtable table = new MyHashtable(1);
    String name = Database.createCCFName();
    table.put("name", name);
    Database.storeObject(fwd, parent, table);
    return name;
  }

  public static String addUUI(UserToUserInfo uui, Object parent,
                              MyTextArea area) {
    MyHashtable table = new MyHashtable(1);
    String name = Database.createUUIName();
    table.put("name", name);
    Database.storeObject(uui, parent, table);
    return name;
  }

  /**
   * Registers a UserEnteredCode. With no parent it uses the collect VDN address, adding that
   * address first if it is unknown. If no parent is found, nothing is stored.
   */
  public static String addUEC(UserEnteredCode uec, Object parent,
                              MyTextArea area) {
    MyHashtable table = new MyHashtable(2);
    String name = null;
    ACDManagerAddress address = null;

    if (parent == null) {
      try {
        address = uec.getCollectVDN();
        if (address != null) {
          if (!Database.findObject(address))
            addAddress(address, null, area);
          parent = address;
        }
      }
      catch (PlatformException pe) {
        area.appendText("JtapiObject.addTerminal: "
                         +"Terminal.getProvider() caught PlatformException\n");
        area.appendText("Message: " + pe.getMessage() + "\n\n");
        pe.printStackTrace();
      }
    }
    if (parent != null) {
      name = Database.createUECName();
      table.put("name", name);
      table.put("parentName", Database.getName(parent));
      Database.storeObject(uec, parent, table);
    }
    return name;
  }

  /**
   * Only reads the source VDN text when no parent is given and returns it. Nothing is stored in
   * Database, and with a non-null parent the result is null.
   */
  public static String addLAI(LookaheadInfo lai, Object parent,
                              MyTextArea area) {
    String name = null;

    if (parent == null) {
      try {
        name = lai.getSourceVDN();
      }
      catch (PlatformException pe) {
        area.appendText("JtapiObject.addTerminal: "
                         +"Terminal.getProvider() caught PlatformException\n");
        area.appendText("Message: " + pe.getMessage() + "\n\n");
        pe.printStackTrace();
      }
    }
    return name;
  }

  /**
   * Registers OriginalCallInfo under the device that takes part in the call, adding that address
   * first when Database does not yet hold it. If neither device is present and no parent was
   * given, the method returns null.
   */
  public static String addOCI(OriginalCallInfo oci, Object parent,
                              MyTextArea area) {
    MyHashtable table = new MyHashtable(2);
    String name = null;
    ITsapiAddress address = null;

    if (parent == null) {
      try {
        address = oci.getCallingDevice();
        // fall back to the called device when there is no calling device
        if (address == null)
          address = oci.getCalledDevice();
        if (address != null) {
          if (!Database.findObject(address))
            addAddress(address, null, area);
          parent = address;
        }
      }
      catch (PlatformException pe) {
        area.appendText("JtapiObject.addTerminal: "
                         +"Terminal.getProvider() caught PlatformException\n");
        area.appendText("Message: " + pe.getMessage() + "\n\n");
        pe.printStackTrace();
      }
    }
    // The name comes from Database.createOCIName, and the parent's Database name is recorded so
    // the entry can be traced back to its address.
    if (parent != null) {
      name = Database.createOCIName();
      table.put("name", name);
      table.put("parentName", Database.getName(parent));
      Database.storeObject(oci, parent, table);
    }
    return name;
  }
}
