/*
 * Finishes a comment delete once its row has faded. The item leaves the shared list and the page's
 * adapter is refreshed. If the list is now empty, the comment area is swapped for the empty layout
 * showing the no-comments text.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class FadeOutAnimationListener implements Animation.AnimationListener {
    private DetailCommentFadeOutRunnable parent;

    FadeOutAnimationListener(DetailCommentFadeOutRunnable fadeOutRunnable2)
    {
        this.parent = fadeOutRunnable2;
    }

    public final void onAnimationEnd(Animation paramAnimation)
    {
        // Removal is by the item object rather than by position, so the right comment goes even if
        // positions shifted during the fade.
        this.parent.parent.listener.adapter.items.remove(this.parent.parent.listener.item);
        WeShopDetailPageView.getCommentAdapter(this.parent.parent.listener.adapter.pageView).notifyDataSetChanged();
        if (this.parent.parent.listener.adapter.items.size() <= 0)
        {
            WeShopDetailPageView.getCommentLayout(this.parent.parent.listener.adapter.pageView).setVisibility(View.GONE);
            WeShopDetailPageView.getEmptyLayout(this.parent.parent.listener.adapter.pageView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyText(this.parent.parent.listener.adapter.pageView).setText(R.string.comment_none);
        }
    }

    public final void onAnimationRepeat(Animation paramAnimation)
    {
    }

    public final void onAnimationStart(Animation paramAnimation)
    {
    }
}
