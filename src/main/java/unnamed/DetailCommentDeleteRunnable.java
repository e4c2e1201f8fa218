/*
 * Sends the delete request for the listener's comment and hands the outcome back through the page
 * handler. A failed result posts CommentDeleteUpdater to show the message. A successful one posts
 * DetailCommentFadeOutRunnable to animate the row away.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class DetailCommentDeleteRunnable implements Runnable {
    final DetailCommentDeleteClickListener listener;

    DetailCommentDeleteRunnable(DetailCommentDeleteClickListener listener)
    {
        this.listener = listener;
    }

    public final void run()
    {
        try
        {
            LoadResult localLoadResult = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.listener.adapter.pageView), this.listener.item.commentId);
            if (!localLoadResult.success)
                WeShopDetailPageView.getHandler(this.listener.adapter.pageView).post(new CommentDeleteUpdater(this, localLoadResult));
            else
                WeShopDetailPageView.getHandler(this.listener.adapter.pageView).post(new DetailCommentFadeOutRunnable(this));
        }
        catch (Exception localException)
        {
            // An exception from the request is only printed, so the row stays and no message
            // appears.
            localException.printStackTrace();
        }
    }
}
