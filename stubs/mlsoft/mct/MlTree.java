// Stand-in for the mlsoft mct AWT widget kit: written from the calls Melbelix makes.
package mlsoft.mct;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

/**
 * The object tree as indented rows, one per node, with one selected row. A single click selects a
 * row; a double click selects it and sends an ActionEvent whose command is the row's text. The row
 * methods may be called from any thread.
 */
public class MlTree extends Panel {
	private static class Row {
		final int level;
		final boolean expands;
		final String text;

		Row(int level, boolean expands, String text) {
			this.level = level;
			this.expands = expands;
			this.text = text;
		}
	}

	private final ArrayList<Row> rows = new ArrayList<>();
	private int selected = -1;
	private ActionListener listeners;
	private final Scrollbar scrollbar = new Scrollbar(Scrollbar.VERTICAL);
	private final Canvas canvas = new Canvas() {
		public void update(Graphics g) {
			paint(g);
		}

		public void paint(Graphics g) {
			paintRows(g);
		}
	};

	public MlTree() {
		super(new BorderLayout());
		canvas.setBackground(Color.white);
		add("Center", canvas);
		add("East", scrollbar);
		scrollbar.addAdjustmentListener((AdjustmentEvent e) -> canvas.repaint());
		canvas.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				clicked(e.getY(), e.getClickCount());
			}
		});
		canvas.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				syncScrollbar();
			}
		});
	}

	/**
	 * Melbelix resizes the tree's parent from its paint without validating it, so the parent is
	 * laid out again here whenever it is resized.
	 */
	private final ComponentAdapter parentResized = new ComponentAdapter() {
		public void componentResized(ComponentEvent e) {
			e.getComponent().validate();
		}
	};

	public void addNotify() {
		super.addNotify();
		getParent().addComponentListener(parentResized);
	}

	public void removeNotify() {
		getParent().removeComponentListener(parentResized);
		super.removeNotify();
	}

	/** The tree does not use the resources. */
	public void setValues(MlResources r) {
	}

	/** Inserts at row; -1 or row >= getRowCount() appends. */
	public void addRow(int row, int level, boolean expands, String text) {
		synchronized (rows) {
			if (row < 0 || row >= rows.size())
				row = rows.size();
			rows.add(row, new Row(level, expands, text));
			if (selected >= row)
				selected++;
		}
		changed();
	}

	public void deleteRow(int row) {
		synchronized (rows) {
			if (row < 0 || row >= rows.size())
				return;
			rows.remove(row);
			if (selected == row)
				selected = -1;
			else if (selected > row)
				selected--;
		}
		changed();
	}

	public void deleteAllRows() {
		synchronized (rows) {
			rows.clear();
			selected = -1;
		}
		changed();
	}

	public int getRowCount() {
		synchronized (rows) {
			return rows.size();
		}
	}

	/** null when row is out of range. */
	public String getRowText(int row) {
		synchronized (rows) {
			return row < 0 || row >= rows.size() ? null : rows.get(row).text;
		}
	}

	public int getSelectedRow() {
		synchronized (rows) {
			return selected;
		}
	}

	/** A row out of range clears the selection. */
	public void selectRow(int row) {
		synchronized (rows) {
			selected = row < 0 || row >= rows.size() ? -1 : row;
		}
		canvas.repaint();
	}

	public synchronized void addActionListener(ActionListener l) {
		listeners = AWTEventMulticaster.add(listeners, l);
	}

	public synchronized void removeActionListener(ActionListener l) {
		listeners = AWTEventMulticaster.remove(listeners, l);
	}

	private void changed() {
		canvas.repaint();
		EventQueue.invokeLater(this::syncScrollbar);
	}

	private FontMetrics metrics() {
		Font f = getFont();
		if (f == null)
			f = new Font("Dialog", Font.PLAIN, 11);
		return getFontMetrics(f);
	}

	private int rowHeight() {
		return metrics().getHeight() + 2;
	}

	private void syncScrollbar() {
		int visible = Math.max(1, canvas.getHeight() / rowHeight());
		int count = getRowCount();
		int top = Math.max(0, Math.min(scrollbar.getValue(), count - visible));
		scrollbar.setValues(top, visible, 0, Math.max(visible, count));
		scrollbar.setBlockIncrement(visible);
		canvas.repaint();
	}

	private void clicked(int y, int clicks) {
		String text;
		synchronized (rows) {
			int row = scrollbar.getValue() + y / rowHeight();
			if (row < 0 || row >= rows.size())
				return;
			selected = row;
			text = rows.get(row).text;
		}
		canvas.repaint();
		ActionListener l;
		synchronized (this) {
			l = listeners;
		}
		if (clicks == 2 && l != null)
			l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, text));
	}

	private void paintRows(Graphics g) {
		FontMetrics fm = metrics();
		int rh = rowHeight();
		int w = canvas.getWidth();
		g.setColor(canvas.getBackground());
		g.fillRect(0, 0, w, canvas.getHeight());
		g.setFont(fm.getFont());
		Row[] copy;
		int sel;
		synchronized (rows) {
			copy = rows.toArray(new Row[0]);
			sel = selected;
		}
		int first = scrollbar.getValue();
		for (int i = first, y = 0; i < copy.length && y < canvas.getHeight(); i++, y += rh) {
			Row r = copy[i];
			int x = 4 + Math.max(0, r.level - 1) * 16;
			int mid = y + rh / 2;
			g.setColor(Color.gray);
			if (r.expands) {
				g.drawRect(x, mid - 4, 8, 8);
				g.setColor(Color.black);
				g.drawLine(x + 2, mid, x + 6, mid);
			} else {
				g.drawLine(x + 2, mid, x + 8, mid);
			}
			int tx = x + 12;
			if (i == sel) {
				g.setColor(new Color(0, 0, 128));
				g.fillRect(tx - 2, y, fm.stringWidth(r.text) + 4, rh);
				g.setColor(Color.white);
			} else {
				g.setColor(Color.black);
			}
			g.drawString(r.text, tx, y + 1 + fm.getAscent());
		}
	}
}
