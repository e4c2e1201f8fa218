package unnamed;

/** A screen's part that BaseActivity calls when the screen is destroyed. */
public interface CancelListener {
	void onDestroy();
}
