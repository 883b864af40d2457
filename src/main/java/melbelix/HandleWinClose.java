package melbelix;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hides and disposes its window when the user closes it.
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
		window.setVisible(false);
		window.dispose();
	}
}
