/*
 * Stand-in for the wizard host's DeviceFamilyInfo (the host and its device data can't be had). The
 * wizard builds one and sets the device family itself, so it holds nothing.
 */
package altera.ipbu.etc.utils;

public class DeviceFamilyInfo
{
}
