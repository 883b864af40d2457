package melbelix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;

/**
 * Frame of one object of the tree: an object menu with destroy, a Methods menu that the subclass
 * fills in createMenus, and a trace area of its own.
 */
public class ObjectFrame extends Frame
{
	private static final long serialVersionUID = 1L;

	MyTextArea traceObject;
	Menu methodsMenu;
	MenuItem m_destroy;
	CellInfo cellInfo;

	public ObjectFrame(String title, String name, Object obj, CellInfo cellInfo)
	{
		super(title);
		addWindowListener(new HandleWinClose(this));
		this.cellInfo = cellInfo;
		setLayout(new BorderLayout());
		setBackground(Color.lightGray);
		setSize(560, 400);

		MenuBar menuBar = new MenuBar();
		Menu objectMenu = new Menu(name);
		objectMenu.add(m_destroy = new MenuItem("destroy"));
		methodsMenu = new Menu("Methods");
		menuBar.add(objectMenu);
		menuBar.add(methodsMenu);
		setMenuBar(menuBar);

		traceObject = new MyTextArea(false);
		traceObject.setEditable(false);
		traceObject.setBackground(Color.white);
		traceObject.setFont(new Font("Helvetica", Font.PLAIN, 11));
		add("Center", traceObject);

		// This runs inside the superclass constructor, before subclass field initializers. An
		// override must not rely on its own initialized fields.
		createMenus(methodsMenu, obj);
		// The node is linked only once the frame is fully built.
		if (cellInfo != null)
			cellInfo.frame = this;
	}

	/** Subclasses add their menus of object methods here. */
	public void createMenus(Menu menu, Object obj)
	{
	}

	public boolean handleEvent(Event event)
	{
		if (event.id == Event.WINDOW_DESTROY) {
			// The link is cleared only if it still points here, so closing an older frame for the
			// same node does not unlink a newer one.
			if (cellInfo != null && cellInfo.frame == this)
				cellInfo.frame = null;
			setVisible(false);
			dispose();
			return true;
		}
		return super.handleEvent(event);
	}

	/** The base part of destroy: the node no longer has a frame. */
	public void handleMenuEvent(MenuItem item)
	{
		// The link is cleared here; the subclass performs the destroy itself.
		if (item == m_destroy && cellInfo != null)
			cellInfo.frame = null;
	}
}
