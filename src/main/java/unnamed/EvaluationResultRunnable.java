/*
 * Handles failure in the comment branch of EvaluationSubmitTask. Posted to the UI handler, it
 * shows the PostResult's status message in the evaluation view's alert and leaves the activity
 * open.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopEvaluationView;

final class EvaluationResultRunnable
  implements Runnable
{
  private PostResult result;
  private EvaluationSubmitTask task;

  EvaluationResultRunnable(EvaluationSubmitTask paramEvaluationSubmitTask, PostResult paramPostResult)
  {
    this.task = paramEvaluationSubmitTask;
    this.result = paramPostResult;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showAlert(this.task.listener.evaluationView, WeShopEvaluationView.getActivity(this.task.listener.evaluationView), this.result.status.message);
  }
}
