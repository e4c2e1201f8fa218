/*
 * Appends a loaded page of messages to the list view's shared message list. It hides the loading
 * view first, then copies each result item into the list. For the first page it creates a
 * MessageListAdapter over that list and binds it; for later pages it refreshes the adapter already
 * bound.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class AppendItemsRunnable implements Runnable {
	private WeShopMessageLastListView listView;

	public AppendItemsRunnable(WeShopMessageLastListView paramLW) {
		this.listView = paramLW;
	}

	@Override
	public final void run() {
		// 8 is View.GONE, so the loading footer also gives up its space.
		WeShopMessageLastListView.getLoadingView(this.listView).setVisibility(8);
		if (WeShopMessageLastListView.getMessageResult(this.listView).items.size() > 0) {
			Iterator iterator = WeShopMessageLastListView
					.getMessageResult(this.listView).items.iterator();
			while (iterator.hasNext()) {
				MessageItem item = (MessageItem) iterator
						.next();
				WeShopMessageLastListView.getMessageList(this.listView).add(
						item);
			}
			// A page index above 1 means an adapter from an earlier page already wraps this same
			// list, so it only needs a refresh. E.g. page 3 appends its items and calls
			// notifyDataSetChanged.
			if (WeShopMessageLastListView.getPageIndex(this.listView) > 1)
				WeShopMessageLastListView.getListAdapter(this.listView)
						.notifyDataSetChanged();
			else {
				// The new adapter wraps the list object the items were just added to, so later
				// appends show through it.
				WeShopMessageLastListView
						.setListAdapter(this.listView, new MessageListAdapter(
								this.listView, WeShopMessageLastListView
										.getActivity(this.listView),
								WeShopMessageLastListView.getScrollListener(this.listView),
								WeShopMessageLastListView.getMessageList(this.listView)));
				WeShopMessageLastListView.getListView(this.listView).setAdapter(
						WeShopMessageLastListView.getListAdapter(this.listView));
			}
		}
	}
}
