package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener: it keeps the scroll state and hands each scroll to the screen's callback.
 */
public class ScrollStateListener implements AbsListView.OnScrollListener {
	private ListScrollCallback callback;
	private int scrollState;

	public ScrollStateListener(ListScrollCallback callback) {
		this.callback = callback;
	}

	public int getScrollState() {
		return scrollState;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
