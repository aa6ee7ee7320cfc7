package Pages;

import Enums.BusDirectionEnum;
import Enums.InterfaceTypeEnum;

import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.MegaPropertyListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Draws one B FIFO as a box, with port A markers in red and port B markers in blue. It repaints
 * whenever a listened property changes.
 */
public class FifoSymbolPanel
    extends JPanel
    implements MegaPropertyListener
{
    // Frame width and height for this symbol
    private static final int WIDTH = 200;
    /**
     * Upper bounds for the panel size: the setSize and setBounds overrides clamp to these, and
     * they are also the preferred size.
     */
    private static final int HEIGHT = 75;
    // Borders for this symbol
    private static final int XBORDER = 0;
    /**
     * The box top sits 30 px down, and drawBox also leaves 30 px below it. At full height 75, the
     * box is 15 px tall, with label rows above and below.
     */
    private static final int YBORDER = 30;
    // Gap between text and the FIFO frame or lines
    private static final int TEXT_SEPARATION = 3;
    private static final Color A_PORT_COLOR = Color.red;
    private static final Color B_PORT_COLOR = Color.blue;
    private static final Font FONT = new Font("Arial", Font.PLAIN, 10);

    /**
     * Index into every MileVik_2 b array used here, so it must be valid for all of them.
     */
    private int m_intbFifo;
    /**
     * Cached FIFO size. Markers measured from the right end are placed as size minus value.
     */
    private int m_intWidth;
    private String m_strTitle;

    public FifoSymbolPanel(int intBFifoIndex, String strTitle)
    {
        super();
        m_strTitle = strTitle;
        m_intbFifo = intBFifoIndex;
        m_intWidth = MileVik_2.bFifoSizes[m_intbFifo].getValue();

        // Add to attribute listeners
        MileVik_2.bFifoSizes[m_intbFifo].addMegaPropertyListener(this);
        // Each listener added here must also be removed in deInitialise.
        MileVik_2.bInterfaceTypes[m_intbFifo].addMegaPropertyListener(this);
        MileVik_2.bFifoThresholds[m_intbFifo].addMegaPropertyListener(this);
        MileVik_2.bFifoBursts[m_intbFifo].addMegaPropertyListener(this);
        MileVik_2.aInterfaceType.addMegaPropertyListener(this);
        MileVik_2.aFifoThreshold.addMegaPropertyListener(this);
        MileVik_2.aFifoBurst.addMegaPropertyListener(this);

        setBorder(new EtchedBorder(EtchedBorder.RAISED));
        setSize(WIDTH, HEIGHT);
    }

    /**
     * Call before dropping the panel. Otherwise the properties keep a reference to it and keep
     * calling updateMegaProperty.
     */
    public void deInitialise()
    {
        MileVik_2.bFifoSizes[m_intbFifo].removeMegaPropertyListener(this);
        MileVik_2.bInterfaceTypes[m_intbFifo].removeMegaPropertyListener(this);
        MileVik_2.bFifoThresholds[m_intbFifo].removeMegaPropertyListener(this);
        MileVik_2.bFifoBursts[m_intbFifo].removeMegaPropertyListener(this);
        MileVik_2.aInterfaceType.removeMegaPropertyListener(this);
        MileVik_2.aFifoThreshold.removeMegaPropertyListener(this);
        MileVik_2.aFifoBurst.removeMegaPropertyListener(this);
    }

    public void paint(Graphics g)
    {
        // Drawing order: white background, box, A lines, B lines, then the title, so later items
        // draw over earlier ones.
        super.paint(g);
        // Need to consider screen border
        Insets insets = getInsets();
        // Fill the area inside the border with white
        g.setColor(Color.white);
        // Filling only inside the insets keeps the etched border visible.
        g.fillRect(insets.left, insets.top,
                   getWidth() - insets.right - insets.left,
                   getHeight() - insets.bottom - insets.top);

        // Font related
        g.setColor(Color.black);
        g.setFont(FONT);

        // Draw outer FIFO frame
        Rectangle r = drawBox(g);

        // Draw the A port threshold lines
        drawAPortLines(g, r);
        // Draw the bPort threshold lines
        drawBPortLines(g, r);

        // Draw FIFO title
        drawTitle(g);
    }

    private void drawTitle(Graphics g)
    {
        g.setColor(A_PORT_COLOR);
        g.drawString("A", 10, 15);
        g.setColor(B_PORT_COLOR);
        g.drawString(m_strTitle, 20, 15);
    }

    /**
     * Pixels per FIFO word are box width divided by size. With a 158 px box and size 256, a
     * right-side threshold of 64 lands at (256-64)*0.617 = 118.5, which rounds to 119 px. The four
     * branches cover every direction and master/slave combination, so exactly one runs.
     */
    private void drawBPortLines(Graphics g, Rectangle r)
    {
        //////////////////////////////////
        // DRAW B PORT THRESHOLD LINES
        //////////////////////////////////

        // Get the horizontal scale used to draw lines that represent
        // actual FIFO depths for this FIFO symbol
        double xincr = (double) r.width / MileVik_2.bFifoSizes[m_intbFifo].getValue();
        // bPort is not Atlantic master and bus is transmit, so report full and burst
        if (busIsTX() && !bPortIsAtlanticMaster())
        {
            // Highlight threshold from right side of FIFO
            double xpos = (m_intWidth - MileVik_2.bFifoThresholds[m_intbFifo].getValue()) * xincr;
            // A label xalign of 1 starts the text at the line and 0 ends it there. A ypos of 1
            // puts the text below the box and 0 above it. So full and empty labels go below, and
            // burst labels go above.
            drawBPortLine(g, r, (int) Math.round(xpos));
            drawBPortLineLabel("full", g, r, (int) Math.round(xpos), 1, 1);
            // Highlight burst from right side of FIFO
            xpos = (m_intWidth - MileVik_2.bFifoBursts[m_intbFifo].getValue()) * xincr;
            drawBPortLine(g, r, (int) Math.round(xpos));
            drawBPortLineLabel("burst", g, r, (int) Math.round(xpos), 1, 0);
        }
        // bPort is Atlantic slave and bus is receive, so report empty threshold
        else if (!busIsTX() && bPortIsAtlanticSlave())
        {
            // Highlight threshold from left side of FIFO
            double xpos = MileVik_2.bFifoThresholds[m_intbFifo].getValue() * xincr;
            drawBPortLine(g, r, (int) Math.round(xpos));
            drawBPortLineLabel("empty", g, r, (int) Math.round(xpos), 0, 1);
            // Highlight burst from left side of FIFO
            xpos = MileVik_2.bFifoBursts[m_intbFifo].getValue() * xincr;
            drawBPortLine(g, r, (int) Math.round(xpos));
            drawBPortLineLabel("burst", g, r, (int) Math.round(xpos), 0, 0);
        }
        // bPort is not Atlantic slave and bus is receive, so report empty threshold
        else if (!busIsTX() && !bPortIsAtlanticSlave())
        {
            double xpos = MileVik_2.bFifoThresholds[m_intbFifo].getValue() * xincr;
            drawBPortLine(g, r, (int) Math.round(xpos));
            drawBPortLineLabel("empty", g, r, (int) Math.round(xpos), 0, 1);
        }
        // bPort is Atlantic Master and Bus is transmit and must report full
        else if (busIsTX() && bPortIsAtlanticMaster())
        {
            // Highlight threshold from right side of FIFO
            double xpos = (m_intWidth - MileVik_2.bFifoThresholds[m_intbFifo].getValue()) * xincr;
            drawBPortLine(g, r, (int) Math.round(xpos));
            drawBPortLineLabel("full", g, r, (int) Math.round(xpos), 1, 1);
        }
    }

    private boolean bPortIsAtlanticMaster()
    {
        return MileVik_2.bInterfaceTypes[m_intbFifo].getValue() == InterfaceTypeEnum.ATL_MST;
    }

    private boolean busIsTX()
    {
        return MileVik_2.busDirection.getValue() == BusDirectionEnum.TX;
    }

    private boolean bPortIsAtlanticSlave()
    {
        return MileVik_2.bInterfaceTypes[m_intbFifo].getValue() == InterfaceTypeEnum.ATL_SLV;
    }

    /**
     * Port A uses the B FIFO size as its scale. Transmit marks empty from the left end. Receive
     * marks full and burst from the right end.
     */
    private void drawAPortLines(Graphics g, Rectangle r)
    {
        ///////////////////////////////
        // DRAW A PORT THRESHOLD LINES
        ///////////////////////////////

        // Get the horizontal scale used to draw lines that represent
        // actual FIFO depths for this FIFO symbol
        double xincr = (double) r.width / MileVik_2.bFifoSizes[m_intbFifo].getValue();
        // APort is transmit
        if (busIsTX())
        {
            // Highlight threshold from left side of FIFO
            double xpos = MileVik_2.aFifoThreshold.getValue() * xincr;
            drawAPortLine(g, r, (int) Math.round(xpos));
            drawAPortLineLabel("empty", g, r, (int) Math.round(xpos), 0, 1);
        }
        // APort is receive so show full/almostFull and burst
        else
        {
            // Highlight threshold
            double xpos = (m_intWidth - MileVik_2.aFifoThreshold.getValue()) * xincr;
            drawAPortLine(g, r, (int) Math.round(xpos));
            drawAPortLineLabel("full", g, r, (int) Math.round(xpos), 1, 1);
            // Highlight burst
            xpos = (m_intWidth - MileVik_2.aFifoBurst.getValue()) * xincr;
            drawAPortLine(g, r, (int) Math.round(xpos));
            drawAPortLineLabel("burst", g, r, (int) Math.round(xpos), 1, 0);
        }
    }

    private void drawAPortLine(Graphics g, Rectangle r, int xpos)
    {
        drawPortLine(g, r, xpos, A_PORT_COLOR);
    }

    private void drawBPortLine(Graphics g, Rectangle r, int xpos)
    {
        drawPortLine(g, r, xpos, B_PORT_COLOR);
    }

    private void drawPortLine(Graphics g, Rectangle r, int xpos, Color c)
    {
        g.setColor(c);
        // A vertical line spans the box height. An xpos beyond the box width draws outside the
        // frame.
        g.drawLine(r.x + xpos, r.y, r.x + xpos, r.y + r.height);
    }

    private void drawAPortLineLabel(String strLabel, Graphics g, Rectangle r, int xpos, float xalign, float ypos)
    {
        drawPortLineLabel(strLabel, g, r, xpos, xalign, ypos, A_PORT_COLOR);
    }

    private void drawBPortLineLabel(String strLabel, Graphics g, Rectangle r, int xpos, float xalign, float ypos)
    {
        drawPortLineLabel(strLabel, g, r, xpos, xalign, ypos, B_PORT_COLOR);
    }

    private void drawPortLineLabel(String strLabel, Graphics g, Rectangle r, int xpos, float xalign, float ypos, Color c)
    {
        FontMetrics fm = g.getFontMetrics(FONT);
        Rectangle2D rect = fm.getStringBounds(strLabel, g);
        int x, y;
        // The comparisons use exact 0 and 1. Any other xalign starts the text at the line, and any
        // other ypos goes above the box.
        if (xalign == 0)
        {
            x = r.x + xpos - (int) Math.round(rect.getWidth());
        }
        else
        {
            x = r.x + xpos;
        }
        if (ypos == 1)
        {
            // The baseline is one text height below the box bottom, so the text clears the frame.
            y = r.y + r.height + (int) Math.round(rect.getHeight());
        }
        else
        {
            // The baseline is 3 px above the box top.
            y = r.y - TEXT_SEPARATION;
        }
        g.drawString(strLabel, x, y);
    }

    private Rectangle drawBox(Graphics g)
    {
        /////////////////////////////
        // DRAW MAIN FIFO BOX
        /////////////////////////////

        // FIFO frame is size of drawing panel
        Rectangle r = new Rectangle(0, 0, getWidth(), getHeight());

        FontMetrics fm = g.getFontMetrics(FONT);
        int vertcenter = getVertCenteredTextBaselinePos(fm);

        // Measure the size and "0" labels for the FIFO ends
        String strSize = "" + MileVik_2.bFifoSizes[m_intbFifo].getValue();
        int sizewidth = (int) Math.round(fm.getStringBounds(strSize, g).getWidth());
        int zerowidth = (int) Math.round(fm.getStringBounds("0", g).getWidth());

        // Shrink the box to leave room for the labels and borders
        int labelwidth = sizewidth + TEXT_SEPARATION * 2;
        // The same label width is reserved on both sides. For example, if "256" measures 15 px,
        // the reserve is 21, so the box runs from x=21 with width 200-42=158.
        r.x = XBORDER + labelwidth;
        r.y = YBORDER;
        r.width = getWidth() - XBORDER - labelwidth * 2;
        // 60 is YBORDER above plus an equal margin below.
        r.height = getHeight() - 60;
        // Draw left 0 string
        g.drawString("0", r.x - TEXT_SEPARATION - zerowidth, vertcenter);
        // Draw right size string
        g.drawString(strSize, r.x + r.width + TEXT_SEPARATION, vertcenter);
        // Draw frame for FIFO
        g.drawRect(r.x, r.y, r.width, r.height);
        // Callers place every marker relative to this inner rectangle.
        return r;
    }

    public void updateMegaProperty(MegaPropertyEvent e)
    {
        // Refreshes the cached size on any listened change. Painting happens only while the panel
        // is showing.
        m_intWidth = MileVik_2.bFifoSizes[m_intbFifo].getValue();
        if (this.isShowing())
        {
            invalidate();
            repaint();
        }
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(FifoSymbolPanel.WIDTH, FifoSymbolPanel.HEIGHT);
    }

    public void setSize(int width, int height)
    {
        // Each dimension is capped independently. For example, setSize(300, 50) gives 200x50. All
        // four overrides apply the same cap, because layout managers may call either form.
        super.setSize((width < FifoSymbolPanel.WIDTH ? width : FifoSymbolPanel.WIDTH),
                      (height < FifoSymbolPanel.HEIGHT ? height : FifoSymbolPanel.HEIGHT));
    }

    public void setSize(Dimension d)
    {
        super.setSize(new Dimension((d.width < FifoSymbolPanel.WIDTH ?
                                     d.width : FifoSymbolPanel.WIDTH),
                                    (d.height < FifoSymbolPanel.HEIGHT ?
                                     d.height : FifoSymbolPanel.HEIGHT)));
    }

    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y,
                        (width < FifoSymbolPanel.WIDTH ?
                         width : FifoSymbolPanel.WIDTH),
                        (height < FifoSymbolPanel.HEIGHT ?
                         height : FifoSymbolPanel.HEIGHT));
    }

    public void setBounds(Rectangle r)
    {
        super.setBounds(new Rectangle(r.x, r.y,
                                      (r.width < FifoSymbolPanel.WIDTH ?
                                       r.width : FifoSymbolPanel.WIDTH),
                                      (r.height < FifoSymbolPanel.HEIGHT ?
                                       r.height : FifoSymbolPanel.HEIGHT)));
    }

    // Return an int for the Y coordinate that specifies
    // the baseline for drawn text for the panel that will position
    // the text vertically centered in this panel
    private int getVertCenteredTextBaselinePos(FontMetrics fm)
    {
        // Half the height plus half the ascent roughly centres the glyphs. For example, height 75
        // and ascent 10 give 37.5+5=42.5, which rounds to 43.
        double d = getHeight() / 2.0 + fm.getAscent() / 2.0;
        return (int) Math.round(d);
    }
}
