/*
 * Runs on the comment view's handler after a fetch that returned items. It closes the progress
 * dialog, sets the refresh icon for the new mode and redraws the list.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentFetchDoneRunnable implements Runnable {
	private CommentFetchRunnable fetchTask;

	CommentFetchDoneRunnable(CommentFetchRunnable fetchTask) {
		this.fetchTask = fetchTask;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(fetchTask.commentView).dismiss();
		// The fetch has already flipped self mode, so in self mode the icon shows the
		// other-comments image, and otherwise the self image.
		if (WeShopCommentListView.isSelfMode(fetchTask.commentView)) {
			WeShopCommentListView.getRefreshIcon(fetchTask.commentView).setImageDrawable(
					WeShopCommentListView.getActivity(fetchTask.commentView).getResources()
							.getDrawable(R.drawable.comment_other));
		} else {
			WeShopCommentListView.getRefreshIcon(fetchTask.commentView).setImageDrawable(
					WeShopCommentListView.getActivity(fetchTask.commentView).getResources()
							.getDrawable(R.drawable.comment_self));
		}
		WeShopCommentListView.getAdapter(fetchTask.commentView).notifyDataSetChanged();
	}
}
