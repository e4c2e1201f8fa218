package unnamed;

/** Told of a list's scrolling, to load the next page at its end. */
public interface MessageLastScrollCallback {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
