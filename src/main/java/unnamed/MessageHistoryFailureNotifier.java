/*
 * Posted when the server returns a failed status; it shows the status message of the history
 * result that MessageHistoryLoadTask stored on the view.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

final class MessageHistoryFailureNotifier implements Runnable
{
	private MessageHistoryLoadTask task;

	MessageHistoryFailureNotifier(MessageHistoryLoadTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.showMessage(task.listView, WeShopMessageHistroyListView.getActivity(task.listView),
				WeShopMessageHistroyListView.getHistoryResult(task.listView).status.message);
	}
}
