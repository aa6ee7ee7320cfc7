/*
 * Sets the A FIFO remote burst from the A bus width and the smallest B FIFO size. It is enabled
 * only for Tx on Atlantic master, PL3 link or PL2 link interfaces. Each update rebuilds the range
 * and the combo choices, then overwrites the value.
 */
package properties;

import Enums.InterfaceTypeEnum;

import MileVik.EditableComboIntegerUI;
import MileVik.IntegerProperty;
import MileVik.IntegerRange;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.OutOfRangeException;

import TalvaRa.GlobalConstants;

public class AFifoRemoteBurst extends IntegerProperty
{

	int[] comboList = new int[6];

	public AFifoRemoteBurst()
	{
		super("A_FIFO_REMOTE_BURST");
	}
	
	@Override
	public void initialise()
	{
		MileVik_2.busDirection.addMegaPropertyListener(this);	
		MileVik_2.aInterfaceType.addMegaPropertyListener(this);	
		MileVik_2.aBusWidth.addMegaPropertyListener(this);	
		MileVik_2.noFifosAllTrue.addMegaPropertyListener(this);
		MileVik_2.minBFifoSizeProperty.addMegaPropertyListener(this);
		for (int i = 0; i < GlobalConstants.MAX_B_PORTS; i++)
		{
			MileVik_2.bBusWidths[i].addMegaPropertyListener(this);
		}
	}

	@Override
	public void updateMegaProperty(MegaPropertyEvent e) 
	{
		super.updateMegaProperty(e);
		
		final boolean isSource = MileVik_2.busDirection.isTx();
		final InterfaceTypeEnum itype = (InterfaceTypeEnum)MileVik_2.aInterfaceType.getValue();
		
		final boolean enable;

		if (itype == InterfaceTypeEnum.ATL_MST)
		{
			enable = isSource;
		}
		else if (itype == InterfaceTypeEnum.ATL_SLV)
		{
			enable = false;
		}
		else if (itype == InterfaceTypeEnum.PL3_LNK)
		{
			enable = isSource;
		}
		else if (itype == InterfaceTypeEnum.PL3_PHY)
		{
			enable = false;
		}
		else if (itype == InterfaceTypeEnum.PL2_LNK)
		{
			enable = isSource;
		}
		else
		{
			enable = false;
		}
		
		setEnabled(enable);
		
		int i;
		final int minBFifoSize = MileVik_2.minBFifoSizeProperty.getValue();
		
		// Bus width in bytes.
		int abw = MileVik_2.aBusWidth.getBusWidth()/8;
		setRange( new IntegerRange(8*(abw),  minBFifoSize) );
		
		// Combo entries are 4, 8, 16, 32, 64 and 128 times the byte width. A 32-bit bus gives 16
		// up to 512.
		int num = 4;
		for (i = 0; i < 6; i++)
		{
			comboList[i] = num * abw;
			num *= 2;
		}
		
		try
		{
			((EditableComboIntegerUI)getUI()).setComboList(comboList);
		}
		catch (OutOfRangeException ex)
		{
			MileVik_2.onOutOfRangeException(ex);
		}
		
		try
		{
			// Replaces any earlier choice on every update. A byte width of 4 and a smallest FIFO
			// of 1024 give 32.
			setValue( Math.min( 8*abw, minBFifoSize ));
		}
		catch (OutOfRangeException ex)
		{
			MileVik_2.onOutOfRangeException(ex);
		}
	
	}
}
