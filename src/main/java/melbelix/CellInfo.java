/*
 * Describes one node of an object tree: a display name, the wrapped JTAPI or observer object, the
 * parent object, per-node data and an optional ObjectFrame, which starts null. The constructor
 * derives the node's tree depth and whether it can have children from the runtime type of objRef.
 * Depth values are shared across types, so level gives a position in the tree rather than a unique
 * kind.
 */
package melbelix;

import com.avaya.jtapi.tsapi.LookaheadInfo;
import com.avaya.jtapi.tsapi.OriginalCallInfo;
import com.avaya.jtapi.tsapi.UserEnteredCode;
import com.avaya.jtapi.tsapi.UserToUserInfo;

import javax.telephony.Address;
import javax.telephony.Call;
import javax.telephony.Connection;
import javax.telephony.JtapiPeer;
import javax.telephony.Provider;
import javax.telephony.Terminal;
import javax.telephony.TerminalConnection;
import javax.telephony.callcenter.Agent;
import javax.telephony.callcenter.AgentTerminal;
import javax.telephony.callcenter.CallCenterTrunk;
import javax.telephony.callcontrol.CallControlForwarding;

public class CellInfo {
  String name;
  Object objRef;
  Object parentRef;
  int level; // cell tree level
  boolean expands; // true - cell has child cells
  ObjectFrame frame;

  /**
   * Replaced by objData.clone() when the constructor receives a table; otherwise the freshly
   * created empty table is kept.
   */
  MyHashtable objData = new MyHashtable(6); // user data

  public CellInfo(String name, Object objRef, Object parentRef, MyHashtable objData) {
    this.name = name;
    this.objRef = objRef;
    this.parentRef = parentRef;
    frame = null;

    if (objData != null)
      this.objData = (MyHashtable) objData.clone();

    // Tests run in order and the first match wins; AgentTerminal extends Terminal, so it must be
    // tested first to get expands true. An object matching no branch keeps level 0 and expands
    // false.
    if (this.objRef instanceof JtapiPeer) {
      level = JTAPIPEER;
      expands = true;
    } else if (this.objRef instanceof Provider) {
      level = PROVIDER;
      expands = true;
    } else if (this.objRef instanceof AgentTerminal) {
      level = TERMINAL;
      expands = true;
    } else if (this.objRef instanceof Terminal) {
      level = TERMINAL;
      expands = false;
    } else if (this.objRef instanceof Address) {
      level = ADDRESS;
      expands = true;
    } else if (this.objRef instanceof Call) {
      level = CALL;
      expands = true;
    } else if (this.objRef instanceof Connection) {
      level = CONNECTION;
      expands = false;
    } else if (this.objRef instanceof TerminalConnection) {
      level = TERMINALCONNECTION;
      expands = false;
    } else if ((this.objRef instanceof MyCallObserver) ||
        (this.objRef instanceof MyProviderObserver) ||
        (this.objRef instanceof MyAddressObserver) ||
        (this.objRef instanceof MyTerminalObserver)) {
      level = OBSERVER;
      expands = false;
    } else if (this.objRef instanceof Agent) {
      level = AGENT;
      expands = false;
    } else if (this.objRef instanceof CallControlForwarding) {
      level = CALLCONTROLFORWARDING;
      expands = false;
    } else if (this.objRef instanceof CallCenterTrunk) {
      level = CALLCENTERTRUNK;
      expands = false;
    } else if (this.objRef instanceof UserToUserInfo) {
      level = UUI;
      expands = false;
    } else if (this.objRef instanceof UserEnteredCode) {
      level = UEC;
      expands = false;
    } else if (this.objRef instanceof LookaheadInfo) {
      level = LAI;
      expands = false;
    } else if (this.objRef instanceof OriginalCallInfo) {
      level = OCI;
      expands = false;
    }
  }

  public String toString() {
    return "name=" + name + ", " + "objRef=" + objRef + ", " + "parentRef=" + parentRef + ", " +
        "objData{" + objData + "}";
  }

  // Cell types
  public final static int JTAPIPEER = 1;
  public final static int OBSERVER = 1;
  public final static int CALLCONTROLFORWARDING = 1;
  public final static int CALLCENTERTRUNK = 5;
  public final static int UUI = 1;
  public final static int PROVIDER = 2;
  public final static int TERMINAL = 3;
  public final static int ADDRESS = 3;
  public final static int CALL = 3;
  public final static int CONNECTION = 4;
  public final static int AGENT = 4;
  public final static int TERMINALCONNECTION = 4;
  public final static int UEC = 4;
  public final static int LAI = 4;
  public final static int OCI = 4;
}
