// Stand-in for the Symantec itools AWT widget kit: written from the calls Melbelix makes.
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

/**
 * A label with a bevelled edge, its text centred.
 */
public class Label3D extends Canvas {
	private String text = "";
	private int bevelStyle;

	public void setText(String text) throws PropertyVetoException {
		this.text = text == null ? "" : text;
		repaint();
	}

	/** 0 lowered, 1 raised, anything else no bevel. */
	public void setBevelStyle(int style) throws PropertyVetoException {
		bevelStyle = style;
		repaint();
	}

	public void paint(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		if (bevelStyle == 0 || bevelStyle == 1) {
			g.setColor(getBackground() == null ? Color.lightGray : getBackground());
			g.draw3DRect(0, 0, w - 1, h - 1, bevelStyle == 1);
		}
		FontMetrics fm = g.getFontMetrics();
		g.setColor(getForeground() == null ? Color.black : getForeground());
		g.drawString(text, (w - fm.stringWidth(text)) / 2, (h - fm.getHeight()) / 2 + fm.getAscent());
	}
}
