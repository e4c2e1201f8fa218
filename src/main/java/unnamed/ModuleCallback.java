package unnamed;

/** A screen's part that BaseActivity calls each time the screen comes back to the front. */
public interface ModuleCallback {
	void onResume();
}
