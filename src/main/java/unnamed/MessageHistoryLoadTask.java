/*
 * Fetches one page of ten messages for the current session and page index and stores the result on
 * the history view. Success goes on to onHistoryLoaded. A failed status or an exception clears the
 * loading flag and posts a notifier to the view's handler. The flag is set before the request, and
 * on success it is left set here.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

public final class MessageHistoryLoadTask implements Runnable
{
	final WeShopMessageHistroyListView listView;

	public MessageHistoryLoadTask(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.setLoading(this.listView, true);

		try
		{
			// Page size is 10; the page index comes from the view, and
			// MessageLoadMoreClickListener advances it with nextPage before a load-more.
			WeShopMessageHistroyListView.setHistoryResult(this.listView, ApiClient.getMessageHistory(WeShopMessageHistroyListView.getActivity(this.listView),
					WeShopMessageHistroyListView.getSessionInfo(this.listView).sessionId,
					10,
					WeShopMessageHistroyListView.getPageIndex(this.listView)));

			// A failed status clears loading and shows the server message on the UI thread.
			// Success hands off to onHistoryLoaded.
			if (!WeShopMessageHistroyListView.getHistoryResult(this.listView).status.success)
			{
				WeShopMessageHistroyListView.setLoading(this.listView, false);
				WeShopMessageHistroyListView.getHandler(this.listView).post(new MessageHistoryFailureNotifier(this));
			}
			else
				WeShopMessageHistroyListView.onHistoryLoaded(this.listView);
		}
		catch (Exception e)
		{
			// Any exception, network or parsing, is reported by its message instead of being
			// rethrown.
			WeShopMessageHistroyListView.setLoading(this.listView, false);
			WeShopMessageHistroyListView.getHandler(this.listView).post(new MessageHistoryErrorNotifier(this, e));
		}
	}
}
