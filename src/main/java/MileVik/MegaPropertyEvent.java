package MileVik;

/**
 * Event handed to MegaPropertyListener.updateMegaProperty. The properties pass null, so it holds
 * nothing.
 */
public class MegaPropertyEvent {
}
