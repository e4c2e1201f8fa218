/*
 * Posted to the history view's handler when loading throws; it shows the exception's message
 * through the view's showMessage, using the view's activity.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

final class MessageHistoryErrorNotifier implements Runnable
{
	private MessageHistoryLoadTask task;
	private Exception error;

	MessageHistoryErrorNotifier(MessageHistoryLoadTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run()
	{
		WeShopMessageHistroyListView.showMessage(task.listView, WeShopMessageHistroyListView.getActivity(task.listView), error.getMessage());
	}
}
