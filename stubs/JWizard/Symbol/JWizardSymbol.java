/*
 * Stand-in for the wizard host's JWizardSymbol (the host can't be had): a panel that draws the
 * lines, boxes and texts that updateSymbolOutline records, moved in by the symbol insets.
 */
package JWizard.Symbol;

import JWizard.Main.JWizardClass;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class JWizardSymbol extends JPanel
{
	public static final String ARIAL = "Arial";
	public static final int PLAIN = Font.PLAIN;
	public static final int THIN_LINE = 1;

	/**
	 * Text anchors: the point is the middle of the text across, and its top, middle or bottom down.
	 */
	public static final int MXTY = 0;
	public static final int MXMY = 1;
	public static final int MXBY = 2;

	/**
	 * A text item of the symbol.
	 */
	public static class Text
	{
		public final Point at;
		public final String text;
		public final int anchor;
		public final Font font;

		Text(Point at, String text, int anchor, Font font)
		{
			this.at = at;
			this.text = text;
			this.anchor = anchor;
			this.font = font;
		}
	}

	/**
	 * Line2D, Rectangle and Text items, in the order they were added.
	 */
	private final List<Object> items = new ArrayList<Object>();
	private Font curFont = new Font(ARIAL, PLAIN, 10);
	private Insets symbolInsets = new Insets(0, 0, 0, 0);

	public List<Object> getItems()
	{
		return items;
	}

	public void updateDisplay()
	{
		repaint();
	}

	public void updateSymbol()
	{
		items.clear();
		updateSymbolOutline();
		revalidate();
		repaint();
	}

	public void updateSymbolOutline()
	{
		setCurFont(ARIAL, PLAIN, 10);
	}

	public void setCurFont(String name, int style, int size)
	{
		curFont = new Font(name, style, size);
	}

	public void addLine(Point from, Point to, int width)
	{
		items.add(new Line2D.Double(from, to));
	}

	public void addRect(Point topLeft, Dimension size)
	{
		items.add(new Rectangle(topLeft, size));
	}

	public void addText(Point at, String text, int anchor)
	{
		items.add(new Text(new Point(at), text, anchor, curFont));
	}

	public void setSymbolInsets(Insets insets)
	{
		symbolInsets = insets;
	}

	/**
	 * Puts the netlist top, the name of this variation, below the drawing.
	 */
	public void addSymTitle()
	{
		Rectangle bounds = drawingBounds();
		addText(new Point(bounds.x + bounds.width / 2, bounds.y + bounds.height + 10),
			JWizardClass.getIPTBSharedObjects().getFlowManager().getNetlistTop(), MXTY);
	}

	/**
	 * The lines and boxes, with room for the texts.
	 */
	private Rectangle drawingBounds()
	{
		Rectangle bounds = new Rectangle();
		for (Object item : items)
		{
			if (item instanceof Text)
			{
				Text t = (Text)item;
				FontMetrics fm = getFontMetrics(t.font);
				bounds.add(textBounds(t, fm));
			}
			else if (item instanceof Line2D)
			{
				bounds.add(((Line2D)item).getBounds());
			}
			else
			{
				bounds.add((Rectangle)item);
			}
		}
		return bounds;
	}

	private Rectangle textBounds(Text t, FontMetrics fm)
	{
		int width = fm.stringWidth(t.text);
		int height = fm.getAscent();
		int top = t.anchor == MXTY ? t.at.y : t.anchor == MXMY ? t.at.y - height / 2 : t.at.y - height;
		return new Rectangle(t.at.x - width / 2, top, width, height);
	}

	@Override
	public Dimension getPreferredSize()
	{
		Rectangle bounds = drawingBounds();
		return new Dimension(bounds.x + bounds.width + symbolInsets.left + symbolInsets.right,
			bounds.y + bounds.height + symbolInsets.top + symbolInsets.bottom);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.translate(symbolInsets.left, symbolInsets.top);
		for (Object item : items)
		{
			if (item instanceof Text)
			{
				Text t = (Text)item;
				g.setFont(t.font);
				Rectangle r = textBounds(t, g.getFontMetrics());
				g.drawString(t.text, r.x, r.y + r.height);
			}
			else if (item instanceof Line2D)
			{
				Line2D line = (Line2D)item;
				g.drawLine((int)line.getX1(), (int)line.getY1(), (int)line.getX2(), (int)line.getY2());
			}
			else
			{
				Rectangle r = (Rectangle)item;
				g.drawRect(r.x, r.y, r.width, r.height);
			}
		}
		g.translate(-symbolInsets.left, -symbolInsets.top);
	}
}
