/*
 * When a row's fade-out ends, removes the deleted comment from the list view's shared comments and
 * notifies the adapter, so the row leaves the list only after it has faded.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentFadeOutListener implements Animation.AnimationListener {
	private CommentFadeOutRunnable task;

	CommentFadeOutListener(CommentFadeOutRunnable task) {
		this.task = task;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal is by the CommentItem object rather than by the position captured at click time.
		WeShopCommentListView.getComments(this.task.task.owner.adapter.commentView).remove(this.task.task.owner.comment);
		WeShopCommentListView.getAdapter(this.task.task.owner.adapter.commentView).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
