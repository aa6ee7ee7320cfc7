package MileVik;

/**
 * Told when a MegaProperty it listens to changes.
 */
public interface MegaPropertyListener {
	public void updateMegaProperty(MegaPropertyEvent e);
}
