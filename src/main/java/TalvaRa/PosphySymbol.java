/*
 * Draws the wizard symbol from the current MileVik_2 settings: a DATA_FLOW arrow over A and B
 * captions, then an A box joined by a vertical bus to a stack of B boxes. Each connector carries a
 * slash and a bus width. All coordinates derive from a 45 by 20 box, a 5 gap and 25-wide
 * connectors.
 */
package TalvaRa;

import Enums.BusDirectionEnum;

import JWizard.Symbol.JWizardSymbol;

import MileVik.MileVik_2;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

class PosphySymbol extends JWizardSymbol
{
	public PosphySymbol()
	{
	}

	/**
	 * Static, so every symbol shares this flag; true rebuilds through updateSymbol, and false
	 * defers to the base display update.
	 */
	public static boolean updateNow = true;

	@Override
	public void updateDisplay()
	{
		if(updateNow)
		{
			updateSymbol();
		}
		else
		{
			super.updateDisplay();
		}
	}

	@Override
	public void updateSymbolOutline()
	{
		super.updateSymbolOutline();
		setCurFont( ARIAL, PLAIN, 10);
		addText(new Point(10,10), " ", MXTY);

		int x = 45;
		int y = 20;
		int gap = 5;
		int connWidth = 25;
		
		Dimension boxDim = new Dimension(x, y);

		int xt = 0;
		int yt = 0;
		
		BusDirectionEnum busDir = (BusDirectionEnum)MileVik_2.busDirection.getValue();
		
		String aText = MileVik_2.aInterfaceType.getValue().toString();
		String[] bTexts = new String[GlobalConstants.MAX_B_PORTS];
		for(int i = 0; i < bTexts.length; ++i)
		{
			// Every one of the MAX_B_PORTS entries is read, not just the bPortCount entries that
			// are drawn.
			bTexts[i] = MileVik_2.bInterfaceTypes[i].getValue().toString();
		}

		int bPortCount = MileVik_2.bPortCount.getValue();
		
		// Draw data flow lines
		int dir = MileVik_2.busDirection.isTx() ? 1 : -1;

		// For TX (dir 1) the shaft runs from x 103 to 37 and the barbs go from 37 to 44 at y 17
		// and 23, so the head points at the A caption at x 22; RX mirrors it toward B at x 117.
		addLine(new Point(x+connWidth+3*(dir)*x/4, y), new Point(x+connWidth+3*(-dir)*x/4, y), THIN_LINE);
		addLine(new Point(x+connWidth+3*(-dir)*x/4, y), new Point(x+connWidth+3*(-dir)*x/4+dir*x/6, y-y/6), THIN_LINE);
		addLine(new Point(x+connWidth+3*(-dir)*x/4, y), new Point(x+connWidth+3*(-dir)*x/4+dir*x/6, y+y/6), THIN_LINE);

		addText(new Point(x+connWidth, 0), "DATA_FLOW", MXTY);

		addText(new Point(x/2, y), "A", MXMY);
		addText(new Point(x+2*connWidth + x/2, y), "B", MXMY);
		
		setCurFont( ARIAL, PLAIN, 9);
		
		addText(new Point(10,10), " ", MXTY);
		
		xt = 0;
		yt = 2*y;
		
		// Centres A on the B stack: for three ports its top is (2*25)/2 = 25, level with the
		// middle B box; for two ports it is 12, between the two boxes.
		Point topLeft = new Point(0, (bPortCount-1)*(gap+y)/2);
		Point midPoint = new Point(x/2, topLeft.y+y/2);
		
		topLeft.translate(xt, yt);
		midPoint.translate(xt, yt);
		
		addRect(topLeft, boxDim);
		addText(midPoint, aText, MXMY);
		
		for(int i = 0; i < bPortCount; ++i)
		{
			topLeft = new Point(x+2*connWidth, i*gap+i*y);
			midPoint = new Point(topLeft.x+x/2, topLeft.y+y/2);

			topLeft.translate(xt, yt);
			midPoint.translate(xt, yt);

			addRect(topLeft, boxDim);
			addText(midPoint, bTexts[i], MXMY);
		}

		for(int i = 0; i < bPortCount; ++i)
		{
			Point left = new Point(x+connWidth, i*gap+i*y+y/2);
			Point right = new Point(left.x+connWidth, left.y);
			
			left.translate(xt, yt);
			right.translate(xt, yt);
			
			addLine(left, right, THIN_LINE);

			// Offsets of 10 and 2 turn the second line into a short slash across the connector,
			// from x 80 to 85.
			left.x += 5*connWidth/12;
			left.y += connWidth/12;
			
			right.x -= 5*connWidth/12;
			right.y -= connWidth/12;
			
			addLine(left, right, THIN_LINE);

			midPoint.x = x+3*connWidth/2;
			midPoint.y = i*gap+i*y+y/2-connWidth/12;
			
			midPoint.translate(xt, yt);
			addText(midPoint, "" + MileVik_2.bBusWidths[i].getBusWidth(), MXBY);
		}

		Point top = new Point(x+connWidth, y/2);
		// Spans from the first B box middle to the last; for three ports y runs 10 to 60 before
		// the 40 shift.
		Point bottom = new Point(top.x, (bPortCount-1)*gap+bPortCount*y-y/2);
		
		top.translate(xt, yt);
		bottom.translate(xt, yt);
		
		addLine(top, bottom, THIN_LINE);

		Point left = new Point(x, (bPortCount-1)*(gap+y)/2 + y/2);
		Point right = new Point(left.x+connWidth, left.y);
		
		left.translate(xt, yt);
		right.translate(xt, yt);
		
		addLine(left, right, THIN_LINE);
		

		left.x += 5*connWidth/12;
		left.y += connWidth/12;
			
		right.x -= 5*connWidth/12;
		right.y -= connWidth/12;
			
		addLine(left, right, THIN_LINE);

		
		
		midPoint.x = x+connWidth/2;
		midPoint.y = (bPortCount-1)*(gap+y)/2 + y/2-connWidth/12;
			
		midPoint.translate(xt, yt);
		addText(midPoint, "" + MileVik_2.aBusWidth.getBusWidth(), MXBY);
		
		// A 2x2 square centred at x 70 marks where the A connector meets the vertical bus.
		midPoint = new Point(x+connWidth-1, (bPortCount-1)*(gap+y)/2 + y/2 - 1);
		midPoint.translate(xt, yt);
		addRect(midPoint, new Dimension(2, 2));
		
		// Margins around the symbol
		Insets symbolInsets = new Insets(10, 10, 10, 10);
		
		setSymbolInsets(symbolInsets);
		
		addSymTitle();
	}
}
