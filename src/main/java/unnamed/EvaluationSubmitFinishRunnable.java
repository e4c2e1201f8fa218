/*
 * Handles success in the comment branch of EvaluationSubmitTask and runs on the UI handler. It
 * shows a toast with the sent message, sets result code 222 and finishes the activity. The
 * order-finish branch does the same with code 60235.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

final class EvaluationSubmitFinishRunnable
  implements Runnable
{
  private EvaluationSubmitTask task;

  EvaluationSubmitFinishRunnable(EvaluationSubmitTask paramEvaluationSubmitTask)
  {
    this.task = paramEvaluationSubmitTask;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.evaluationView), R.string.eval_sent, Toast.LENGTH_SHORT).show();
    WeShopEvaluationView.getActivity(this.task.listener.evaluationView).setResult(222);
    WeShopEvaluationView.getActivity(this.task.listener.evaluationView).finish();
  }
}
