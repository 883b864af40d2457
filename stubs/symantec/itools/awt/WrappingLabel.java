// Stand-in for the Symantec itools AWT widget kit: written from the calls Melbelix makes.
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

/**
 * A label whose text wraps at word boundaries to the component's width.
 */
public class WrappingLabel extends Canvas {
	private String text = "";

	public void setText(String text) throws PropertyVetoException {
		this.text = text == null ? "" : text;
		repaint();
	}

	public void paint(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		int y = fm.getAscent();
		String line = "";
		for (String word : text.split(" ")) {
			String next = line.isEmpty() ? word : line + " " + word;
			if (!line.isEmpty() && fm.stringWidth(next) > getWidth()) {
				g.drawString(line, 0, y);
				y += fm.getHeight();
				line = word;
			} else {
				line = next;
			}
		}
		g.drawString(line, 0, y);
	}
}
