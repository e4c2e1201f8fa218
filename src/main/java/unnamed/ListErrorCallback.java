/*
 * Refresh callback for the error state; a refresh request reloads the owning list view, just as
 * the empty-state callback does.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListFullView;

public final class ListErrorCallback implements RefreshableCallback {
	private CListFullView listView;

	public ListErrorCallback(CListFullView cListFullView) {
		listView = cListFullView;
	}

	@Override
	public final void onRefresh() {
		CListFullView.reload(listView);
	}
}
