/*
 * Fades the deleted comment's row from opaque to transparent over 500 ms; FadeOutAnimationListener
 * removes the item when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class DetailCommentFadeOutRunnable implements Runnable {
    final DetailCommentDeleteRunnable parent;

    DetailCommentFadeOutRunnable(DetailCommentDeleteRunnable deleteRunnable)
    {
        this.parent = deleteRunnable;
    }

    public final void run()
    {
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        localAlphaAnimation.setDuration(500L);
        localAlphaAnimation.setAnimationListener(new FadeOutAnimationListener(this));
        // ListView children cover only the visible rows, so the adapter position is offset by the
        // first visible position: position 7 with first visible position 5 is child 2.
        WeShopDetailPageView.getCommentListView(this.parent.listener.adapter.pageView).getChildAt(this.parent.listener.position - WeShopDetailPageView.getCommentListView(this.parent.listener.adapter.pageView).getFirstVisiblePosition()).startAnimation(localAlphaAnimation);
    }
}
