/*
 * Reports a rejected approval. It closes the progress dialog and shows the server's status message
 * from the LoadResult as a short toast, leaving the comment and its row unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentApprovalFailRunnable implements Runnable {
	private CommentApprovalRunnable task;
	private LoadResult result;
	
	CommentApprovalFailRunnable(CommentApprovalRunnable task, LoadResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.task.owner.adapter.commentView).dismiss();
		Toast.makeText(this.task.owner.adapter.commentView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
