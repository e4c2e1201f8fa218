/*
 * Runs after a list load fails. It logs the exception, hides the list footer, sets a
 * ListErrorCallback as the activity's refresh handler, and shows the generic unknown-error text
 * instead of the exception message.
 */
package unnamed;

import android.view.View;
import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.CListFullView;

/** A list that could not load says so; the refresh button loads it again. */
final class ListErrorPostRunnable implements Runnable {
	private ListLoadRunnable task;
	private Exception exception;

	ListErrorPostRunnable(ListLoadRunnable task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		BaseActivity activity = CListFullView.getHostActivity(task.listView);
		ApiClient.log("CListFullView", "" + exception);
		CListFullView.getFooterView(task.listView).setVisibility(View.GONE);
		// The refresh handler is set before the error appears, so the refresh button reloads this
		// list.
		activity.refreshHandler = new ListErrorCallback(task.listView);
		ActionLauncher.showError(activity, activity.getString(R.string.error_unknow), null);
	}
}
