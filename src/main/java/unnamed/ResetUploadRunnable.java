/*
 * Puts an evaluation picture back into the failed state after its upload throws. It is posted by
 * PicUploadTask to the UI handler.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopEvaluationView;

final class ResetUploadRunnable implements Runnable {
   private PicUploadTask task;

   ResetUploadRunnable(PicUploadTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      WeShopEvaluationView.getAdapter(this.task.view).getEvaluationAt(this.task.position).progress = 0;
      // With showRetry set to 1, the adapter shows the remove button with its click listener,
      // while progress 0 keeps the label at "0%" under a full overlay.
      WeShopEvaluationView.getAdapter(this.task.view).getEvaluationAt(this.task.position).showRetry = 1;
      WeShopEvaluationView.getAdapter(this.task.view).notifyDataSetChanged();
   }
}
