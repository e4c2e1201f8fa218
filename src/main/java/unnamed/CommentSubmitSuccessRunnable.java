/*
 * Runs on the comment view's handler after a comment posts. It hides the keyboard, clears and
 * unfocuses the reply input, puts the returned comment at the top of the list and redraws.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentSubmitSuccessRunnable implements Runnable {

	private CommentSubmitRunnable submitTask;
	private PostResult result;

	CommentSubmitSuccessRunnable(CommentSubmitRunnable submitTask,
			PostResult result) {
		this.submitTask = submitTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getInputManager(submitTask.commentView)
				.hideSoftInputFromWindow(
						WeShopCommentListView.getReplyInput(submitTask.commentView).getWindowToken(),
						0);
		WeShopCommentListView.getReplyInput(submitTask.commentView).setText("");
		WeShopCommentListView.getReplyInput(submitTask.commentView).setBackgroundResource(
						R.drawable.login_input_bg);
		WeShopCommentListView.getReplyInput(submitTask.commentView).clearFocus();
		// Inserted at index 0 rather than fetched again, so the new comment appears first without
		// another network call; the paging values are not touched.
		WeShopCommentListView.getComments(submitTask.commentView).add(0,
				result.comment);
		WeShopCommentListView.getAdapter(submitTask.commentView).notifyDataSetChanged();
	}
}
