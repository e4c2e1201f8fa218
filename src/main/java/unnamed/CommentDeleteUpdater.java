/*
 * Shows the server's message on the detail page after a comment delete fails, reaching the page
 * through the delete runnable's listener and adapter; DetailCommentDeleteRunnable posts it to the
 * page handler.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

final class CommentDeleteUpdater implements Runnable {
    private LoadResult result;
    private DetailCommentDeleteRunnable parent;

    CommentDeleteUpdater(DetailCommentDeleteRunnable deleteRunnable, LoadResult loadResult)
    {
        this.parent = deleteRunnable;
        this.result = loadResult;
    }

    public final void run()
    {
        WeShopDetailPageView.showMessage(this.parent.listener.adapter.pageView, WeShopDetailPageView.getActivity(this.parent.listener.adapter.pageView), this.result.message);
    }
}
