/*
 * Fixed-burst option for one B port, named with an A_ prefix; initialise subscribes to nothing, so
 * it never reacts to other properties.
 */
package properties;

import MileVik.BooleanProperty;

public class BFixedBurst extends BooleanProperty {
    private int index;

    public BFixedBurst(int index) {
        super("A_FIXED_BURST_" + (index + 1));
        this.index = index;
    }

    public void initialise() {

    }
}
