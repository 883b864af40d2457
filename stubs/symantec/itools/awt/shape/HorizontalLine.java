// Stand-in for the Symantec itools AWT widget kit: written from the calls Melbelix makes.
package symantec.itools.awt.shape;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * An etched horizontal line across the middle of the component.
 */
public class HorizontalLine extends Canvas {
	public void paint(Graphics g) {
		int y = getHeight() / 2;
		g.setColor(Color.gray);
		g.drawLine(0, y, getWidth() - 1, y);
		g.setColor(Color.white);
		g.drawLine(0, y + 1, getWidth() - 1, y + 1);
	}
}
