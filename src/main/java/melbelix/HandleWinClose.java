package melbelix;

import java.awt.Event;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes its window when the user closes it. Once a window has a WindowListener (Java's input
 * method support adds one when a text component gets the focus), its handleEvent no longer gets
 * WINDOW_DESTROY, so it is posted here; a window that does not take it is hidden and disposed.
 */
public class HandleWinClose extends WindowAdapter
{
	private Window window;

	public HandleWinClose(Window window)
	{
		this.window = window;
	}

	public void windowClosing(WindowEvent e)
	{
		// postEvent reports whether the window's own handleEvent took the event. When it did not,
		// the window is hidden and disposed here.
		if (!window.postEvent(new Event(window, Event.WINDOW_DESTROY, null))) {
			window.setVisible(false);
			window.dispose();
		}
	}
}
