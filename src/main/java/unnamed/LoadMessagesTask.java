/*
 * Loads one page of recent messages, twenty per page, for the list view's current page index on
 * whichever thread runs it. The result is stored on the view. On success the task calls the view's
 * loaded hook; otherwise it posts a message runnable to the view's UI handler.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopMessageLastListView;

public final class LoadMessagesTask implements Runnable {
	final WeShopMessageLastListView listView;

	public LoadMessagesTask(WeShopMessageLastListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// Marks a load in progress; in this task only the exception path clears the flag.
		WeShopMessageLastListView.setLoading(this.listView, true);
		try {
			WeShopMessageLastListView.setMessageResult(this.listView, ApiClient.loadLastMessages(
					WeShopMessageLastListView.getActivity(this.listView), 20,
					WeShopMessageLastListView.getPageIndex(this.listView)));
			// An unsuccessful status posts the server's message, while success hands control to
			// the view.
			if (!WeShopMessageLastListView.getMessageResult(this.listView).status.success)
				WeShopMessageLastListView.getUiHandler(this.listView).post(
						new ShowMessagesRunnable(this));
			else
				WeShopMessageLastListView.onMessagesLoaded(this.listView);
		} catch (Exception e) {
			e.printStackTrace();
			WeShopMessageLastListView.setLoading(this.listView, false);
			WeShopMessageLastListView.getUiHandler(this.listView).post(
					new ShowErrorRunnable(this, e));
		}
	}
}
