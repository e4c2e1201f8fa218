package unnamed;

/** Told of a list's scrolling, with the positions that AbsListView.OnScrollListener gives. */
public interface ListScrollCallback {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
