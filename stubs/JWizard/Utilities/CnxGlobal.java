/*
 * Stand-in for the wizard host's CnxGlobal (the host can't be had): the colours the pages share.
 */
package JWizard.Utilities;

import java.awt.Color;

public class CnxGlobal
{
	public static final Color TEAL = new Color(0, 128, 128);
}
