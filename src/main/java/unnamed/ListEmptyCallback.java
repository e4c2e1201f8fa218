/*
 * Refresh callback for the empty-list state; a refresh request reloads the owning CListFullView
 * through its static reload helper.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListFullView;

public final class ListEmptyCallback implements RefreshableCallback {
	private CListFullView listView;

	public ListEmptyCallback(CListFullView cListFullView) {
		listView = cListFullView;
	}

	@Override
	public final void onRefresh() {
		CListFullView.reload(listView);
	}
}
