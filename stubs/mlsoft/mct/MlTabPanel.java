// Stand-in for the mlsoft mct AWT widget kit: written from the calls Melbelix makes.
package mlsoft.mct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

/**
 * One tab per added component, titled by the name given to add(String, Component). The tabs are
 * drawn along the top, in as many rows as the width needs; clicking one shows its component.
 */
public class MlTabPanel extends Panel {
	private final ArrayList<String> titles = new ArrayList<>();
	private int selected = -1;
	private Font tabFont;

	public MlTabPanel() {
		super(null);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				int tab = tabAt(e.getX(), e.getY());
				if (tab >= 0)
					select(tab);
			}
		});
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				doLayout();
			}
		});
	}

	/** "tabFont" sets the font of the tabs; other keys (such as "tabPlacement") are ignored. */
	public void setValue(String name, Object value) {
		if ("tabFont".equals(name) && value instanceof Font) {
			tabFont = (Font) value;
			doLayout();
			repaint();
		}
	}

	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, null, index);
		String title = constraints instanceof String ? (String) constraints : "";
		titles.add(index < 0 ? titles.size() : index, title);
		if (selected < 0)
			selected = 0;
		showSelected();
	}

	private void select(int tab) {
		selected = tab;
		showSelected();
		doLayout();
		repaint();
	}

	private void showSelected() {
		Component[] comps = getComponents();
		for (int i = 0; i < comps.length; i++)
			comps[i].setVisible(i == selected);
	}

	private FontMetrics metrics() {
		Font f = tabFont != null ? tabFont : getFont();
		if (f == null)
			f = new Font("Dialog", Font.PLAIN, 11);
		return getFontMetrics(f);
	}

	/** The tabs' bounds: a row holds the tabs that fit the panel's width, then a new row starts. */
	private Rectangle[] tabBounds() {
		FontMetrics fm = metrics();
		int height = fm.getHeight() + 6;
		Rectangle[] tabs = new Rectangle[titles.size()];
		int left = 2;
		int top = 0;
		for (int i = 0; i < tabs.length; i++) {
			int w = fm.stringWidth(titles.get(i)) + 12;
			if (left > 2 && left + w > getWidth() - 2) {
				left = 2;
				top += height;
			}
			tabs[i] = new Rectangle(left, top, w, height);
			left += w;
		}
		return tabs;
	}

	private static int stripHeight(Rectangle[] tabs) {
		return tabs.length == 0 ? 0 : tabs[tabs.length - 1].y + tabs[tabs.length - 1].height;
	}

	private int tabAt(int x, int y) {
		Rectangle[] tabs = tabBounds();
		for (int i = 0; i < tabs.length; i++)
			if (tabs[i].contains(x, y))
				return i;
		return -1;
	}

	public void doLayout() {
		int top = stripHeight(tabBounds());
		for (Component c : getComponents())
			c.setBounds(3, top + 2, Math.max(0, getWidth() - 6), Math.max(0, getHeight() - top - 5));
	}

	public void paint(Graphics g) {
		FontMetrics fm = metrics();
		Rectangle[] tabs = tabBounds();
		int top = stripHeight(tabs);
		Color bg = getBackground() == null ? Color.lightGray : getBackground();
		g.setColor(bg);
		g.draw3DRect(0, top - 1, getWidth() - 1, getHeight() - top, true);
		g.setFont(fm.getFont());
		for (int i = 0; i < tabs.length; i++) {
			Rectangle r = tabs[i];
			int y = i == selected ? r.y : r.y + 3;
			int bottom = r.y + r.height - 1;
			g.setColor(bg);
			g.fillRect(r.x, y, r.width, bottom - y + (i == selected ? 2 : 0));
			g.setColor(Color.white);
			g.drawLine(r.x, y, r.x + r.width - 2, y);
			g.drawLine(r.x, y, r.x, bottom);
			g.setColor(Color.darkGray);
			g.drawLine(r.x + r.width - 1, y + 1, r.x + r.width - 1, bottom);
			g.setColor(getForeground() == null ? Color.black : getForeground());
			g.drawString(titles.get(i), r.x + 6, y + 3 + fm.getAscent());
		}
	}
}
