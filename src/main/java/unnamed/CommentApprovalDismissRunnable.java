/*
 * Closes the list view's progress dialog after the approval request throws, reaching the view
 * through the task's listener and adapter.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentApprovalDismissRunnable implements Runnable {
	private CommentApprovalRunnable task;
	
	CommentApprovalDismissRunnable(CommentApprovalRunnable task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.task.owner.adapter.commentView).dismiss();
	}
}
