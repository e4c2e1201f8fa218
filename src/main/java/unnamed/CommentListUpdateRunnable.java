/*
 * Shows the status message of the list view's current comment page through its showMessage;
 * CommentLoadRunnable posts it when the page status is unsuccessful.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentListUpdateRunnable implements Runnable {
	private CommentLoadRunnable task;

	CommentListUpdateRunnable(CommentLoadRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(task.commentView, WeShopCommentListView.getActivity(this.task.commentView), WeShopCommentListView.getCommentPage(this.task.commentView).status.message);
	}
}
