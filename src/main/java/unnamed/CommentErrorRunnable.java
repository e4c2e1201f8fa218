/*
 * Shows the message of the exception caught while loading a comment page, through the list view's
 * showMessage with its activity.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentErrorRunnable implements Runnable {
	private CommentLoadRunnable task;
	private Exception error;

	CommentErrorRunnable(CommentLoadRunnable task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(task.commentView, WeShopCommentListView.getActivity(task.commentView), error.getMessage());
	}
}
