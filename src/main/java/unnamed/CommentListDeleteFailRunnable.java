/*
 * Shows the server's message after a failed delete. The delete worker posts it to the view's
 * handler, so it runs on the UI thread; it passes the activity and the message to showMessage.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

/**
 * Shows the server's message after a failed delete request.
 */
final class CommentListDeleteFailRunnable implements Runnable {
	private CommentListDeleteRunnable task;
	private LoadResult result;

	CommentListDeleteFailRunnable(CommentListDeleteRunnable task, LoadResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(task.owner.adapter.commentView, this.task.owner.adapter.activity, this.result.message);
	}
}
