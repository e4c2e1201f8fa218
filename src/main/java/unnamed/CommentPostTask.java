/*
 * Runs on the worker thread started by CommentSendClickListener. It clears stale reply ids, sends
 * the input text with the item id, reply ids and shop id, then hands the result to the page's
 * handler for UI changes. The progress dialog is dismissed on both the normal and the exception
 * path.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopDetailPageView;

/**
 * Posts the comment off the UI thread and posts the outcome through the handler.
 */
final class CommentPostTask implements Runnable {
  /**
   * Gives access to the page through listener.pageView.
   */
  final CommentSendClickListener listener;
  
  CommentPostTask(CommentSendClickListener sendListener) {
    listener = sendListener;
  }
  
  @Override
  public final void run() {
      try {
        PostResult r;
        // If the input no longer holds the reply prefix, the reply ids reset to 0.
        if (WeShopDetailPageView.getReplyPrefix(listener.pageView) == null || WeShopDetailPageView.getCommentInput(listener.pageView).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(listener.pageView)) == -1) {
          WeShopDetailPageView.setReplyTargetId(listener.pageView, 0L);
          WeShopDetailPageView.setReplyCommentId(listener.pageView, 0L);
        } 
        // The input is read again here, so the posted text is whatever the field holds at this
        // moment. The last two arguments are passed as empty strings.
        r = ApiClient.postComment(WeShopDetailPageView.getActivity(listener.pageView), 
            WeShopDetailPageView.getItemId(listener.pageView), 
            WeShopDetailPageView.getCommentInput(listener.pageView).getText().toString(), 
            WeShopDetailPageView.getReplyTargetId(listener.pageView), 
            WeShopDetailPageView.getReplyCommentId(listener.pageView),
            WeShopDetailPageView.getDetail(listener.pageView).shop.shopId, "", "");
     
        // Success posts CommentPostedRunnable and failure posts CommentPostErrorRunnable.
        if (r.status.success) {
          WeShopDetailPageView.getHandler(listener.pageView).post(new CommentPostedRunnable(this, r));
        } else {
          WeShopDetailPageView.getHandler(listener.pageView).post(new CommentPostErrorRunnable(this, r));
        } 
        WeShopDetailPageView.getProgressDialog(listener.pageView).dismiss();
        } catch (Exception exception) {
          // The exception path posts nothing to the handler, so neither outcome runnable runs and
          // only the dialog closes.
          exception.printStackTrace();
          WeShopDetailPageView.getProgressDialog(listener.pageView).dismiss();
        } 
      } 
}
