package unnamed;

/** Told once something is ready. */
public interface SimpleCallback {
	void onCallback();
}
