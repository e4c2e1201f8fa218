/*
 * Starts loading the next page when the list is scrolled to its end.
 */
package unnamed;

import android.view.View;
import cn.ralrotra.client2407215.view.CListFullView;

public final class ListScrollListener implements ListScrollCallback {
	private CListFullView listView;

	public ListScrollListener(CListFullView cListFullView) {
		listView = cListFullView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// A load starts only when three things hold: the list overflows the screen, the last item
		// is visible, and the first visible index differs from the one recorded last time. For
		// example, with 20 items and 6 visible, first index 14 qualifies once.
		if (visibleItemCount >= totalItemCount
				|| firstVisibleItem + visibleItemCount != totalItemCount
				|| firstVisibleItem == CListFullView.getLastVisibleIndex(listView))
			return;
		CListFullView.setLastVisibleIndex(listView, firstVisibleItem);
		// Nothing loads past the last page or while a load is running. Refreshing is set false so
		// that the update step appends the page instead of clearing the list.
		if ((CListFullView.getPage(listView) >= CListFullView.getPageCount(listView))
				|| (CListFullView.isLoading(listView)))
			return;
		CListFullView.setRefreshing(listView, false);
		CListFullView.nextPage(listView);
		CListFullView.getFooterView(listView).setVisibility(View.VISIBLE);
		new Thread(CListFullView.getLoadTask(listView)).start();
	}
}
