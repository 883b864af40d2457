// Stand-in for the Symantec itools AWT widget kit: written from the calls Melbelix makes.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyVetoException;

/**
 * A panel with a bevelled border and its label at the top. Children go into an inner panel placed
 * inside the insets, so their bounds are relative to the inside of the border.
 */
public class BorderPanel extends Panel {
	private final Panel inner;
	private String label = "";
	private int alignStyle;
	private int bevelStyle;

	public BorderPanel() {
		super(null);
		inner = new Panel(null);
		add(inner);
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				doLayout();
			}
		});
	}

	public void setLabel(String label) throws PropertyVetoException {
		this.label = label == null ? "" : label;
		repaint();
	}

	/** 0 left, 1 centre, 2 right. */
	public void setAlignStyle(int style) throws PropertyVetoException {
		alignStyle = style;
		repaint();
	}

	/** 0 lowered, 1 raised, anything else a plain line. */
	public void setBevelStyle(int style) throws PropertyVetoException {
		bevelStyle = style;
		repaint();
	}

	public void setLayout(LayoutManager mgr) {
		if (inner == null)
			super.setLayout(mgr);
		else
			inner.setLayout(mgr);
	}

	protected void addImpl(Component comp, Object constraints, int index) {
		if (inner == null || comp == inner)
			super.addImpl(comp, constraints, index);
		else
			inner.add(comp, constraints, index);
	}

	public Insets getInsets() {
		return new Insets(24, 12, 12, 12);
	}

	public void doLayout() {
		Insets in = getInsets();
		inner.setBounds(in.left, in.top, Math.max(0, getWidth() - in.left - in.right),
				Math.max(0, getHeight() - in.top - in.bottom));
	}

	public void paint(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		FontMetrics fm = g.getFontMetrics();
		int top = fm.getAscent() / 2 + 4;
		Color bg = getBackground() == null ? Color.lightGray : getBackground();
		Color dark = bg.darker();
		Color light = bg.brighter();
		if (bevelStyle == 0 || bevelStyle == 1) {
			Color first = bevelStyle == 0 ? dark : light;
			Color second = bevelStyle == 0 ? light : dark;
			g.setColor(first);
			g.drawRect(4, top, w - 10, h - top - 6);
			g.setColor(second);
			g.drawRect(5, top + 1, w - 10, h - top - 6);
		} else {
			g.setColor(Color.black);
			g.drawRect(4, top, w - 9, h - top - 5);
		}
		if (label.length() > 0) {
			int tw = fm.stringWidth(label);
			int x = 12;
			if (alignStyle == 1)
				x = (w - tw) / 2;
			else if (alignStyle == 2)
				x = w - tw - 12;
			g.setColor(bg);
			g.fillRect(x - 3, 0, tw + 6, top + 3);
			g.setColor(getForeground() == null ? Color.black : getForeground());
			g.drawString(label, x, fm.getAscent() + 2);
		}
	}
}
