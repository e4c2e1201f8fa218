/*
 * Background task that fetches one page of the list and hands the outcome to the UI thread through
 * the view's handler.
 */
package unnamed;

import cn.ralrotra.client2407215.view.CListFullView;

public final class ListLoadRunnable implements Runnable {
	final CListFullView listView;

	public ListLoadRunnable(CListFullView cListFullView) {
		listView = cListFullView;
	}

	@Override
	public final void run() {
		// The loading flag is set first, which makes the scroll listener skip starting another
		// page load while this one runs.
		CListFullView.setLoading(listView, true);
		try {
			// The fetch uses the list URL, the current page number and the filter parameter, and
			// the result is stored on the view before its status is checked.
			CListFullView.setResult(listView,
					ApiClient.fetchList(CListFullView.getHostActivity(listView),
							CListFullView.getListUrl(listView),
							"", CListFullView.getPage(listView), 0,
							CListFullView.getFilterParam(listView)));
			CListFullView.setNeedsReload(listView, false);
			// A failed status posts a ListResultPostRunnable with the status and its message, and
			// success goes through postResult. An exception clears the loading flag and posts the
			// error to the UI handler.
			if (!CListFullView.getResult(listView).status.success) {
				LoadResult status = CListFullView
						.getResult(listView).status;
				String message = CListFullView
						.getResult(listView).status.message;
				CListFullView
						.getUiHandler(listView).post(
								new ListResultPostRunnable(this, status,
										message));
			} else {
				CListFullView.postResult(listView);
			}
		} catch (Exception e) {
			CListFullView.setLoading(listView, false);
			CListFullView.getUiHandler(listView).post(new ListErrorPostRunnable(this, e));
		}

	}
}
