/*
 * Moves the wizard's settings between the stored cnx privates and the static properties in
 * MileVik_2, and then generates the outputs that depend on them. readCnxFile loads MileVik_2 and
 * the Generics state. writePrivates stores the same keys back. writeConstants publishes values
 * computed by Generics. writePortsAndConnections declares external ports, connects them to the
 * core's own port names, and ties the rest to GND. writePPX writes an XML pin plan for the A side.
 * All of them share the static MileVik_2 and Generics state, and they use calcColumn to pick which
 * column of the PortNames tables gives each external port name.
 */
package TalvaRa;

import Enums.AddressModeEnum;
import Enums.BusDirectionEnum;
import Enums.BusWidthEnum;
import Enums.InterfaceTypeEnum;
import Enums.ParityModeEnum;

import JWizard.CnxItems.CnxConstant;
import JWizard.Panels.WPanel;

import MileVik.MileVik_2;
import MileVik.OutOfRangeException;

import altera.ipbu.etc.utils.DeviceFamilyInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Wizard panel that moves the settings in MileVik_2 to and from the cnx privates and
 * constants, declares ports and connections, and writes a PPX pin plan. Port B settings use
 * 1-based numbers in key names ("PORT_B1_...") and 0-based indices in the property arrays.
 */
public class PosphyCnxManager extends WPanel implements PosphyCnxConstants
{ private BufferedWriter out;
  private static final String[] FAMILIES = { "APEX20K", "APEX20KC", "APEX20KE", "APEX II",
		 									 "EXCALIBUR_ARM", "Mercury" };
  /**
   * Loaded from the "gio_usesignals" private (0 when absent) and saved by writePrivates and
   * writeConstants. When it equals 1, writePortsAndConnections connects the burst and threshold
   * buses to same-named external signals instead of to values from Generics.
   */
  public int usesignals;

  public PosphyCnxManager()
  { super(""); }

  /**
   * Wraps every string constant in double quotes before storing it, so "PL3" is stored as
   * "\"PL3\"". Only constants pass through here; string privates go to the inherited
   * setStringPrivate unchanged.
   */
  @Override
  public CnxConstant setStringConstant(String name,String value)
  { return super.setStringConstant(name,"\"" + value + "\""); }

  /**
   * Loads every stored private into MileVik_2. Generated entries are removed first so the
   * write methods can declare them again. CONSTANT entries are removed only after all privates
   * have been read.
   */
  public void readCnxFile() throws Exception
  { removeAllCnxOfType("MODULE:");
    removeAllCnxOfType("USED_PORT:");
    removeAllCnxOfType("CONNECT:");
    removeAllCnxOfType("SYMBOL:");
    removeAllCnxOfType("LIBRARY:");
	
	String str;
	// Each private is read with a DEFAULT_ value that applies when the key is absent, then parsed
	// into the matching enum or number before it is stored in MileVik_2.
	str = getStringPrivate("BUS_DIRECTION", DEFAULT_BUS_DIRECTION);
	MileVik_2.busDirection.setValue(BusDirectionEnum.fromString(str));

    // The stored count is read before any per-port key because it bounds every B loop below. With
    // a count of 2, only PORT_B1_... and PORT_B2_... are read, into array indices 0 and 1. Array
    // entries for higher ports keep whatever value they already held.
    int bPortCount = getNumericPrivate("B_PORT_COUNT", DEFAULT_B_PORT_COUNT);
	// Set an intermediate count before the stored one
    MileVik_2.bPortCount.setValue(3);
    MileVik_2.bPortCount.setValue(bPortCount);
	
	boolean flag;
	flag = getBooleanPrivate("COMMON_B_CLK_AND_RESET", DEFAULT_COMMON_B_CLK_AND_RESET);
	MileVik_2.commonBClkAndReset.setValue(flag);

    str = getStringPrivate("PORT_A_INTERFACE_TYPE", DEFAULT_PORT_A_INTERFACE_TYPE);
	MileVik_2.aInterfaceType.setValue(InterfaceTypeEnum.fromString(str));
	// Key number i maps to array index i-1, so "PORT_B1_INTERFACE_TYPE" fills bInterfaceTypes[0].
	for (int i=1; i<=bPortCount; i++)
    { str = getStringPrivate("PORT_B"+i+"_INTERFACE_TYPE", DEFAULT_PORT_B_INTERFACE_TYPE);
      MileVik_2.bInterfaceTypes[i-1].setValue(InterfaceTypeEnum.fromString(str));
    }

	int num;
      num = getNumericPrivate("PORT_A_BUS_WIDTH", DEFAULT_PORT_A_BUS_WIDTH);
	  // Bus widths are stored as plain numbers and turned back into the enum with
	  // BusWidthEnum.fromInt. writePrivates stores busWidth(), so a saved width reads back as the
	  // same value.
	  MileVik_2.aBusWidth.setValue(BusWidthEnum.fromInt(num));
      for (int i=1; i<=bPortCount; i++)
      { num = getNumericPrivate("PORT_B"+i+"_BUS_WIDTH", DEFAULT_PORT_B_BUS_WIDTH);
        MileVik_2.bBusWidths[i-1].setValue(BusWidthEnum.fromInt(num));
      }
      str = getStringPrivate("PORT_A_PARITY_MODE", DEFAULT_PORT_A_PARITY_MODE);
	  MileVik_2.aParityMode.setValue(ParityModeEnum.fromString(str));
      for (int i=1; i<=bPortCount; i++)
      { str = getStringPrivate("PORT_B"+i+"_PARITY_MODE", DEFAULT_PORT_B_PARITY_MODE);
        MileVik_2.bParityModes[i-1].setValue(ParityModeEnum.fromString(str));
      }

    flag = getBooleanPrivate("PORT_A_PAR_ERR_ON_ERR_PIN", DEFAULT_PORT_A_PAR_ERR_ON_ERR_PIN);
	MileVik_2.aParErrOnErrPin.setValue(flag);
	for (int i=1; i<=bPortCount; i++)
      { flag = getBooleanPrivate("PORT_B"+i+"_PAR_ERR_ON_ERR_PIN", DEFAULT_PORT_B_PAR_ERR_ON_ERR_PIN);
       	MileVik_2.bParErrOnErrPins[i-1].setValue(flag); }
	for (int i=1; i<=bPortCount; i++)
      { flag = getBooleanPrivate("PORT_B"+i+"_NO_FIFO", DEFAULT_PORT_B_NO_FIFO);
	  	MileVik_2.bNoFifos[i-1].setValue(flag); }
	for (int i=1; i<=bPortCount; i++)
      { flag = getBooleanPrivate("PORT_B"+i+"_ADD_CONVB", DEFAULT_PORT_B_ADD_CONVB);
	  	MileVik_2.bAddConvBs[i-1].setValue(flag); }
    // The FIFO size has only per-B-port keys; no PORT_A_FIFO_SIZE is read.
    for (int i=1; i<=bPortCount; i++)
      { num = getNumericPrivate("PORT_B"+i+"_FIFO_SIZE", DEFAULT_PORT_B_FIFO_SIZE);
		MileVik_2.bFifoSizes[i-1].setValue(num); }
	num = getNumericPrivate("PORT_A_FIFO_THRESHOLD", DEFAULT_PORT_A_FIFO_THRESHOLD);
	MileVik_2.aFifoThreshold.setValue(num);
	for (int i=1; i<=bPortCount; i++)
      { num = getNumericPrivate("PORT_B"+i+"_FIFO_THRESHOLD", DEFAULT_PORT_B_FIFO_THRESHOLD);
		MileVik_2.bFifoThresholds[i-1].setValue(num); }
	num = getNumericPrivate("PORT_A_FIFO_BURST", DEFAULT_PORT_A_FIFO_BURST);
	MileVik_2.aFifoBurst.setValue(num);
	for (int i=1; i<=bPortCount; i++)
      { num = getNumericPrivate("PORT_B"+i+"_FIFO_BURST", DEFAULT_PORT_B_FIFO_BURST);
		MileVik_2.bFifoBursts[i-1].setValue(num); }
	flag = getBooleanPrivate("PORT_A_FIXED_BURST", DEFAULT_PORT_A_FIXED_BURST);
	MileVik_2.aFixedBurst.setValue(flag);
	for (int i=1; i<=bPortCount; i++)
      { flag = getBooleanPrivate("PORT_B"+i+"_FIXED_BURST", DEFAULT_PORT_B_FIXED_BURST);
		MileVik_2.bFixedBursts[i-1].setValue(flag); }
      num = getNumericPrivate("PORT_A_FIFO_REMOTE_BURST", DEFAULT_PORT_A_FIFO_REMOTE_BURST);
	  MileVik_2.aFifoRemoteBurst.setValue(num);
	for (int i=1; i<=bPortCount; i++)
      { num = getNumericPrivate("PORT_B"+i+"_FIFO_REMOTE_BURST", DEFAULT_PORT_B_FIFO_REMOTE_BURST);
        MileVik_2.bFifoRemoteBursts[i-1].setValue(num); }
      str = getStringPrivate("PORT_A_ADDRESS_MODE", DEFAULT_PORT_A_ADDRESS_MODE);
      MileVik_2.aAddressMode.setValue(AddressModeEnum.fromString(str));
      for (int i=1; i<=bPortCount; i++)
      { str = getStringPrivate("PORT_B"+i+"_ADDRESS_MODE", DEFAULT_PORT_B_ADDRESS_MODE);
        MileVik_2.bAddressModes[i-1].setValue(AddressModeEnum.fromString(str));
      }
      flag = getBooleanPrivate("PORT_A_SX_ALWAYS", DEFAULT_PORT_A_SX_ALWAYS);
      MileVik_2.aSxAlways.setValue(flag);
      for (int i=1; i<=bPortCount; i++)
      { flag = getBooleanPrivate("PORT_B"+i+"_SX_ALWAYS", DEFAULT_PORT_B_SX_ALWAYS);
        MileVik_2.bSxAlways[i-1].setValue(flag); }
      num = getNumericPrivate("PORT_A_BASE_ADDRESS", DEFAULT_PORT_A_BASE_ADDRESS);
      MileVik_2.aBaseAddress.setValue(num);
      for (int i=1; i<=bPortCount; i++)
      { num = getNumericPrivate("PORT_B"+i+"_BASE_ADDRESS", DEFAULT_PORT_B_BASE_ADDRESS);
        MileVik_2.bBaseAddresses[i-1].setValue(num); }
      flag = getBooleanPrivate("PORT_A_DISABLE_SXPA", DEFAULT_PORT_A_DISABLE_SXPA);
      MileVik_2.aDisableSxpa.setValue(flag);
      for (int i=1; i<=bPortCount; i++)
      { flag = getBooleanPrivate("PORT_B"+i+"_DISABLE_SXPA", DEFAULT_PORT_B_DISABLE_SXPA);
        MileVik_2.bDisableSxpa[i-1].setValue(flag); }
      flag = getBooleanPrivate("PORT_A_FIFO_SYNC", DEFAULT_PORT_A_FIFO_SYNC);
      MileVik_2.aFifoSync.setValue(flag);
      for (int i=1; i<=bPortCount; i++)
      { flag = getBooleanPrivate("PORT_B"+i+"_FIFO_SYNC", DEFAULT_PORT_B_FIFO_SYNC);
        MileVik_2.bFifoSync[i-1].setValue(flag); }
      // One global overflow flag, shared by all ports. writePPX and writePortsAndConnections use
      // it to decide whether fov pins are added.
      flag = getBooleanPrivate("FIFO_OVERFLOW", DEFAULT_FIFO_OVERFLOW);
      MileVik_2.fifoOverflow.setValue(flag);

      // Restores the custom-mode state that writePrivates saved under "gio_custom", by passing the
      // stored text to Generics.fromString.
      String gio_custom_input=getStringPrivate("gio_custom","");
      Generics.fromString(gio_custom_input);
			// A missing private gives 0, which selects the Generics-value branch in
			// writePortsAndConnections.
			usesignals = getNumericPrivate("gio_usesignals",0);

    // The device family is not taken from the "gdevice" private that writePrivates stores; it is
    // set by the call below on every load.
    setDeviceFamilyFromQuartus();

    removeAllCnxOfType("CONSTANT:");
	// These derived properties are refreshed after every private above has been loaded, so none of
	// them is updated from a partly loaded set of settings.
	MileVik_2.parityModesAllNone.updateMegaProperty(null);
	MileVik_2.noFifosAllTrue.updateMegaProperty(null);
	MileVik_2.minBFifoSizeProperty.updateMegaProperty(null);
      MileVik_2.maxFifoByteWidthProperty.updateMegaProperty(null);
		// This runs over all MAX_B_PORTS, not just the stored count, so the clock selections of
		// unused B ports are refreshed as well.
		for (int i=0; i<GlobalConstants.MAX_B_PORTS; i++)
    	{ MileVik_2.clockSelections[i].updateMegaProperty(null); 	}
      MileVik_2.aPacketAvailableMode.updateMegaProperty(null);
 		for (int i=0; i<GlobalConstants.MAX_B_PORTS; i++)
    	{ MileVik_2.bPacketAvailableModes[i].updateMegaProperty(null); 	}
  
  }	
  /**
   * Chooses the core module by bus direction: TX gives the transmit module, and any other
   * direction value gives the receive module.
   */
  public void writeModule() throws Exception
  { if (MileVik_2.busDirection.getValue()==BusDirectionEnum.TX)
    { setModule("auk_pac_mtx_mw"); }
    else
    { setModule("auk_pac_mrx_mw"); }
  }
  	
  /**
   * Sets deviceFamily to the fixed value 7 on every call. It may throw OutOfRangeException if that
   * value lies outside the property's range.
   */
  public void setDeviceFamilyFromQuartus()
    throws OutOfRangeException
  { new DeviceFamilyInfo();
    MileVik_2.deviceFamily.setValue(7);
  }
  
  public void writeLibraries() throws Exception
  { }
  
  /**
   * Mirrors readCnxFile key for key. A values are written first, then one set of PORT_B<i>_ keys
   * for i from 1 up to the current count. Settings of ports above the count are not written;
   * readCnxFile also stops at the stored count, so the two stay in step.
   */
  public void writePrivates() throws Exception
  {
	String str;
	str = MileVik_2.busDirection.getValue().toString();
	setStringPrivate("BUS_DIRECTION", str);

    setNumericPrivate("B_PORT_COUNT", MileVik_2.bPortCount.getValue());

	setBooleanPrivate("COMMON_B_CLK_AND_RESET", MileVik_2.commonBClkAndReset.getValue());

  
    setStringPrivate("PORT_A_INTERFACE_TYPE", MileVik_2.aInterfaceType.getValue().toString());

    // busWidth() gives the numeric width, which is the form readCnxFile passes to
    // BusWidthEnum.fromInt.
    setNumericPrivate("PORT_A_BUS_WIDTH", ((BusWidthEnum)MileVik_2.aBusWidth
                                                                           .getValue())
                                                     .busWidth());
    
   setStringPrivate("PORT_A_PARITY_MODE", MileVik_2.aParityMode.getValue().toString());

   setBooleanPrivate("PORT_A_PAR_ERR_ON_ERR_PIN", MileVik_2.aParErrOnErrPin.getValue());

   setNumericPrivate("PORT_A_FIFO_THRESHOLD", MileVik_2.aFifoThreshold.getValue());

   setNumericPrivate("PORT_A_FIFO_BURST", MileVik_2.aFifoBurst.getValue());

   setBooleanPrivate("PORT_A_FIXED_BURST", MileVik_2.aFixedBurst.getValue());

   setNumericPrivate("PORT_A_FIFO_REMOTE_BURST", MileVik_2.aFifoRemoteBurst.getValue());
   setStringPrivate("PORT_A_ADDRESS_MODE", MileVik_2.aAddressMode.getValue()
                                                                  .toString());
    setBooleanPrivate("PORT_A_SX_ALWAYS", MileVik_2.aSxAlways.getValue());
    setNumericPrivate("PORT_A_BASE_ADDRESS", MileVik_2.aBaseAddress.getValue());
    setBooleanPrivate("PORT_A_DISABLE_SXPA", MileVik_2.aDisableSxpa.getValue());
    setBooleanPrivate("PORT_A_FIFO_SYNC", MileVik_2.aFifoSync.getValue());
    setBooleanPrivate("FIFO_OVERFLOW", MileVik_2.fifoOverflow.getValue());

   // Saved as a private, but readCnxFile does not read it back.
   setNumericPrivate("gdevice", MileVik_2.deviceFamily.getValue());

    for (int i=1; i<=MileVik_2.bPortCount.getValue(); i++)
    { setStringPrivate("PORT_B"+i+"_INTERFACE_TYPE",
                  	MileVik_2.bInterfaceTypes[i-1].getValue().toString());
      setNumericPrivate("PORT_B"+i+"_BUS_WIDTH",((BusWidthEnum)MileVik_2.bBusWidths[i-1]
                                                                              .getValue())
                                                                .busWidth());
      setStringPrivate("PORT_B"+i+"_PARITY_MODE",
                  	MileVik_2.bParityModes[i-1].getValue().toString());
      setBooleanPrivate("PORT_B"+i+"_PAR_ERR_ON_ERR_PIN",
                  	MileVik_2.bParErrOnErrPins[i-1].getValue());
      setBooleanPrivate("PORT_B"+i+"_NO_FIFO",
                  	MileVik_2.bNoFifos[i-1].getValue());
      setBooleanPrivate("PORT_B"+i+"_ADD_CONVB",
                  	MileVik_2.bAddConvBs[i-1].getValue());
      setNumericPrivate("PORT_B"+i+"_FIFO_SIZE", MileVik_2.bFifoSizes[i-1].getValue());
      setNumericPrivate("PORT_B"+i+"_FIFO_THRESHOLD", MileVik_2.bFifoThresholds[i-1].getValue());
      setNumericPrivate("PORT_B"+i+"_FIFO_BURST", MileVik_2.bFifoBursts[i-1].getValue());
      setBooleanPrivate("PORT_B"+i+"_FIXED_BURST", MileVik_2.bFixedBursts[i-1].getValue());
      setNumericPrivate("PORT_B"+i+"_FIFO_REMOTE_BURST",
                  	MileVik_2.bFifoRemoteBursts[i-1].getValue());
      setStringPrivate("PORT_B"+i+"_ADDRESS_MODE", MileVik_2.bAddressModes[i-1].getValue()
                                                                                      .toString());
      setBooleanPrivate("PORT_B"+i+"_SX_ALWAYS", MileVik_2.bSxAlways[i-1].getValue());
      setNumericPrivate("PORT_B"+i+"_BASE_ADDRESS", MileVik_2.bBaseAddresses[i-1].getValue());
      setBooleanPrivate("PORT_B"+i+"_DISABLE_SXPA", MileVik_2.bDisableSxpa[i-1].getValue());
      setBooleanPrivate("PORT_B"+i+"_FIFO_SYNC", MileVik_2.bFifoSync[i-1].getValue());
    }

   // The quotes are added by hand here because setStringPrivate, unlike setStringConstant, does
   // not add them.
   setStringPrivate("gio_custom","\""+Generics.allToString(Generics.gIO_CUSTOM_MODE())+"\"");
   setNumericPrivate("gio_usesignals",usesignals);
 
  }
  
  /**
   * Publishes generic values computed by Generics. Each string constant goes through the
   * overridden setStringConstant, so every one of them is stored quoted.
   */
  public void writeConstants() throws Exception
		{
	
      setNumericConstant("gio_number_of_interface_a", Generics.gIO_NUMBER_OF_INTERFACE_A());
      setNumericConstant("gio_number_of_interface_b", Generics.gIO_NUMBER_OF_INTERFACE_B());
      setNumericConstant("gio_number_of_fifo", Generics.gIO_NUMBER_OF_FIFO());
      setStringConstant("gio_bus_mode", Generics.toString(Generics.gIO_BUS_MODE()));
      setStringConstant("gio_bus_level", Generics.toString(Generics.gIO_BUS_LEVEL()));
      setStringConstant("gio_bus_type", Generics.toString(Generics.gIO_BUS_TYPE()));
      setStringConstant("gio_bus_direction", Generics.toString(Generics.gIO_BUS_DIRECTION()));
      setStringConstant("gio_address_channels", Generics.toString(Generics.gIO_ADDRESS_CHANNELS()));
      setStringConstant("gio_address_range", Generics.toString(Generics.gIO_ADDRESS_RANGE()));
      setStringConstant("gio_address_width", Generics.toString(Generics.gIO_ADDRESS_WIDTH()));
	  setStringConstant("gio_address_style", Generics.toString(Generics.gIO_ADDRESS_STYLE()));
      setStringConstant("gio_base_address", Generics.toString(Generics.gIO_BASE_ADDRESS()));
      setStringConstant("gio_address_mask", Generics.toString(Generics.gIO_ADDRESS_MASK()));
      setStringConstant("gio_transfer_mode", Generics.toString(Generics.gIO_TRANSFER_MODE()));
      setStringConstant("gio_dpav_range", Generics.toString(Generics.gIO_DPAV_RANGE()));
      setStringConstant("gio_spav_present", Generics.toString(Generics.gIO_SPAV_PRESENT()));
      setStringConstant("gio_ppav_present", Generics.toString(Generics.gIO_PPAV_PRESENT()));
      setStringConstant("gio_ddav_range", Generics.toString(Generics.gIO_DDAV_RANGE()));
      setStringConstant("gio_sx_present", Generics.toString(Generics.gIO_SX_PRESENT()));
      setStringConstant("gio_val_present", Generics.toString(Generics.gIO_VAL_PRESENT()));
      setStringConstant("gio_eop_present", Generics.toString(Generics.gIO_EOP_PRESENT()));
      setStringConstant("gio_mod_present", Generics.toString(Generics.gIO_MOD_PRESENT()));
      setStringConstant("gio_data_width", Generics.toString(Generics.gIO_DATA_WIDTH()));
      setStringConstant("gio_prty_error_mode", Generics.toString(Generics.gIO_PRTY_ERROR_MODE()));
      setStringConstant("gio_prty_present", Generics.toString(Generics.gIO_PRTY_PRESENT()));
      setStringConstant("gio_prty_mode", Generics.toString(Generics.gIO_PRTY_MODE()));
      setStringConstant("gfifo_addr_range", Generics.toString(Generics.gFIFO_ADDR_RANGE()));
      setStringConstant("gfifo_depth", Generics.toString(Generics.gFIFO_DEPTH()));
      setStringConstant("gfifo_sync", Generics.toString(Generics.gFIFO_SYNC()));
      setStringConstant("gio_fifo_burst", Generics.toString(Generics.gIO_FIFO_BURST()));
      setStringConstant("gio_remote_burst", Generics.toString(Generics.gIO_REMOTE_BURST()));
      setStringConstant("gio_full_on_thresh", Generics.toString(Generics.gIO_FULL_ON_THRESH()));
      setStringConstant("gio_full_off_thresh", Generics.toString(Generics.gIO_FULL_OFF_THRESH()));
      setStringConstant("gio_empty_on_thresh", Generics.toString(Generics.gIO_EMPTY_ON_THRESH()));
      setStringConstant("gio_empty_off_thresh", Generics.toString(Generics.gIO_EMPTY_OFF_THRESH()));
      setStringConstant("gio_master_full_thresh", Generics.toString(Generics.gIO_MASTER_FULL_THRESH()));
      setStringConstant("gio_master_empty_thresh", Generics.toString(Generics.gIO_MASTER_EMPTY_THRESH()));
      setStringConstant("gio_mux_present", Generics.toString(Generics.gIO_MUX_PRESENT()));
      setStringConstant("gio_conva_present", Generics.toString(Generics.gIO_CONVA_PRESENT()));
      setStringConstant("gio_convb_present", Generics.toString(Generics.gIO_CONVB_PRESENT()));
      setStringConstant("gfifo_present", Generics.toString(Generics.gFIFO_PRESENT()));
      setStringConstant("gio_master_rd_dav_present", Generics.toString(Generics.gIO_MASTER_RD_DAV_PRESENT()));
      setStringConstant("gio_master_val_in_present", Generics.toString(Generics.gIO_MASTER_VAL_IN_PRESENT()));
      setStringConstant("gio_master_halt_on_val", Generics.toString(Generics.gIO_MASTER_HALT_ON_VAL()));
      setStringConstant("gio_data_out_zero", Generics.toString(Generics.gIO_DATA_OUT_ZERO()));
      setStringConstant("gio_dumb_mode", Generics.toString(Generics.gIO_DUMB_MODE()));
      setStringConstant("gio_speculative_read", Generics.toString(Generics.gIO_SPECULATIVE_READ()));
      setStringConstant("gio_custom_mode",Generics.toString(Generics.gIO_CUSTOM_MODE()));
	  setStringConstant("gio_reset",Generics.toString(Generics.gIO_RESET()));
	  setNumericConstant("gio_usesignals",usesignals);
  
  // Ensure that gdevice is not greater than 7 through use of Math.min() method
    setNumericConstant("gdevice", Math.min(MileVik_2.deviceFamily.getValue(),7));
	int i;
	// Index 0 is port A and indices 1 to bNum are the used B ports, so the loop bound is
	// inclusive. Each width passes through toLegalBus, so a computed width of 0 becomes 1.
	// gmod_width follows the data width: 16 gives 1, 32 gives 2, and any other width (for example
	// 64) gives 3.
	for (i=0; i<=Generics.bNum(); i++)
	{ setNumericConstant("gdpav_width_in" + i,  toLegalBus(Generics.gIO_DPAV_RANGE()[i])); 
      setNumericConstant("gdpav_width_out"+ i, toLegalBus(Generics.gIO_DPAV_RANGE()[i]));
  	  setNumericConstant("gaddr_width_in" + i,  toLegalBus(Generics.gIO_ADDRESS_WIDTH()[i])); 
      setNumericConstant("gaddr_width_out"+ i, toLegalBus(Generics.gIO_ADDRESS_WIDTH()[i]));
  	  setNumericConstant("gdata_width" + i,  toLegalBus(Generics.gIO_DATA_WIDTH()[i])); 
      setNumericConstant("gmod_width" + i, 
	  		Generics.gIO_DATA_WIDTH()[i]==16 
				? 1 : (Generics.gIO_DATA_WIDTH()[i]==32) ? 2 : 3  ); 
	}
	// Ports beyond the used B ports get fixed default widths
	for (i=Generics.bNum()+1; i<9; i++)
	{ 
		// With bNum equal to 2, indices 3 through 8 each get dpav and address widths of 8, a data
		// width of 64 and a mod width of 4.
		setNumericConstant("gdpav_width_in" + i, 8);
      	setNumericConstant("gdpav_width_out"+ i, 8);
  	  	setNumericConstant("gaddr_width_in" + i, 8);
      	setNumericConstant("gaddr_width_out"+ i, 8);
  	  	setNumericConstant("gdata_width" + i, 64); 
      	setNumericConstant("gmod_width" + i, 4);
	}
	
  }
  
  
  /**
   * Only the four PL2 and PL3 interface types have a block name. Any other value, ATL_MST and
   * ATL_SLV included, throws, which also ends writePPX.
   */
  private String writeBlockName(InterfaceTypeEnum interfaceType, BusDirectionEnum busDir)
    throws Exception
  { if (interfaceType==InterfaceTypeEnum.PL3_LNK)
    { return (busDir==BusDirectionEnum.TX) ? "pl3_link_source" : "pl3_link_sink"; }
    if (interfaceType==InterfaceTypeEnum.PL3_PHY)
    { return (busDir==BusDirectionEnum.TX) ? "pl3_phy_source" : "pl3_phy_sink"; }
    if (interfaceType==InterfaceTypeEnum.PL2_LNK)
    { return (busDir==BusDirectionEnum.TX) ? "pl2_link_source" : "pl2_link_sink"; }
    if (interfaceType==InterfaceTypeEnum.PL2_PHY)
    { return (busDir==BusDirectionEnum.TX) ? "pl2_phy_source" : "pl2_phy_sink"; }
    throw new Exception("interfaceType does not hold a legal value!");
  }
  
  /**
   * Turns a width into a descending range, so a width of 8 gives "[7..0]". Callers use it only
   * when the width is non-zero; width 0 pins are written without a range.
   */
  private String writeBus(int width)
  {
    	return "[" + (width-1) + "..0]";
  }
  
 
  /**
   * Writes through the out field, which only writePPX assigns and opens. Calling this outside
   * writePPX would find no open writer.
   */
  private void writeLine(String s) throws IOException
  {
    out.write(s); out.newLine();
  }

  /**
   * Lists the external pins of port A, plus the fov outputs, as an XML pin plan. The block name
   * and the name column both come from A's interface type and the bus direction. A FileWriter on
   * the file replaces any earlier content.
   */
  public void writePPX(String name) throws Exception
  { int i;
    int count = 1;
    BusDirectionEnum busDir = (BusDirectionEnum)MileVik_2.busDirection.getValue();
    InterfaceTypeEnum interfaceType = (InterfaceTypeEnum)MileVik_2.aInterfaceType
                                                                                .getValue();
    File f = new File(name);
    f.createNewFile();
    out = new BufferedWriter(new FileWriter(f));
    
    writeLine("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
    writeLine("<pinplan specifies=\"external_ports\" >");
    writeLine("<global></global>");
    writeLine("    <block name=\"" + writeBlockName(interfaceType,busDir) + "\">");
    // Column 0 of the PortNames rows holds the core's own port name. The column chosen here holds
    // the external name for this interface type and direction.
    int column = calcColumn(interfaceType,busDir);
    for (i=0; i<PortNames.aInputs.length; i++)
    { 
	int width = PortNames.getAInputWidths()[i][0];
	int originalWidth = PortNames.getAInputWidths()[i][1];
	String originalName = PortNames.aInputs[i][0];
	String portName = PortNames.aInputs[i][column];
      // A null in the chosen column means the interface has no such pin, so no pin line is
      // written. The second argument 0 to canIncludePort refers to port A.
      if (portName!=null)
      { 
	if (Generics.canIncludePort(originalName,0))
	    if (width==0)
	  	writeLine("        <pin name=\"" + portName + "\" direction=\"input\" scope=\"external\" /> ");
	    else
	  	writeLine("        <pin name=\"" + portName + writeBus(width) + "\" direction=\"input\" scope=\"external\" /> ");
	  
      }
    }
    for (i=0; i<PortNames.aOutputs.length; i++)
          { 
	int width = PortNames.getAOutputWidths()[i][0];
	String originalName = PortNames.aOutputs[i][0];
	String portName = PortNames.aOutputs[i][column];
	if (portName!=null)
	{ if (Generics.canIncludePort(originalName,0))
	  {
	    if (width==0)
		writeLine("        <pin name=\"" + portName + "\" direction=\"output\" scope=\"external\" /> ");
	    else 
		writeLine("        <pin name=\"" + portName + writeBus(width) + "\" direction=\"output\" scope=\"external\" /> ");
	  }
	}
    }
    // fov pins are listed only for RX with fifoOverflow set, one for each B port that has a FIFO.
    // With a single B port the pin is "a_fov". With three ports where port 2 has no FIFO, the pins
    // are "a1_fov" and "a3_fov".
    if ((MileVik_2.busDirection.isRx()) && (MileVik_2.fifoOverflow.getValue()))
    { 
	for (i=1; i<=MileVik_2.bPortCount.getValue(); i++)
	{ if (!MileVik_2.bNoFifos[i-1].getValue())
	  { if (MileVik_2.bPortCount.getValue()==1)
	      writeLine("        <pin name=\"a_fov\"" +
	      		" direction=\"output\" scope=\"external\" /> ");
	    else
	      writeLine("        <pin name=\"a" + i + "_fov\"" +
	      		" direction=\"output\" scope=\"external\" /> ");
	  }
	}
    }
    writeLine("    </block>");
    writeLine("</pinplan>");
    out.close();
  }
  
  
  /**
   * Declares the external ports and wires them to the core, in this order: A inputs, A outputs,
   * fov outputs, B ports 1 to count, grounding for unused B ports, the custom inputs, and finally
   * the burst and threshold buses. Names with a leading "@" are always the core's own names from
   * column 0.
   */
  public void writePortsAndConnections() throws Exception
  { int i,b;
  	int width,originalWidth;
  	String portName;
    int count = 1;
    BusDirectionEnum busDir = (BusDirectionEnum)MileVik_2.busDirection.getValue();
    
    InterfaceTypeEnum interfaceType = (InterfaceTypeEnum) MileVik_2
																		.aInterfaceType.getValue();
    int column = calcColumn(interfaceType,busDir);
   for (i=0; i<PortNames.aInputs.length; i++)
    { width = PortNames.getAInputWidths()[i][0];
	originalWidth = PortNames.getAInputWidths()[i][1];
	String originalName = PortNames.aInputs[i][0];
	portName = PortNames.aInputs[i][column];
	// An A input that the interface has and Generics includes becomes an external wire port, or a
	// bus port when its width is non-zero, and is connected to the core pin of the same row.
	if (portName!=null && Generics.canIncludePort(originalName,0)) 
	{ 
	if (width==0)
	{ 
	  setInputWirePort(portName);
	  setWireConnect("@" + originalName,portName);
	}
	else
	{ setInputBusPort(portName,width,0);
	  setBusConnect("@" + originalName,portName,width,0,0);
	}
      } else {
	// Otherwise the core input is tied to GND when its name is direction-specific
	// (canSetAPortToConst). It is also tied to GND when the interface has the pin but Generics
	// excludes it. The original width is used for the GND bus.
	boolean setToConst = canSetAPortToConst(originalName);
	if (setToConst || (!Generics.canIncludePort(originalName,0)&&(portName!=null)))
      { originalWidth = PortNames.getAInputWidths()[i][1];
	if (originalWidth==0)
	  setWireConnect("@" + originalName,GND);
	else
	  setBusConnect("@" + originalName,GND,originalWidth);
	// For these four buses the port-0 width constant is set to the same original width used for
	// the GND connection, under the names writeConstants also sets.
	if (originalName.equals("dpav_ina")) {
	    setNumericConstant("gdpav_width_in0",originalWidth); }
	else if (originalName.equals("addr_ina")) {
	    setNumericConstant("gaddr_width_in0",originalWidth); }
	else if (originalName.equals("data_ina")) {
	    setNumericConstant("gdata_width0",originalWidth); }
	else if (originalName.equals("mod_ina")) {
	    setNumericConstant("gmod_width0",originalWidth); }
      }
	}
    }
    // Unlike inputs, an A output that is missing or excluded gets no connection at all.
    for (i=0; i<PortNames.aOutputs.length; i++)
    { width = PortNames.getAOutputWidths()[i][0];
      String originalName = PortNames.aOutputs[i][0];
	portName = PortNames.aOutputs[i][column];
	if (portName!=null) 
	{ 
		if (Generics.canIncludePort(originalName,0))
		{ 
	if (width==0)
	{ setOutputWirePort(portName);
	  setWireConnect(portName,"@" + originalName);
	}
	else
	{ setOutputBusPort(portName,width,0);
	  setBusConnect(portName,"@" + originalName,width,0,0);
	}
		}  
      }
    }
    // For RX, each B port with a FIFO gets an fov output driven by the core's "fov_outa<i>". With
    // one port the external name drops the number, but the core side stays "fov_outa1".
    if ((MileVik_2.busDirection.isRx()) && (MileVik_2.fifoOverflow.getValue()))
    { for (i=1; i<=MileVik_2.bPortCount.getValue(); i++)
      { if (!MileVik_2.bNoFifos[i-1].getValue())
        { if (MileVik_2.bPortCount.getValue()==1)
          { setOutputWirePort("a_fov");
            setWireConnect("a_fov","@fov_outa" + i);
          }
          else
          { setOutputWirePort("a" + i + "_fov");
            setWireConnect("a" + i + "_fov","@fov_outa" + i);
          }
        }
      }
    }
    // Same scheme for TX, using the B-side names "b_fov" or "b<i>_fov" and the core's
    // "fov_outb<i>".
    if ((MileVik_2.busDirection.isTx()) && (MileVik_2.fifoOverflow.getValue()))
    { for (i=1; i<=MileVik_2.bPortCount.getValue(); i++)
      { if (!MileVik_2.bNoFifos[i-1].getValue())
        { if (MileVik_2.bPortCount.getValue()==1)
          { setOutputWirePort("b_fov");
            setWireConnect("b_fov","@fov_outb" + i);
          } 
		else
          { setOutputWirePort("b" + i + "_fov");
            setWireConnect("b" + i + "_fov","@fov_outb" + i);
          }
        }
      }
    }
	// The defaults apply only if no column-0 row is named "clka" or "reseta". A matching row
	// replaces them with whatever the current A column holds for that row.
	String aclkportName = "clk_test";
    	String aresetportName = "reset_test";
	for (i=0; i<PortNames.aInputs.length; i++)
	{
	String originalName = PortNames.aInputs[i][0];
	portName = PortNames.aInputs[i][column];
	if (originalName.equals("clka")) 
	  aclkportName = portName;
	if (originalName.equals("reseta")) 
	  aresetportName = portName;
	}
	// Every B port that uses the common clock or reset connects to the same "b_clk" or
	// "b_reset_n", and these flags make sure each of those ports is declared only once.
	boolean addedcommonclock = false;
	boolean addedcommonreset = false;
    // Each B port picks its column from its own interface type and the inverted bus direction. For
    // example, a PL3_LNK B port uses column 1 when the inverted direction is TX and column 2
    // otherwise.
    for (b=1; b<=MileVik_2.bPortCount.getValue(); b++)
    { 
	interfaceType = (InterfaceTypeEnum)MileVik_2.bInterfaceTypes[b-1].getValue();
    	column = calcColumn(interfaceType,busDir.invert());
      for (i=0; i<PortNames.bInputs.length; i++)
      { width = PortNames.getBInputWidths(b)[i][0];
	  String temp = PortNames.bInputs[i][0];
	  // Core names carry the port number, so "clkb" on port 2 becomes "clkb2". External names get
	  // a "b" prefix with one port and a "b<n>" prefix otherwise, for example "b2" followed by the
	  // column name.
	  String originalName = temp + b;
	  portName = PortNames.bInputs[i][column];
	if (portName!=null && Generics.canIncludePort(temp,b))
	{ if ((MileVik_2.bPortCount.getValue())==1) 
		    portName = "b" + portName;
		  else 
			portName = "b" + b + portName;
		boolean commonClkAndRst = MileVik_2.commonBClkAndReset.getValue(); 
		String clkportName = "b_clk";
		String resetportName = "b_reset_n";
		// The order of the checks sets priority. On a sync-FIFO port, clkb and resetb join A's
		// clock and reset and declare no B port. Next comes the shared common clock and reset.
		// Only after that does a pin get its own port.
		boolean syncFifo = MileVik_2.bFifoSync[b-1].getValue(); 
		if (syncFifo && temp.equals("clkb"))
          	{ 
		    setWireConnect("@" + originalName,aclkportName);
		} else if (syncFifo && temp.equals("resetb"))  {
		    setWireConnect("@" + originalName,aresetportName);
		} else if (commonClkAndRst && temp.equals("clkb"))
		{  if (!addedcommonclock) 
		     setInputWirePort(clkportName);
		   addedcommonclock = true;
		   setWireConnect("@" + originalName,clkportName);
		} else if (commonClkAndRst && temp.equals("resetb")) 
		{ if (!addedcommonreset) { 
		     setInputWirePort(resetportName); }
		  addedcommonreset = true;
		  setWireConnect("@" + originalName,resetportName);
		} else if (width==0)
	  { setInputWirePort(portName);
	    setWireConnect("@" + originalName,portName);
	  }
	  else
	  { setInputBusPort(portName,width,0);
	    setBusConnect("@" + originalName,portName,width,0,0);
	  }
      } else {
	// Grounding follows the same rule as port A. The width constants that are set carry the port
	// number, for example "gdata_width2" for port 2.
	boolean setToConst = canSetBPortToConst(temp,b);
	if (setToConst || (!Generics.canIncludePort(temp,b)&&(portName!=null)))
	{ 
	  originalWidth = PortNames.getBInputWidths(b)[i][1];
	  if (originalWidth==0)
	  { 
	    setWireConnect("@" + originalName,GND);
	  }
	  else
	  { setBusConnect("@" + originalName,GND,originalWidth);
	  }
	  if (temp.equals("dpav_inb")) {
	    setNumericConstant("gdpav_width_in" + b,originalWidth); }
	  else if (temp.equals("addr_inb")) {
	    setNumericConstant("gaddr_width_in" + b,originalWidth); }
	  else if (temp.equals("data_inb")) {
	    setNumericConstant("gdata_width" + b,originalWidth); }
	  else if (temp.equals("mod_inb")) {
	    setNumericConstant("gmod_width" + b,originalWidth); }
	}
      }
    }

      // B outputs are handled like A outputs, with the same "b" or "b<n>" prefix. Outputs that are
      // missing or excluded stay unconnected.
      for (i=0; i<PortNames.bOutputs.length; i++)
      { width = PortNames.getBOutputWidths(b)[i][0];
	String temp = PortNames.bOutputs[i][0];
        String originalName = PortNames.bOutputs[i][0] + b;
	portName = PortNames.bOutputs[i][column];
	if (portName!=null)
	{ if (Generics.canIncludePort(temp,b))
	  { if ((MileVik_2.bPortCount.getValue())==1)
              portName = "b" + portName;
		else 
		portName = "b" + b + portName;
	  if (width==0)
	  { setOutputWirePort(portName);
	    setWireConnect(portName,"@" + originalName);
	  }
	  else
	  { setOutputBusPort(portName,width,0);
	    setBusConnect(portName,"@" + originalName,width,0,0);
	  }
	}  
      }
    }
  }
	// Ports above the count, up to MAX_B_PORTS, get no external ports. Only their
	// direction-specific inputs are tied to GND, using the widths from getBInputOriginalWidths.
	for (b=MileVik_2.bPortCount.getValue()+1; b<=GlobalConstants.MAX_B_PORTS; b++)
	{ 
		interfaceType = (InterfaceTypeEnum)MileVik_2.bInterfaceTypes[b-1].getValue();
        column = calcColumn(interfaceType,busDir.invert());
	
			for (i=0; i<PortNames.bInputs.length; i++)
		      { 
		  String temp = PortNames.bInputs[i][0];
		  String originalName = temp + b;
		  portName = PortNames.bInputs[i][column];
			boolean setToConst = canSetBPortToConst(temp,b);
			if (setToConst)
		      { 
				originalWidth = PortNames.getBInputOriginalWidths()[i];
				if (originalWidth==0)
				  { setWireConnect("@" + originalName,GND);
				}
				else
				  { setBusConnect("@" + originalName,GND,originalWidth);
				}
			       }
				}
			}
	// Each custom input gets the next value of count, with a leading space, as its source text:
	// custom_ina0 gets " 1", then custom_ina1 " 2" and custom_inb1 " 3", and so on up to
	// custom_inb8 with " 17".
	setBusConnect("@custom_ina0"," " + count++,32);
       	for(int a=1; a<9; a++)
	{
	   setBusConnect("@custom_ina"+a," "+count++,32);
           setBusConnect("@custom_inb"+a," "+count++,32);
	}
	// With usesignals equal to 1, the core's burst and threshold buses are connected to same-named
	// external signals. A single B port uses unnumbered "b_" names, and several ports use "b<a>_"
	// names. B ports from bNum+1 to 8 are tied to GND.
	if (usesignals==1)
	{
        setBusConnect("@a_fifo_burst","a_fifo_burst",16);
        setBusConnect("@a_remote_burst","a_remote_burst",16);
	    if (Generics.bNum() == 1) {
        	setBusConnect("@b1_fifo_burst","b_fifo_burst",16);
        	setBusConnect("@b1_remote_burst","b_remote_burst",16);
        	setBusConnect("@b1_master_full_thresh","b_master_full_thresh",16);
        	setBusConnect("@b1_empty_on_thresh","b_empty_on_thresh",16);
        	setBusConnect("@b1_empty_off_thresh","b_empty_off_thresh",16);
        	setBusConnect("@b1_full_on_thresh","b_full_on_thresh",16);
        	setBusConnect("@b1_full_off_thresh","b_full_off_thresh",16);
	    } else {
		for (int a=1; a<=Generics.bNum(); a++) {
        	setBusConnect("@b" + a + "_fifo_burst","b" + a + "_fifo_burst",16);
        	setBusConnect("@b" + a + "_remote_burst","b" + a +"_remote_burst",16);
        	setBusConnect("@b" + a + "_master_full_thresh","b"+ a + "_master_full_thresh",16);
        	setBusConnect("@b" + a + "_empty_on_thresh","b"+ a + "_empty_on_thresh",16);
        	setBusConnect("@b" + a + "_empty_off_thresh","b"+ a + "_empty_off_thresh",16);
        	setBusConnect("@b" + a + "_full_on_thresh","b"+ a + "_full_on_thresh",16);
        	setBusConnect("@b" + a + "_full_off_thresh","b"+ a + "_full_off_thresh",16); }
	    }
	for (int a=Generics.bNum()+1; a<9; a++) {
        	setBusConnect("@b" + a + "_fifo_burst",GND,16);
        	setBusConnect("@b" + a + "_remote_burst",GND,16);
        	setBusConnect("@b" + a + "_master_full_thresh",GND,16);
        	setBusConnect("@b" + a + "_empty_on_thresh",GND,16);
        	setBusConnect("@b" + a + "_empty_off_thresh",GND,16);
        	setBusConnect("@b" + a + "_full_on_thresh",GND,16);
        	setBusConnect("@b" + a + "_full_off_thresh",GND,16); }
	}
	else {
        // Otherwise each bus takes its value from the Generics arrays: index 0 for port A and
        // indices 1 to bNum for the B ports. The rest, up to port 8, are tied to GND.
        setBusConnect("@a_fifo_burst",Generics.gIO_FIFO_BURST()[0],16);
        setBusConnect("@a_remote_burst",Generics.gIO_REMOTE_BURST()[0],16);
	for (int a=1; a<=Generics.bNum(); a++) {
        setBusConnect("@b" + a + "_fifo_burst",Generics.gIO_FIFO_BURST()[a],16);
        setBusConnect("@b" + a + "_remote_burst",Generics.gIO_REMOTE_BURST()[a],16);
        setBusConnect("@b" + a + "_master_full_thresh",Generics.gIO_MASTER_FULL_THRESH()[a],16);
        setBusConnect("@b" + a + "_empty_on_thresh",Generics.gIO_EMPTY_ON_THRESH()[a],16);
        setBusConnect("@b" + a + "_empty_off_thresh",Generics.gIO_EMPTY_OFF_THRESH()[a],16);
        setBusConnect("@b" + a + "_full_on_thresh",Generics.gIO_FULL_ON_THRESH()[a],16);
        setBusConnect("@b" + a + "_full_off_thresh",Generics.gIO_FULL_OFF_THRESH()[a],16); }
	for (int a=Generics.bNum()+1; a<9; a++) {
        setBusConnect("@b" + a + "_fifo_burst",GND,16);
        setBusConnect("@b" + a + "_remote_burst",GND,16);
        setBusConnect("@b" + a + "_master_full_thresh",GND,16);
        setBusConnect("@b" + a + "_empty_on_thresh",GND,16);
        setBusConnect("@b" + a + "_empty_off_thresh",GND,16);
        setBusConnect("@b" + a + "_full_on_thresh",GND,16);
        setBusConnect("@b" + a + "_full_off_thresh",GND,16); }
		}
  }
  
// Clamp a bus width to at least 1
  public int toLegalBus(int num)
	{ return (num < 1) ? 1 : num ; }
  
  /**
   * Maps an interface type and direction to a column of the PortNames rows, for example PL2_PHY
   * with RX gives 7. It never returns 0, the column of core names, and it throws for any other
   * interface type.
   */
  public static int calcColumn(InterfaceTypeEnum interfaceType, BusDirectionEnum busDir) 
    throws Exception
  { if (interfaceType==InterfaceTypeEnum.PL3_LNK)
    { return (busDir==BusDirectionEnum.TX) ? 1 : 2; }
    if (interfaceType==InterfaceTypeEnum.PL3_PHY)
    { return (busDir==BusDirectionEnum.TX) ? 4 : 3; }
    if (interfaceType==InterfaceTypeEnum.PL2_LNK)
    { return (busDir==BusDirectionEnum.TX) ? 5 : 6; }
    if (interfaceType==InterfaceTypeEnum.PL2_PHY)
    { return (busDir==BusDirectionEnum.TX) ? 8 : 7; }
    if (interfaceType==InterfaceTypeEnum.ATL_MST)
    { return (busDir==BusDirectionEnum.TX) ? 9 : 10; }
    if (interfaceType==InterfaceTypeEnum.ATL_SLV)
    { return (busDir==BusDirectionEnum.TX) ? 11 : 12; }
    throw new Exception("interfaceType does not hold a legal value!");
  }
  
  /**
   * Decides by direction whether an A input name can be tied to a constant: TX checks isTxName and
   * any other direction checks isRxName.
   */
  private boolean canSetAPortToConst(String name) throws Exception
  { BusDirectionEnum busDir = (BusDirectionEnum)MileVik_2.busDirection.getValue();
    return (busDir==BusDirectionEnum.TX) ? PortNames.isTxName(name) : PortNames.isRxName(name);
  }
  
  /**
   * Applies the same direction test as canSetAPortToConst to a B input base name such as "clkb".
   */
  private boolean canSetBPortToConst(String name, int bIndex)
  { BusDirectionEnum busDir = (BusDirectionEnum)MileVik_2.busDirection.getValue();
    return (busDir==BusDirectionEnum.TX) ? PortNames.isTxName(name) : PortNames.isRxName(name);
  }
    
};
