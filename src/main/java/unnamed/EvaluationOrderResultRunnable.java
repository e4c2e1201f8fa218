/*
 * Handles failure in the order-finish branch of EvaluationSubmitTask. Posted to the UI handler, it
 * shows the status message from the LoadResult in the evaluation view's alert and leaves the
 * activity open.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopEvaluationView;

final class EvaluationOrderResultRunnable
  implements Runnable
{
  private LoadResult result;
  private EvaluationSubmitTask task;

  EvaluationOrderResultRunnable(EvaluationSubmitTask paramEvaluationSubmitTask, LoadResult paramLoadResult)
  {
    this.task = paramEvaluationSubmitTask;
    this.result = paramLoadResult;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showAlert(this.task.listener.evaluationView, WeShopEvaluationView.getActivity(this.task.listener.evaluationView), this.result.message);
  }
}
