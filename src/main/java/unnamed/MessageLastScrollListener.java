/*
 * Loads the next page of the latest-message list when scrolling reaches the last row. This happens
 * only if the rows overflow the screen, more pages remain and no load is running. It then advances
 * the page, shows the loading view and runs the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopMessageLastListView;

public final class MessageLastScrollListener implements ListScrollCallback
{
	private WeShopMessageLastListView listView;

	public MessageLastScrollListener(WeShopMessageLastListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// A list that fits entirely on screen never loads more, e.g. 5 rows visible out of 5.
		if (visibleItemCount < totalItemCount)
		{
			// E.g. first row 15, 5 visible and 20 in total means the last row is on screen.
			if (firstVisibleItem + visibleItemCount == totalItemCount)
			{
				// do load more
				if (WeShopMessageLastListView.getPageIndex(this.listView) < WeShopMessageLastListView.getPageCount(this.listView))
				{
					if (!WeShopMessageLastListView.isLoading(this.listView))
					{
						WeShopMessageLastListView.nextPage(this.listView);
						WeShopMessageLastListView.getLoadingView(this.listView).setVisibility(View.VISIBLE);

						Thread task = new Thread(WeShopMessageLastListView.getLoadTask(this.listView));
						task.start();
					}
				}
			}
		}
	}
}
