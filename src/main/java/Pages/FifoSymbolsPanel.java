package Pages;

import Enums.InterfaceTypeEnum;

import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.MegaPropertyListener;

import TalvaRa.GlobalConstants;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Able to be populated with FifoSymbolPanels
 */
public class FifoSymbolsPanel extends JPanel implements MegaPropertyListener
{
	private Vector m_vecPanels = new Vector();
	/**
	 * Each row is one panel and holds up to eight 0-based port indices. A -1 marks an empty slot,
	 * and a -1 in column 0 means the whole row is unused.
	 */
	private int[][] m_arrPanelTypes = new int[GlobalConstants.MAX_B_PORTS][GlobalConstants.MAX_B_PORTS];
	
	/**
	 * Creates a new FifoSymbolsPanel
	 */
	public FifoSymbolsPanel()
	{
		// Listeners are registered before the first build. updateMegaProperty never reads its
		// event, so passing null for that first build is fine.
		registerListeners();
		updateMegaProperty(null);
		this.setBorder(BorderFactory.createTitledBorder("FIFO Diagrams"));
	}
	
	/**
	 * Sets up listeners to listen for changes in Mega Property values
	 */
	private void registerListeners()
	{
		// All eight ports are watched whatever bPortCount is, so a port that becomes counted later
		// already triggers rebuilds.
		for(int i = 0; i < GlobalConstants.MAX_B_PORTS; i++)
		{
			MileVik_2.bFifoSizes[i].addMegaPropertyListener(this);
			MileVik_2.bFifoBursts[i].addMegaPropertyListener(this);
			MileVik_2.bFifoThresholds[i].addMegaPropertyListener(this);
			MileVik_2.bInterfaceTypes[i].addMegaPropertyListener(this);
			MileVik_2.bNoFifos[i].addMegaPropertyListener(this);
		}
		
		// Bus direction changes which fields must match in bPortMatches, and port count changes
		// how many ports are grouped, so either one forces a rebuild.
		MileVik_2.busDirection.addMegaPropertyListener(this);
		MileVik_2.bPortCount.addMegaPropertyListener(this);
	}
	
	/* (non-Javadoc)
	 * @see MileVik.MegaPropertyListener#updateMegaProperty(MileVik.MegaPropertyEvent)
	 */
	public void updateMegaProperty(MegaPropertyEvent e)
	{
		// Remove every current FifoSymbolPanel
		removeComponents();
		
		// Populate the array containing the port numbers of each panel which
		// is needed
		populatePanelTypes();
		
		// Determine the panel layout based on the number of panels required
		if(m_arrPanelTypes[6][0] != -1)
			this.setLayout(new GridLayout(3, 3));
		else if(m_arrPanelTypes[3][0] != -1)
			this.setLayout(new GridLayout(2, 3));
		else
			this.setLayout(new GridLayout(1, 3));
		
		// Add each FifoSymbolPanel
		for(int i = 0; i < m_arrPanelTypes.length; i++)
		{
			// Rows are filled from index 0 with no gaps, so the checks on rows 6 and 3 above count
			// panels. Seven or more panels give a 3x3 grid, four to six give 2x3, and fewer give
			// 1x3.
			if(m_arrPanelTypes[i][0] != -1)
				this.add(new FifoSymbolPanel(m_arrPanelTypes[i][0], getTitleString(m_arrPanelTypes[i])));				
		}
		
		// Children were removed and added while the panel may already be showing, so the layout is
		// redone and repainted.
		this.validate();
		this.invalidate();
		this.repaint();
		
		// The ancestor is null while the constructor runs, because the panel is not yet in a
		// window. Once it is added, the cast requires that window to be a JFrame.
		if(this.getTopLevelAncestor() != null)
			((JFrame)this.getTopLevelAncestor()).pack();
	}
	
	/**
	 * Builds a title such as "B1, B3" from the port numbers of a panel
	 */
	private String getTitleString(int[] array)
	{
		// array[0] must hold a port. Ports are shown 1-based and the list stops at the first -1,
		// so {0, 2, -1, ...} gives "B1, B3".
		int i = 0;
		StringBuffer buf = new StringBuffer();
		buf.append('B');
		buf.append(array[i++] +1);
		while (i < GlobalConstants.MAX_B_PORTS && array[i] != -1)
		{
			buf.append(", ");
			buf.append('B');
			buf.append(array[i++] +1);			
		}
		return buf.toString();
	}
	
	/**
	 * Remove all the current FifoSymbolPanels
	 */
	private void removeComponents()
	{
		// Only FifoSymbolPanel children are removed; any other child stays across rebuilds.
		Component[] comps = this.getComponents();
		
		for(int i = 0; i < comps.length; i++)
		{
			if(comps[i] instanceof FifoSymbolPanel)
			{
				((FifoSymbolPanel) comps[i]).deInitialise();
				this.remove(comps[i]);				
			}
		}
	}
	
	/**
	 * Populates an array which contains the port numbers of each panel which
	 * needs to be drawn.  Logic details the criteria needed for a port to
	 * appear on the same panel
	 */
	private void populatePanelTypes()
	{
		// Initialise the contents of the array
		for(int i = 0; i < m_arrPanelTypes.length; i++)
		{
			// Every slot is reset to -1 so that no grouping from an earlier rebuild survives.
			for(int j = 0; j < m_arrPanelTypes[i].length; j++)
				m_arrPanelTypes[i][j] = -1;
		}
		
		// ******** PORT LOOP
		for(int i = 0; i < MileVik_2.bPortCount.getValue(); i++)
		{
			// If this fifo is not present then ignore
			if (!MileVik_2.bNoFifos[i].getValue())
			{
				// A port joins the first row whose lead port matches it, or else the first empty
				// row. Because rows have no gaps, every occupied row is checked before an empty
				// one is reached. Only the lead port of each row is compared.
				for (int j = 0; j < GlobalConstants.MAX_B_PORTS; j++)
				{
					// If there isn't another port occupying this
			        // if block then add it to this one
					if(m_arrPanelTypes[j][0] == -1)
					{
						// The empty check comes first, so bPortMatches is never given -1 as a
						// port.
						insertPort(i, j);
						break;
					}
					// If these ports match each other then add them
					// together
					else if(bPortMatches(i,  m_arrPanelTypes[j][0]))
					{
						insertPort(i, j);
						break;
					}
				}
			}
		}
	}

	/**
	 * Determines whether two ports should appear on the same panel
	 * @param intPort The current port
	 * @param intRefPort The port to check against
	 * @return True if they match, otherwise false
	 */
	private boolean bPortMatches(int intPort, int intRefPort)
	{
		// Some variable definitions for easier manipulation
		InterfaceTypeEnum portType, refPortType;
		boolean booTX;
		int portThresh, refPortThresh, portBurst, refPortBurst, portSize, refPortSize;

		// Sizes must always be equal. Under TX, PL2/PL3 link or phy and ATL_SLV ports also need
		// equal threshold and burst, while two ATL_MST ports need only equal threshold. Under RX,
		// PL2/PL3 and ATL_MST ports need equal threshold, while two ATL_SLV ports need threshold
		// and burst. Any other pair, such as ATL_MST with PL2_LNK under TX, never matches.
		portType = (InterfaceTypeEnum)MileVik_2.bInterfaceTypes[intPort].getValue();
		refPortType = (InterfaceTypeEnum)MileVik_2.bInterfaceTypes[intRefPort].getValue();
        // A single bus direction applies to both ports being compared.
        booTX = MileVik_2.busDirection.isTx();
		portThresh = MileVik_2.bFifoThresholds[intPort].getValue();
		refPortThresh = MileVik_2.bFifoThresholds[intRefPort].getValue();
        portBurst = MileVik_2.bFifoBursts[intPort].getValue();
        refPortBurst = MileVik_2.bFifoBursts[intRefPort].getValue();
		portSize = MileVik_2.bFifoSizes[intPort].getValue();
        refPortSize = MileVik_2.bFifoSizes[intRefPort].getValue();

		// Do the size checking first
		if (portSize != refPortSize)
			return false;
				
		// With TX selected, PL2/PL3 and Atl slave ports need threshold AND burst size matching;
        // with RX selected, PL2/PL3 and Atl master ports need only the threshold matching
		if (((portType == InterfaceTypeEnum.PL2_LNK ||
			  portType == InterfaceTypeEnum.PL3_LNK ||
              portType == InterfaceTypeEnum.PL2_PHY ||
              portType == InterfaceTypeEnum.PL3_PHY ||
			  portType == InterfaceTypeEnum.ATL_SLV) &&
			 (refPortType == InterfaceTypeEnum.PL2_LNK ||
			  refPortType == InterfaceTypeEnum.PL3_LNK ||
              refPortType == InterfaceTypeEnum.PL2_PHY ||
              refPortType == InterfaceTypeEnum.PL3_PHY ||
              refPortType == InterfaceTypeEnum.ATL_SLV) &&
			 booTX))
		{
 			if (!(portThresh == refPortThresh) || !(portBurst == refPortBurst))
				return false;
		}
		else if (((portType == InterfaceTypeEnum.PL2_LNK ||
				   portType == InterfaceTypeEnum.PL3_LNK ||
                   portType == InterfaceTypeEnum.PL2_PHY ||
                   portType == InterfaceTypeEnum.PL3_PHY ||
                   portType == InterfaceTypeEnum.ATL_MST) &&
				  (refPortType == InterfaceTypeEnum.PL2_LNK ||
				   refPortType == InterfaceTypeEnum.PL3_LNK ||
                   refPortType == InterfaceTypeEnum.PL2_PHY ||
                   refPortType == InterfaceTypeEnum.PL3_PHY ||
                   refPortType == InterfaceTypeEnum.ATL_MST) && !booTX))
		{
 			if (!(portThresh == refPortThresh))
				return false;
		}	   	    			
		// Check that two Atl link ports are being compared with TX selected. In this case only the Threshold is used.
        else if ((portType == InterfaceTypeEnum.ATL_MST && refPortType == InterfaceTypeEnum.ATL_MST) && booTX)
		{
			if (!(portThresh == refPortThresh))
				return false;
		}	   	   
        // Check that two Atl Phy ports are being compared with RX selected. In this case only the burst size
        // and the threshold is used.
        else if ((portType == InterfaceTypeEnum.ATL_SLV && refPortType == InterfaceTypeEnum.ATL_SLV) && !booTX)
        {
            if(!(portThresh == refPortThresh) || !(portBurst == refPortBurst))
                return false;
        }
		else return(false);

		// If no check has failed then the two ports match
		return(true);
	}

	/**
	 * Insert a port into a particular PanelType
	 * @param intPort The port number to add
	 * @param intSubArray The subarray to insert into
	 */
	private void insertPort(int intPort, int intSubArray)
	{
		// Find the spare space
		int i = 0;
		// With at most eight ports, each inserted once, a row always has a -1 slot before index 8.
		for(int value = m_arrPanelTypes[intSubArray][i]; value != -1;
			value = m_arrPanelTypes[intSubArray][++i])
			;

		m_arrPanelTypes[intSubArray][i] = intPort;
	}
}
