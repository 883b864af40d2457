// Stand-in for the mlsoft mct AWT widget kit: written from the calls Melbelix makes.
package mlsoft.mct;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

/**
 * One tab per added component, titled by the name given to add(String, Component). The tabs are
 * drawn along the top; clicking one shows its component.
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

	private int stripHeight() {
		return metrics().getHeight() + 6;
	}

	private int tabWidth(FontMetrics fm, int tab) {
		return fm.stringWidth(titles.get(tab)) + 12;
	}

	private int tabAt(int x, int y) {
		if (y >= stripHeight())
			return -1;
		FontMetrics fm = metrics();
		int left = 2;
		for (int i = 0; i < titles.size(); i++) {
			int w = tabWidth(fm, i);
			if (x >= left && x < left + w)
				return i;
			left += w;
		}
		return -1;
	}

	public void doLayout() {
		int top = stripHeight();
		for (Component c : getComponents())
			c.setBounds(3, top + 2, Math.max(0, getWidth() - 6), Math.max(0, getHeight() - top - 5));
	}

	public void paint(Graphics g) {
		FontMetrics fm = metrics();
		int top = stripHeight();
		Color bg = getBackground() == null ? Color.lightGray : getBackground();
		g.setColor(bg);
		g.draw3DRect(0, top - 1, getWidth() - 1, getHeight() - top, true);
		g.setFont(fm.getFont());
		int left = 2;
		for (int i = 0; i < titles.size(); i++) {
			int w = tabWidth(fm, i);
			int y = i == selected ? 0 : 3;
			g.setColor(bg);
			g.fillRect(left, y, w, top - y + (i == selected ? 1 : -1));
			g.setColor(Color.white);
			g.drawLine(left, y, left + w - 2, y);
			g.drawLine(left, y, left, top - 1);
			g.setColor(Color.darkGray);
			g.drawLine(left + w - 1, y + 1, left + w - 1, top - 1);
			g.setColor(getForeground() == null ? Color.black : getForeground());
			g.drawString(titles.get(i), left + 6, y + 3 + fm.getAscent());
			left += w;
		}
	}
}
