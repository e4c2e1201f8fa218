package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener: it keeps the scroll state and tells the callback of each scroll.
 */
public class ListStyle implements AbsListView.OnScrollListener {
	private MessageLastScrollCallback callback;
	private int scrollState;

	public ListStyle(MessageLastScrollCallback callback) {
		this.callback = callback;
	}

	public int getScrollState() {
		return scrollState;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
