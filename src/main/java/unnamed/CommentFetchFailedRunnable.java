/*
 * Closes the comment view's progress dialog after a fetch that was refused, returned no items or
 * threw; CommentFetchRunnable posts it to the view's handler.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentFetchFailedRunnable implements Runnable {

	private CommentFetchRunnable fetchTask;

	CommentFetchFailedRunnable(CommentFetchRunnable fetchTask) {
		this.fetchTask = fetchTask;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(fetchTask.commentView).dismiss();
	}
}
