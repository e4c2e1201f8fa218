/*
 * Reloads the latest-message list when a returning activity sets result code 60235, the code
 * MessageHistoryCloseListener sets. It clears the list, refreshes the adapter, resets to page 1
 * and runs the view's load task on a new thread. The request code is not checked.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.view.WeShopMessageLastListView;

public final class MessageLastResultListener implements ActivityResultListener
{
	private WeShopMessageLastListView listView;

	public MessageLastResultListener(WeShopMessageLastListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == 60235)
		{
			WeShopMessageLastListView.getMessageList(this.listView).clear();
			WeShopMessageLastListView.getListAdapter(this.listView).notifyDataSetChanged();
			WeShopMessageLastListView.setPageIndex(this.listView, 1);

			Thread task = new Thread(WeShopMessageLastListView.getLoadTask(this.listView));
			task.start();
		}
	}
}
