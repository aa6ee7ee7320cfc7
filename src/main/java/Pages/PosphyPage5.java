package Pages;

import Enums.BusDirectionEnum;

import JWizard.Utilities.CnxGlobal;
import JWizard.WizardPages.JWizardPage;

import MileVik.EditableComboIntegerUI;
import MileVik.IntegerTextUI;
import MileVik.MileVik_2;
import MileVik.MegaPropertyEvent;
import MileVik.MegaPropertyListener;
import MileVik.TableIntegerUI;

import TalvaRa.GlobalConstants;
import TalvaRa.TalvaRa_2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import misc.TableCellEditorFocusListener;
import misc.TableRowHeaderRenderer;

/**
 * Page for the FIFO settings of interface A and the eight B interfaces. It listens to busDirection
 * so the threshold labels follow it.
 */
public class PosphyPage5
	extends JWizardPage
	implements MegaPropertyListener
{
	/**
	 * Instance of panel containing the UI for Interface A.
	 */
	private PortAFifoPanel aPanel =
		new PortAFifoPanel(new Component[]{
			new IntegerTextUI(MileVik_2.aFifoThreshold).getComponent(),
			new IntegerTextUI(MileVik_2.aFifoBurst).getComponent(),
			new EditableComboIntegerUI(
			MileVik_2.aFifoRemoteBurst).getComponent()
		});
	
	/**
	 * Panel that is positioned at the top left.
	 */
	private JPanel left = new JPanel();
	
	/**
	 * Panel that is positioned at the top right of the configuration window.
	 */
	private JPanel right = new JPanel();

	/**
	 * Panel that contains the left and right panels.
	 */
	private JPanel main = new JPanel();

	/**
	 * Table model used to provide the data to be displayed by the table.
	 */	
	private FifoTableModel model = new FifoTableModel();

	/**
	 * Table that contains the data for the B interfaces.
	 */
	private JTable table = new JTable(model) {
		// The default renderer is shared across cells, so both colours must be set on every call,
		// or a cell would keep the colours of the previous one. Non-editable cells get grey text
		// on grey, which hides their value.
		public TableCellRenderer getCellRenderer(int row, int col)
		{
			TableCellRenderer def = super.getCellRenderer(row, col);
			boolean editable = getModel().isCellEditable(row, col);
			((JComponent)def).setBackground(
				editable ? Color.white : Color.lightGray);
			((JComponent)def).setForeground(
				editable ? Color.black : Color.lightGray);
			return def;
		}
		// The focus listener is attached once per editor component, at its first request.
		public TableCellEditor getCellEditor(int row, int col)
		{
			TableCellEditor editor = super.getCellEditor(row, col);
			TableCellEditorFocusListener
				.getEditorComponentWithFocusListener(editor, row, col, this);
			return editor;
		}
	};

	/**
	 * Row header displayed next to the table.
	 */
	private JList rowHeader;
	
	/**
	 * Configuration panel for the page used to configure the FIFO admin table 
	 * data.
	 */
	public PosphyPage5(String pageID)
	{
		super(pageID);
		
		//register for bus direction events
		MileVik_2.busDirection.addMegaPropertyListener(this);

		//configure the main panel
		main.setBorder(BorderFactory.createTitledBorder(
			"FIFO Settings (All values in bytes)"));
		main.setLayout(new BoxLayout(main, BoxLayout.X_AXIS));

		//configure the left and right panels
		left.setLayout(new BoxLayout(left, BoxLayout.Y_AXIS));
		right.setLayout(new BoxLayout(right, BoxLayout.Y_AXIS));

		//configure the FIFO admin table
		configureTable();

		//configure the row header
		ListModel rowHeaderModel = new AbstractListModel()
		{
		    // Eight headers, matching getRowCount().
		    String[] headers = {"B1","B2","B3","B4","B5","B6","B7","B8"};
		    
		    public int getSize()
		    {
		        return headers.length;
		    }
		    public Object getElementAt(int index) 
		    { 
		        return headers[index]; 
		    }
		};
		rowHeader = new JList(rowHeaderModel);
		rowHeader.setFixedCellWidth(30);
		// A fixed height equal to the table row height keeps the headers level with their rows.
		rowHeader.setFixedCellHeight(table.getRowHeight());
		rowHeader.setCellRenderer(new TableRowHeaderRenderer(table));

		//configure the left panel and add the interface A panel to it
		left.add(Box.createGlue());
		left.add(aPanel);
		
		//configure the scroll pane that contains the FIFO admin table
		JScrollPane scroll = new JScrollPane(table) {
			// The size covers table plus row header plus 4 px each way, so no scrollbars appear.
			// Example: columns 60+85+60+85 = 290 and row header about 30 give about 324 px wide.
			public Dimension getPreferredSize() 
			{
				Dimension tableSize = table.getPreferredSize();
				Dimension headerSize = table.getTableHeader().getPreferredSize();
				Dimension rowHeaderSize = rowHeader.getPreferredSize();
				return new Dimension(
					(int)(tableSize.getWidth() + rowHeaderSize.getWidth() + 4),
					(int)(tableSize.getHeight() + headerSize.getHeight() + 4));
			} 			
		};
		scroll.setRowHeaderView(rowHeader);

		//configure the right pane by adding the scroll pane and a border
		right.add(scroll);
		right.setBorder(BorderFactory.createTitledBorder("B Interfaces"));

		//configure the main panel by adding the left and right panels
		main.add(left);
		main.add(Box.createHorizontalStrut(10));
		main.add(right);
		
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints(); 
		// GridBagLayout stores a copy of gbc at each setConstraints, so gbc can be changed
		// afterwards. Each change still carries over to later components, for example the symbols
		// panel inherits BOTH and REMAINDER.
		setLayout(gbl);
		gbc.weighty = 1;
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(main, gbc);
		
		//add the main panel to the page
		add(main);

		//configure the symbols panel
		FifoSymbolsPanel pan = new FifoSymbolsPanel();
		// weighty 0 leaves all extra vertical space to main, so the symbols panel keeps its
		// preferred height.
		gbc.weighty = 0;
		gbl.setConstraints(pan, gbc);
		this.add(pan);

		//add the help text
		JLabel label = new JLabel("Press F1 for help.");
		label.setForeground(CnxGlobal.TEAL);
		// NONE with EAST keeps the help label at its own size, right-aligned on its row.
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.EAST;
		gbl.setConstraints(label, gbc);
		this.add(label);
	}

	/**
	 * Method to be called by the framework when the page is initialised.
	 *
	 * @return	true always.
	 */
	protected boolean onInitialize()
	{
		// Applies the current bus direction once, since a change event may never fire before the
		// page is shown.
		aPanel.updateLabels();
		model.updateLabels();
		
		return true;
	}
	
	/**
	 * Method to be called by the framework when the page is displayed.
	 *
	 * @return	true always.
	 */
	public boolean onPageDisplayed()
	{
		//if the help frame is already visible then make it's content relevant 
		//to the new page.
		if(TalvaRa_2.wizard.helpFrame != null &&
		TalvaRa_2.wizard.helpFrame.isVisible())
			TalvaRa_2.wizard.onWizardHelp("");
			
		return true;
	}
	
	/**
	 * Method to handle a MegaProperty event. Called when the Bus Direction 
	 * property changes
	 *
	 * @param	e	Mega property event that caused the method to be called.
	 */
	public void updateMegaProperty(MegaPropertyEvent e)
	{
		//update the labels in the UI
		aPanel.updateLabels();
		// Also renames the table columns, which rebuilds them and then reapplies the widths.
		model.updateLabels();
	}

	/**
	 * Method used to configure the table in this page that will be used to set 
	 * the FIFO admin table.
	 */
	public void configureTable()
	{
		// Indexed by column, so it needs at least getColumnCount() (4) entries.
		int[] widths = new int[] {60, 85, 60, 85};
		// Columns are looked up by their current header names, so this must run after any rename.
		// Two equal names would both resolve to the first column.
		for(int i = 0; i < table.getColumnCount(); i++) {
			table.getColumn(table.getColumnName(i)).setPreferredWidth(
				widths[i]);
			table.getColumn(table.getColumnName(i)).setMaxWidth(
				widths[i]);
			table.getColumn(table.getColumnName(i)).setMinWidth(
				widths[i]);
		}
		table.getTableHeader().setReorderingAllowed(false);
		table.setColumnSelectionAllowed(false);
		table.setRowSelectionAllowed(false);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}

	/**
	 * Class that defines the model for the table containing the FIFO cells 
	 * that are used for setting the values in the FIFO admin table.
	 */
	public class FifoTableModel extends AbstractTableModel
	{
		/**
		 * Array containing the names of the columns.
		 */
		final String[] columnNames = new String[]{
			"Size", "Threshold", "Burst", "Remote Burst"};

		/**
		 * Array holding the TableIntegerUI implementations that provide the
		 * functionality for the table cells.
		 */
		final TableIntegerUI[][] data = new TableIntegerUI[GlobalConstants.MAX_B_PORTS][4];
		
		/**
		 * Array defining whether the table cells are editable or not.
		 */
		public final boolean[][] isEditable = new boolean[GlobalConstants.MAX_B_PORTS][4];

		/**
		 * Constructor.
		 */
		public FifoTableModel()
		{
			// Row i binds to entry i of the four B FIFO property arrays, so each array needs at
			// least eight entries.
			for(int i = 0; i < GlobalConstants.MAX_B_PORTS; i++) {
				data[i][0] = new TableIntegerUI(
					this, i, 0, MileVik_2.bFifoSizes[i]);
				data[i][1] = new TableIntegerUI(
					this, i, 1, MileVik_2.bFifoThresholds[i]);
				data[i][2] = new TableIntegerUI(
					this, i, 2, MileVik_2.bFifoBursts[i]);
				data[i][3] = new TableIntegerUI(
					this, i, 3, MileVik_2.bFifoRemoteBursts[i]);
			}
		}

		/**
		 * Method to return a column name for a specified column.
		 *
		 * @param	col	Column index for which the name is to be returned. 
		 */
		public String getColumnName(int col)
		{
			return columnNames[col];
		}
		
		/**
		 * Method to return the number of rows.
		 * 
		 * @return	Number of rows in the table.
		 */
		public int getRowCount()
		{
			// Must match the first dimension of data (8).
			return GlobalConstants.MAX_B_PORTS;
		}
		
		/**
		 * Method to return the number of columns.
		 * 
		 * @return	Number of columns in the table.
		 */
		public int getColumnCount()
		{
			// Must match the second dimension of data and columnNames (4).
			return 4;
		}
		
		/**
		 * Method to determine whether a cell in the table is editable or 
		 * not.
		 *
		 * @param	row	Row index of the cell for which the editable status 
		 * is to be returned. 
		 * @param	col	Column index of the cell for which the editable status 
		 * is to be returned. 
		 * @return	Flag that will be 'true' if the cell is editable and 
		 * 'false' otherwise.
		 */
		public boolean isCellEditable(int row, int col)
		{
			// Editability follows the bound property UI's enabled state.
			return data[row][col].isEnabled();
		}

		/**
		 * Method to get the object that is to be displayed in a specified cell
		 * in the table.
		 *
		 * @param	row	Row index of the cell containing the object to be 
		 * returned.
		 * @param	col	Column index of the cell containing the object to be 
		 * returned.
		 * @return	Object that is to be displayed in the specifed cell.
		 */
		public Object getValueAt(int row, int col)
		{
			return data[row][col].getValueAsObject();
		}

		/**
		 * Method that is called to set a specified cell in the table to 
		 * a specified value.
		 *
		 * @param	val	New value to be set into the cell.
		 * @param	row	Row index of the cell in which the value is to be 
		 * set.
		 * @param	col	Column index of the cell in which the value is to be 
		 * set.
		 */ 
		public void setValueAt(Object val, int row, int col)
		{
			data[row][col].setValueFromTable(val);
		}

		/**
		 * Method to update the names of the columns in the table based on 
		 * the value of the bus direction property.
		 */
		public void updateLabels()
		{
			// For the same direction this is the opposite of interface A's label: TX gives "Empty
			// Threshold" there.
			if (MileVik_2.busDirection.getValue() == BusDirectionEnum.TX) 
			{
				//interface A is set to Tx so use Full Threshold for column 1
				columnNames[1] = "Full Thresh";
			} 
			else 
			{
				//interface A is set to Rx so use Empty Threshold for column 1
				columnNames[1] = "Empty Thresh";
			}
			// A structure change makes the JTable recreate its columns under the new names and
			// drop their widths. configureTable must run after it to restore them.
			fireTableStructureChanged();
			configureTable();
		}
	}
}
