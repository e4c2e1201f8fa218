/*
 * Applies a successful approval on the handler's thread: it dismisses the progress dialog,
 * increments the comment's reply count, rewrites the row's reply label and toasts the server
 * message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentApprovalSuccessRunnable implements Runnable {
	private CommentApprovalRunnable task;
	private LoadResult result;
	

	CommentApprovalSuccessRunnable(CommentApprovalRunnable task, LoadResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.task.owner.adapter.commentView).dismiss();
		// The count is changed on the CommentItem itself, so a later rebind shows the same value.
		// For example, 4 becomes 5 and the label reads the reply string, a space, then 5.
		this.task.owner.comment.replyCount++;
		this.task.owner.holder.replyText.setText(this.task.owner.adapter.activity.getResources().getString(R.string.str_reply) + " " + this.task.owner.comment.replyCount);
		Toast.makeText(this.task.owner.adapter.commentView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
