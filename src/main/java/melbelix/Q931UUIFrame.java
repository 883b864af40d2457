/*
 * Shows a TSAPI user-to-user information object in an ObjectFrame and adds a menu that calls its
 * getBytes, getString and isAscii methods. createMenus builds the items, handleEvent routes menu
 * selections to handleMenuEvent, and static helpers write a request line followed by the result to
 * the trace area. Because the helpers are static, they work with any UserToUserInfo, name and
 * trace area. The inherited destroy item removes the object from Database and closes the frame.
 */
package melbelix;

import com.avaya.jtapi.tsapi.UserToUserInfo;

import java.awt.Event;
import java.awt.Menu;
import java.awt.MenuItem;

/** 
 * Title:        Q931UUIFrame<P>
 * Description:  Frame offering the UserToUserInfo methods 
 *               for a Q931 user-to-user info object. 
 *  */
public class Q931UUIFrame extends ObjectFrame
{
	
	/**
	 * Kept so handleMenuEvent can match the selected item by identity; null until createMenus
	 * runs.
	 */
	private MenuItem m_getBytes;
	private MenuItem m_getString;
	private MenuItem m_isAscii;

	/** Creates the menus which are used for our object and never change. */
	public void createMenus(Menu menu, Object obj)	
	{	
		//create the menu
		Menu mnuObject = new Menu("Q931UserToUserInfo");

		mnuObject.add( m_getBytes = new MenuItem("getBytes()"));
		mnuObject.add( m_getString = new MenuItem("getString()"));
		mnuObject.add( m_isAscii = new MenuItem("isAscii()"));
		
		menu.add(mnuObject);
	}

	private String name;
	/**
	 * Cast from the constructor's object and set to null once the object is destroyed.
	 */
	private UserToUserInfo uui;
	private MyTextArea traceWindow;

	
	public Q931UUIFrame(String title, String objectName, Object anObject, CellInfo cInfo)
   {
		super (title, objectName, anObject, cInfo);
		name = objectName;
		// Throws ClassCastException if anObject is not a UserToUserInfo.
		uui = (UserToUserInfo)anObject;
		traceWindow = traceObject;
   }
	

	// handle the menu events:
	public boolean handleEvent(Event evt)
	{
		if (evt.target instanceof MenuItem)	{
			// Menu selections are handled here and still passed on, so the superclass sees them
			// too.
			handleMenuEvent((MenuItem)evt.target); 
			// do not return value yet, pass on to the superclass
		}
		return super.handleEvent(evt);
	}


	/** 
	 * Runs the method chosen from the menu.
	 */
	public void handleMenuEvent(MenuItem m) 
	{
		// Items are compared by reference; anything unmatched, such as other inherited items, goes
		// to the superclass.
		if (m == m_getBytes) {
			getBytes(uui, name, traceObject);
		}
		else if (m == m_getString) {
			getString(uui, name, traceObject);
		}
		else if (m == m_isAscii) {
			isAscii(uui, name, traceObject);
		}
		else if (m == m_destroy) {
			// Destroy removes the object from Database, drops the reference, lets the superclass
			// run its own handling, then closes the frame.
			String outString = "Destroying object...\n";
			traceObject.appendText(outString);

			//remove us from the database
			Database.destroyObject(name, uui, false);
			uui = null;
			super.handleMenuEvent(m);
			setVisible(false);
			dispose();
		}
		else {
			super.handleMenuEvent(m);
		}
	}
	

	
	//------------------------------------------------
	//------------------------------------------------
	// Implementation of methods in UserToUserInfo
	//------------------------------------------------
	//------------------------------------------------

	public static void getBytes(UserToUserInfo uui, 
									String name, MyTextArea traceTextArea) 
	{	
		String outString;

		outString = "Request: " + name + ".getBytes()\n";
		traceTextArea.appendText(outString);
			
		byte[] outBytes = uui.getBytes();
		if ((outBytes != null)) {
			outString = "=>" + name + ".getBytes() returned: "
				+ "(length=" + outBytes.length + ")\n";
			traceTextArea.appendText(outString);
			
			String outHex = "Value = ";
			for (int i=0; i < outBytes.length; i++) {
				// Masking with 0xff turns the signed byte into 0 to 255: byte -1 becomes 255,
				// printed as ff.
				int value = 0xff & outBytes[i];
				
				String tmpHex;
				tmpHex = Integer.toHexString(value);
				// Prefixing "00" and keeping the last two characters pads to two digits: 5 gives
				// "005", then "05".
				tmpHex = "00" + tmpHex;
				tmpHex = tmpHex.substring(tmpHex.length()-2);
				outHex += tmpHex + " ";
			}
			outHex += "\n\n";
			traceTextArea.appendText(outHex);	
			
		}
		else {
			outString = "=>" + name + ".getBytes()"
				+ " returned: null" + "\n\n";
			traceTextArea.appendText(outString);			
		}
		
	}	



	public static void getString(UserToUserInfo uui, 
									String name, MyTextArea traceTextArea) 
	{	
		String outString;
		
		outString = "Request: " + name + ".getString()\n";
		traceTextArea.appendText(outString);
			
		String stringValue = uui.getString();
		// There are three outcomes: the text when isAscii is true and the value is non-null,
		// "null" when isAscii is true but the value is null, and a pointer to getBytes when the
		// data is not ASCII.
		if ((stringValue != null) && (uui.isAscii() == true)) {
			outString = "=>" + name + ".getString() returned: "
				+ stringValue + "\n\n";
			traceTextArea.appendText(outString);			
		}
		else if (uui.isAscii() == true) {		
			outString = "=>" + name + ".getString() returned: "
				+ "null" + "\n\n";
			traceTextArea.appendText(outString);						
		}
		else {
			outString = "=>" + name + ".getString()"
				+ " not invoked. Data is HEX, use .getBytes().\n\n";
			traceTextArea.appendText(outString);				
		}
	}		


	public static void isAscii(UserToUserInfo uui,
									String name, MyTextArea traceTextArea) 
	{	
		String outString;
		
		outString = "Request: " + name + ".isAscii()\n";
		traceTextArea.appendText(outString);
			
		boolean flagValue = uui.isAscii();
		outString = "=>" + name + ".isAscii() returned: "
			+ flagValue + "\n\n";
		traceTextArea.appendText(outString);			
		
	}	
	
}
