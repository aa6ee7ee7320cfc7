/*
 * Holds the whole configuration as one set of shared static properties: global ones, one of each
 * for port A, and a per-port array of each for the B ports, sized MAX_B_PORTS. Class
 * initialisation runs in text order. First the B arrays are filled, then the B port count gets its
 * range and starting value, then 138 of the properties are placed in mileVik and initialised, and
 * finally the aggregate, clock and packet-available properties outside the array are initialised.
 * initialiseToLegalState later writes the default constants into the properties. An out-of-range
 * failure while setting the port count or the defaults, or an enum-parse failure while reading the
 * defaults, prints a stack trace and ends the process with exit status 10 or 11.
 */
package MileVik;

import Enums.AddressModeEnum;
import Enums.BusDirectionEnum;
import Enums.BusWidthEnum;
import Enums.InterfaceTypeEnum;
import Enums.ParityModeEnum;

import TalvaRa.GlobalConstants;
import TalvaRa.PosphyCnxConstants;

import properties.AAddressMode;
import properties.ABaseAddress;
import properties.ABusWidth;
import properties.ADisableSxpa;
import properties.AFifoBurst;
import properties.AFifoRemoteBurst;
import properties.AFifoSync;
import properties.AFifoThreshold;
import properties.AFixedBurst;
import properties.AInterfaceType;
import properties.APacketAvailableMode;
import properties.AParErrOnErrPin;
import properties.AParityMode;
import properties.ASxAlways;
import properties.BAddConvB;
import properties.BAddressMode;
import properties.BBaseAddress;
import properties.BBusWidth;
import properties.BConstantAddress;
import properties.BDisableSxpa;
import properties.BFifoBurst;
import properties.BFifoRemoteBurst;
import properties.BFifoSize;
import properties.BFifoSync;
import properties.BFifoThreshold;
import properties.BFixedBurst;
import properties.BInterfaceType;
import properties.BNoFifo;
import properties.BPacketAvailableMode;
import properties.BParErrOnErrPin;
import properties.BParityMode;
import properties.BPortCount;
import properties.BSxAlways;
import properties.BusDirection;
import properties.ClockSelection;
import properties.CommonBClkAndReset;
import properties.DeviceFamily;
import properties.FifoOverflow;
import properties.MaxFifoByteWidth;
import properties.MinBFifoSize;
import properties.NoFifosAllTrue;
import properties.ParityModesAllNone;

public class MileVik_2 implements PosphyCnxConstants, GlobalConstants {

	//*********************************
	// Begin Class Parameters
	//*********************************
	public static boolean updatePageStateLock = false;
	public static boolean lock = false;
	public static boolean callingListeners = false;
	//*********************************

	//*********************************
	// End Class Parameters
	//*********************************

	//*********************************
	// Begin Member Properties Parameters
	//*********************************

	public static final int OUT_OF_RANGE_EXCEPTION_RETURN_VALUE = 10;
	/**
	 * Process exit statuses: 10 is used by onOutOfRangeException and 11 by the enum-parse handler
	 * in initialiseToLegalState.
	 */
	public static final int PARSE_ENUM_EXCEPTION_RETURN_VALUE = 11;

	/**
	 * This is the array used for properties in the Mega Function
	 */
	public static final IMegaProperty[] mileVik = new IMegaProperty[138];

	/**
	 * MegaFunction Properties
	 */
	public static final BusDirection busDirection = new BusDirection();
	/**
	 * Its range of 1 to MAX_B_PORTS and its value of 1 are set in the third static block, before
	 * any other code in this class reads it.
	 */
	public static final BPortCount bPortCount =  new BPortCount();
	/**
	 * Not final, unlike its neighbours; mileVik[135] keeps the instance held here during class
	 * initialisation, so assigning a new object to this field later does not change that array
	 * slot.
	 */
	public static CommonBClkAndReset commonBClkAndReset = new CommonBClkAndReset();

	//A and B Properties
	public static final AInterfaceType aInterfaceType = new AInterfaceType();
	/**
	 * Each per-port B array holds only nulls until the first static block below fills it with one
	 * property per port index, so reading one earlier in class initialisation gives null.
	 */
	public static final BInterfaceType bInterfaceTypes[] = new BInterfaceType[MAX_B_PORTS];
	public static final AParityMode aParityMode =  new AParityMode();
	public static final BParityMode bParityModes[] = new BParityMode[MAX_B_PORTS];
	public static final AParErrOnErrPin aParErrOnErrPin = new AParErrOnErrPin();
	public static final BParErrOnErrPin bParErrOnErrPins[] = new BParErrOnErrPin[MAX_B_PORTS];
	public static final ABusWidth aBusWidth = new ABusWidth();
	public static final BBusWidth bBusWidths[] = new BBusWidth[MAX_B_PORTS];
	public static final BNoFifo bNoFifos[] = new BNoFifo[MAX_B_PORTS];
	public static final BAddConvB bAddConvBs[] = new BAddConvB[MAX_B_PORTS];
	public static final BFifoSize bFifoSizes[] = new BFifoSize[MAX_B_PORTS];
	public static final AFifoThreshold aFifoThreshold = new AFifoThreshold();
	public static final BFifoThreshold bFifoThresholds[] = new BFifoThreshold[MAX_B_PORTS];
	public static final AFifoBurst aFifoBurst = new AFifoBurst();
	public static final BFifoBurst bFifoBursts[] = new BFifoBurst[MAX_B_PORTS];
	public static final AFixedBurst aFixedBurst = new AFixedBurst();
	public static final BFixedBurst bFixedBursts[] = new BFixedBurst[MAX_B_PORTS];
	public static final AFifoRemoteBurst aFifoRemoteBurst =  new AFifoRemoteBurst();
	public static final BFifoRemoteBurst bFifoRemoteBursts[] =  new BFifoRemoteBurst[MAX_B_PORTS];
	public static final AAddressMode aAddressMode =  new AAddressMode();
	public static final BAddressMode bAddressModes[] = new BAddressMode[MAX_B_PORTS];
	public static final ASxAlways aSxAlways = new ASxAlways();
	public static final BSxAlways bSxAlways[] = new BSxAlways[MAX_B_PORTS];
	public static final ABaseAddress aBaseAddress = new ABaseAddress();
	public static final BBaseAddress bBaseAddresses[] = new BBaseAddress[MAX_B_PORTS];
	public static final ADisableSxpa aDisableSxpa = new ADisableSxpa();
	public static final BDisableSxpa bDisableSxpa[] = new BDisableSxpa[MAX_B_PORTS];
	public static final AFifoSync aFifoSync =  new AFifoSync("A_FIFO_SYNC");
	public static final BFifoSync bFifoSync[] = new BFifoSync[MAX_B_PORTS];
	/**
	 * Port A's constant-address flag is a plain BooleanProperty with its own name, while the B
	 * array has the type BooleanProperty but is filled with BConstantAddress objects.
	 */
	public static final BooleanProperty aConstantAddress = new BooleanProperty("A_CONSTANT_ADDRESS");
	public static final BooleanProperty bConstantAddresses[] = new BooleanProperty[MAX_B_PORTS];
	public static final FifoOverflow fifoOverflow = new FifoOverflow();

	/**
	 * Not stored in mileVik and not initialised by any static block here; only
	 * initialiseToLegalState writes it.
	 */
	public static final DeviceFamily deviceFamily = new DeviceFamily();

	/**
	 * Fills every slot of the per-port B arrays, passing the zero-based port index. The block that
	 * fills mileVik reads these arrays, so this block must stay above it.
	 */
	static
	{
		for (int i = 0; i < MAX_B_PORTS; i++) {
			bInterfaceTypes[i] = new BInterfaceType(i);
			bParityModes[i] = new BParityMode(i);
			bParErrOnErrPins[i] = new BParErrOnErrPin(i);
			bBusWidths[i] = new BBusWidth(i);
			bNoFifos[i] = new BNoFifo(i);
			bAddConvBs[i] = new BAddConvB(i);
			bFifoSizes[i] = new BFifoSize(i);
			bFifoThresholds[i] = new BFifoThreshold(i);
			bFifoBursts[i] = new BFifoBurst(i);
			bFixedBursts[i] = new BFixedBurst(i);
			bFifoRemoteBursts[i] = new BFifoRemoteBurst(i);
			bAddressModes[i] = new BAddressMode(i);
			bSxAlways[i] = new BSxAlways(i);
			bBaseAddresses[i] = new BBaseAddress(i);
			bDisableSxpa[i] = new BDisableSxpa(i);
			bFifoSync[i] = new BFifoSync(i);
			bConstantAddresses[i] = new BConstantAddress(i);
		}


	}

	/**
	 * Declared after the first static block, so these arrays are filled only by the next block,
	 * which must stay above the block that calls initialise on their elements.
	 */
	public static final ClockSelection clockSelections[] = new ClockSelection[MAX_B_PORTS];
	public static final APacketAvailableMode aPacketAvailableMode = new APacketAvailableMode();
	public static final BPacketAvailableMode bPacketAvailableModes[] = new BPacketAvailableMode[MAX_B_PORTS];

	static
	{
		for (int i = 0; i < MAX_B_PORTS; i++) {
			clockSelections[i] = new ClockSelection(i);
			bPacketAvailableModes[i] = new BPacketAvailableMode(i);
		}
	}

	/**
	 * These four aggregate properties are kept out of mileVik and are initialised by the last
	 * static block, after every mileVik entry.
	 */
	public static final ParityModesAllNone parityModesAllNone = new ParityModesAllNone("PARITY_MODES_ALL_NONE");
	public static final NoFifosAllTrue noFifosAllTrue = new NoFifosAllTrue("NO_FIFOS_ALL_TRUE");
	public static final MinBFifoSize minBFifoSizeProperty = new MinBFifoSize("MIN_B_FIFO_SIZE");
	public static final MaxFifoByteWidth maxFifoByteWidthProperty = new MaxFifoByteWidth("MAX_FIFO_BYTE_WIDTH");

	//*********************************
	// End Member Properties Parameters
	//*********************************

	// Sets the B port count range, then fills and initialises the mileVik array
	static
	{
		try {
			// Setting the range first gives setValue(1) the bounds 1 to MAX_B_PORTS to check
			// against; an OutOfRangeException ends the process through onOutOfRangeException.
			bPortCount.setRange(new IntegerRange(1, MAX_B_PORTS));
			bPortCount.setValue(1);
		}
		catch (OutOfRangeException ex) {
			onOutOfRangeException(ex);
		}

		int i;
		i = 0;
		// Slots 0 to 14 take the two global and thirteen port A properties, so i ends at 15, which
		// the B loop below uses as its stride.
		mileVik[i++] = busDirection; //0
		mileVik[i++] = bPortCount;


		mileVik[i++] = aInterfaceType;
		mileVik[i++] = aParityMode;
		mileVik[i++] = aParErrOnErrPin;
		mileVik[i++] = aBusWidth;
		mileVik[i++] = aFifoThreshold;
		mileVik[i++] = aFifoBurst;
		mileVik[i++] = aFifoRemoteBurst;
		mileVik[i++] = aAddressMode;
		mileVik[i++] = aSxAlways;
		mileVik[i++] = aBaseAddress;
		mileVik[i++] = aConstantAddress;
		mileVik[i++] = aDisableSxpa;
		mileVik[i++] = aFifoSync;

		// Port j, from 1 to 8, gets the fifteen slots j*15 to j*15+14, so port 1 fills 15 to 29
		// and port 8 fills 120 to 134; the B arrays are read up to index 7, so MAX_B_PORTS must be
		// at least 8.
		for (int j = 1; j < 9; j++) {

			mileVik[j * i] = bInterfaceTypes[j-1];
			mileVik[j * i + 1] = bBusWidths[j-1];
			mileVik[j * i + 2] = bNoFifos[j-1];
			mileVik[j * i + 3] = bAddConvBs[j-1];
			mileVik[j * i + 4] = bParityModes[j-1];
			mileVik[j * i + 5] = bParErrOnErrPins[j-1];
			mileVik[j * i + 6] = bFifoSizes[j-1];
			mileVik[j * i + 7] = bFifoThresholds[j-1];
			mileVik[j * i + 8] = bFifoBursts[j-1];
			mileVik[j * i + 9] = bFifoRemoteBursts[j-1];
			mileVik[j * i + 10] = bAddressModes[j-1];
			mileVik[j * i + 11] = bSxAlways[j-1];
			mileVik[j * i + 12] = bBaseAddresses[j-1];
			mileVik[j * i + 13] = bDisableSxpa[j-1];
			mileVik[j * i + 14] = bFifoSync[j-1];
		}
		// The last three slots bring the total to 138: fifteen global and A slots, 8 times fifteen
		// B slots, and these three.
		mileVik[135] = commonBClkAndReset;
		mileVik[136] = fifoOverflow;
		mileVik[137] = aFixedBurst;


		// Every slot must be non-null here, or initialise throws a NullPointerException and class
		// initialisation fails.
		for (int j = 0; j < mileVik.length; j++) {
			mileVik[j].initialise();
		}

	}

	/**
	 * Initialises the properties that are not held in mileVik. It runs after every property
	 * in the array has been initialised.
	 */
	static
	{
		//Initialisation of FIFO Sanity MileVik
		parityModesAllNone.initialise();
		noFifosAllTrue.initialise();
		minBFifoSizeProperty.initialise();
		maxFifoByteWidthProperty.initialise();
		aPacketAvailableMode.initialise();

		// Covers all MAX_B_PORTS entries, which the second static block has already filled.
		for (int i = 0; i < MAX_B_PORTS; i++) {
			clockSelections[i].initialise();
			bPacketAvailableModes[i].initialise();
		}
	}

	/**
	 * Writes the default constants into the global properties, the port A properties and the
	 * properties of every B port, for all MAX_B_PORTS ports whatever the current port count. The
	 * silent setters are used for all of them except deviceFamily, which goes through setValue.
	 */
	public static void initialiseToLegalState()
	{
		try {
			// Enum defaults are held as strings or ints and parsed here; a string or int with no
			// match raises ParseEnumException, which the second handler below catches.
			busDirection.setValueSilent(BusDirectionEnum.fromString(DEFAULT_BUS_DIRECTION));
			bPortCount.setValueSilent(DEFAULT_B_PORT_COUNT);
			aInterfaceType.setValueSilent( InterfaceTypeEnum.fromString(DEFAULT_PORT_A_INTERFACE_TYPE) );
			aBusWidth.setValueSilent( BusWidthEnum.fromInt(DEFAULT_PORT_A_BUS_WIDTH) );

			aParityMode.setValueSilent( ParityModeEnum.fromString(DEFAULT_PORT_A_PARITY_MODE));
			aParErrOnErrPin.setValueSilent(DEFAULT_PORT_A_PAR_ERR_ON_ERR_PIN);


			aFifoThreshold.setValueSilent(DEFAULT_PORT_A_FIFO_THRESHOLD);
			aFifoBurst.setValueSilent( DEFAULT_PORT_A_FIFO_BURST );
			aFixedBurst.setValueSilent(DEFAULT_PORT_A_FIXED_BURST);
			aFifoRemoteBurst.setValueSilent( DEFAULT_PORT_A_FIFO_REMOTE_BURST );
			aAddressMode.setValueSilent( AddressModeEnum.fromString(DEFAULT_PORT_A_ADDRESS_MODE) );

			aSxAlways.setValueSilent(DEFAULT_PORT_A_SX_ALWAYS);
			aBaseAddress.setValueSilent(DEFAULT_PORT_A_BASE_ADDRESS);

			fifoOverflow.setValueSilent(DEFAULT_FIFO_OVERFLOW);

			deviceFamily.setValue(7);

	    	//Propagate default settings to B side
	    	for (int i = 0; i < MAX_B_PORTS; i++) {
				// Parsing happens inside the loop for each port, so a bad default fails at port 0,
				// before the later ports are touched.
				bInterfaceTypes[i].setValueSilent( InterfaceTypeEnum.fromString(DEFAULT_PORT_B_INTERFACE_TYPE));
				bBusWidths[i].setValueSilent( BusWidthEnum.fromInt(DEFAULT_PORT_B_BUS_WIDTH) );
				bNoFifos[i].setValueSilent(DEFAULT_PORT_B_NO_FIFO);
				bAddConvBs[i].setValueSilent( DEFAULT_PORT_B_ADD_CONVB);
				bParityModes[i].setValueSilent( ParityModeEnum.fromString(DEFAULT_PORT_B_PARITY_MODE) );
				bParErrOnErrPins[i].setValueSilent( DEFAULT_PORT_B_PAR_ERR_ON_ERR_PIN );
				bFifoSizes[i].setValueSilent( DEFAULT_PORT_B_FIFO_SIZE );
				bFifoThresholds[i].setValueSilent( DEFAULT_PORT_B_FIFO_THRESHOLD );
				bFifoBursts[i].setValueSilent( DEFAULT_PORT_B_FIFO_BURST );
				bFixedBursts[i].setValueSilent( DEFAULT_PORT_B_FIXED_BURST );
				bFifoRemoteBursts[i].setValueSilent( DEFAULT_PORT_B_FIFO_REMOTE_BURST );
				bAddressModes[i].setValueSilent( AddressModeEnum.fromString(DEFAULT_PORT_B_ADDRESS_MODE) );
				bSxAlways[i].setValueSilent( DEFAULT_PORT_B_SX_ALWAYS );
				bBaseAddresses[i].setValueSilent( DEFAULT_PORT_B_BASE_ADDRESS );
	    	}
    	}

		catch (OutOfRangeException e) {
			//this function is deemed to be bullet proof
			onOutOfRangeException(e);
		}
		catch (ParseEnumException e) {
			//any enums used in this function are deemed to be bullet proof
			e.printStackTrace();
			// Status 11 marks an enum-parse failure, kept apart from status 10 for an out-of-range
			// failure.
			System.exit(PARSE_ENUM_EXCEPTION_RETURN_VALUE);
		}

	}

	/**
	 * This exception should never occur.
	 */
	public static void onOutOfRangeException (OutOfRangeException e)
	{
		// printStackTrace shows the exception's getMessage, which for OutOfRangeException adds a
		// summary of the current interface and port configuration, and then the process exits with
		// status 10.
		e.printStackTrace();
		System.exit(OUT_OF_RANGE_EXCEPTION_RETURN_VALUE);
	}
	
	public static int maxInt (int a, int b)
	{
		// When the two are equal, b is returned, for example maxInt(4, 4) gives 4 either way.
		return (a > b) ? a : b;
	}
	
	public static void printDependencyTree ()
	{
	}

}
