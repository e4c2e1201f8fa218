/*
 * Fades a deleted comment's row from opaque to transparent over 500 ms and attaches
 * CommentFadeOutListener, which drops the comment when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

final class CommentFadeOutRunnable implements Runnable {
	final CommentListDeleteRunnable task;

	CommentFadeOutRunnable(CommentListDeleteRunnable task) {
		this.task = task;
	}

	@Override
	public final void run() {
		AlphaAnimation alphaAnim = new AlphaAnimation((float)1.0, 0.0f);
		alphaAnim.setDuration(500L);
		alphaAnim.setAnimationListener(new CommentFadeOutListener(this));
		// getChildAt indexes visible children only, so the adapter position is shifted by the
		// first visible position. For example, position 7 with first visible 5 animates child 2.
		WeShopCommentListView.getListView(this.task.owner.adapter.commentView).getChildAt(this.task.owner.position - WeShopCommentListView.getListView(this.task.owner.adapter.commentView).getFirstVisiblePosition()).startAnimation(alphaAnim);
	}
}
