/*
 * Enumerated property with four packet-available modes. The nested class supplies the fixed
 * constants, their names and a lookup by name, and the outer class adds one test per mode.
 */
package properties;

import MileVik.EnumProperty;
import MileVik.IMegaPropertyEnum;
import MileVik.ParseEnumException;

public class PacketAvailableMode extends EnumProperty
{
	public static class PacketAvailableModeEnum implements IMegaPropertyEnum
	{
		public static final PacketAvailableModeEnum DIRECT_NO_ADDR = new PacketAvailableModeEnum(0);
		public static final PacketAvailableModeEnum DIRECT = new PacketAvailableModeEnum(1);
		public static final PacketAvailableModeEnum POLLED = new PacketAvailableModeEnum(2);
		public static final PacketAvailableModeEnum POLLED_NO_STPA = new PacketAvailableModeEnum(3);
		
		/**
		 * Each constant's value is also its index into elements and strings; toString and
		 * fromString both depend on this.
		 */
		public static final PacketAvailableModeEnum [] elements = {DIRECT_NO_ADDR, DIRECT, POLLED, POLLED_NO_STPA};
		
		private int _value;
		public static PacketAvailableModeEnum fromString(String str) throws ParseEnumException
		{
			for(int i = 0; i < strings.length; i++)
			{
				if(str.equals(strings[i]))
					return elements[i];
			}
			// An unknown name throws ParseEnumException carrying DIRECT_NO_ADDR; a null name
			// throws NullPointerException from equals.
			throw new ParseEnumException(elements[0], str);
		}
		
		private static final String[] strings = { "DIRECT_NO_ADDR", "DIRECT", "POLLED", "POLLED_NO_STPA" };
		private PacketAvailableModeEnum(int value) { _value = value; }
		@Override
		public int value() {
			return _value;
		}
		public String toString()
		{
			return strings[value()];
		}
	}

	public PacketAvailableMode(String name) { super(name, PacketAvailableModeEnum.elements); }

	/**
	 * Comparing references works because the private constructor is called only for these four
	 * constants.
	 */
	public boolean isDirectNoAddr() { return getValue() == PacketAvailableModeEnum.DIRECT_NO_ADDR; }
	public boolean isDirect() { return getValue() == PacketAvailableModeEnum.DIRECT; }
	public boolean isPolled() { return getValue() == PacketAvailableModeEnum.POLLED; }
	public boolean isPolledNoStpa() { return getValue() == PacketAvailableModeEnum.POLLED_NO_STPA; }
	
	
}
