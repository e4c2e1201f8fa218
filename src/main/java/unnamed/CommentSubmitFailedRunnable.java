/*
 * Shows the server's message from a failed comment post as the view's error. CommentSubmitRunnable
 * posts it to the view's handler when the post's status is not a success.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentSubmitFailedRunnable implements Runnable {

	private CommentSubmitRunnable submitTask;
	private PostResult result;

	CommentSubmitFailedRunnable(CommentSubmitRunnable submitTask,
			PostResult result) {
		this.submitTask = submitTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(
				submitTask.commentView,
				WeShopCommentListView.getActivity(submitTask.commentView),
				result.status.message);
	}
}
