/*
 * Handles success in the order-finish branch of EvaluationSubmitTask and runs through the UI
 * handler. It shows a toast with the sent message, sets result code 60235 and finishes the
 * activity, so the caller receives that code.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

final class EvaluationOrderFinishRunnable
  implements Runnable
{
  private EvaluationSubmitTask task;

  EvaluationOrderFinishRunnable(EvaluationSubmitTask paramEvaluationSubmitTask)
  {
    this.task = paramEvaluationSubmitTask;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopEvaluationView.getActivity(this.task.listener.evaluationView), R.string.eval_sent, Toast.LENGTH_SHORT).show();
    WeShopEvaluationView.getActivity(this.task.listener.evaluationView).setResult(60235);
    WeShopEvaluationView.getActivity(this.task.listener.evaluationView).finish();
  }
}
