package MileVik;

/**
 * A property held in MileVik_2's array: initialise registers its listeners once, and
 * updateMegaProperty recomputes it whenever a property it listens to changes.
 */
public interface IMegaProperty extends MegaPropertyListener {
	public void initialise();
}
