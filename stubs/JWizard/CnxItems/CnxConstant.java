/*
 * Stand-in for the wizard host's CnxConstant (the host can't be had): what setting a constant of
 * the CNX file gives back. The wizard reads nothing from it.
 */
package JWizard.CnxItems;

public class CnxConstant
{
}
