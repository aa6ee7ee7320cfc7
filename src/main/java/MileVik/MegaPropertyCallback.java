package MileVik;

/**
 * The property side of a UI: the UI registers itself with setUI and calls back after a user change.
 */
public interface MegaPropertyCallback {
	public void setUI(Object ui);
	public void onMegaPropertyCallback();
}
