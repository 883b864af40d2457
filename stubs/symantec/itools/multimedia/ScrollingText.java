// Stand-in for the Symantec itools AWT widget kit: written from the calls Melbelix makes.
package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

/**
 * Scrolls its messages from right to left, one after the other, while it is displayed.
 */
public class ScrollingText extends Canvas implements Runnable {
	private String[] messages = new String[0];
	private int scrollUnit = 1;
	private int scrollInterval = 100;
	private int current;
	private int offset;
	private Thread scroller;

	public void setScrollUnit(int unit) throws PropertyVetoException {
		scrollUnit = unit;
	}

	public void setMessageList(String[] list) throws PropertyVetoException {
		messages = list == null ? new String[0] : list.clone();
		current = 0;
		offset = getWidth();
		repaint();
	}

	public void setScrollInterval(int interval) throws PropertyVetoException {
		scrollInterval = interval;
	}

	public synchronized void addNotify() {
		super.addNotify();
		scroller = new Thread(this, "ScrollingText");
		scroller.setDaemon(true);
		scroller.start();
	}

	public synchronized void removeNotify() {
		scroller = null;
		super.removeNotify();
	}

	public void run() {
		while (Thread.currentThread() == scroller) {
			try {
				Thread.sleep(Math.max(10, scrollInterval));
			} catch (InterruptedException e) {
				return;
			}
			offset -= scrollUnit;
			repaint();
		}
	}

	public void paint(Graphics g) {
		if (messages.length == 0)
			return;
		String text = messages[current % messages.length];
		int tw = g.getFontMetrics().stringWidth(text);
		if (offset < -tw) {
			current = (current + 1) % messages.length;
			offset = getWidth();
			text = messages[current];
		}
		g.drawString(text, offset, (getHeight() + g.getFontMetrics().getAscent()) / 2 - 1);
	}
}
