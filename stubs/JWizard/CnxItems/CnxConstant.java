/*
 * Stand-in for the wizard host's CnxConstant (the host can't be had): a constant written to the
 * CNX file.
 */
package JWizard.CnxItems;

public class CnxConstant
{
	public final String name;
	public final String value;

	public CnxConstant(String name, String value)
	{
		this.name = name;
		this.value = value;
	}
}
