package unnamed;

/** A screen's reload, asked for by the refresh button or the menu. */
public interface RefreshableCallback {
	void onRefresh();
}
