/*
 * Runs on the evaluation view's UI handler after EvaluationSubmitTask catches an exception, and
 * shows the exception's message in the view's alert. The message may be null for exceptions
 * created without one.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopEvaluationView;

final class EvaluationErrorRunnable
  implements Runnable
{
  private Exception exception;
  private EvaluationSubmitTask task;

  EvaluationErrorRunnable(EvaluationSubmitTask paramEvaluationSubmitTask, Exception paramException)
  {
    this.task = paramEvaluationSubmitTask;
    this.exception = paramException;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showAlert(this.task.listener.evaluationView, WeShopEvaluationView.getActivity(this.task.listener.evaluationView), this.exception.getMessage());
  }
}
