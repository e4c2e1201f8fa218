/*
 * Starts approval of one comment when its approval area is tapped. If the network is available, it
 * shows the list view's progress dialog and runs CommentApprovalRunnable on a new thread; with no
 * network the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentApprovalClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem comment;
	/**
	 * The holder is kept so the success step can rewrite this row's reply count label.
	 */
	final CommentViewHolder holder;
	
	CommentApprovalClickListener(CommentListAdapter adapter, CommentItem comment, CommentViewHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// The progress dialog is closed by CommentApprovalSuccessRunnable, CommentApprovalFailRunnable
		// or CommentApprovalDismissRunnable.
		if (DensityUtil.isNetworkAvailable(this.adapter.activity))
		{
			WeShopCommentListView.getProgressDialog(this.adapter.commentView).show();
			new Thread(new CommentApprovalRunnable(this)).start();
		}
	}
}
