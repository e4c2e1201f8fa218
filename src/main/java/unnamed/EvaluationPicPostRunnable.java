/*
 * Posted by EvaluationAddPicListener when the view has no cover infos. It shows the no-pictures
 * string in the view's alert instead of opening the picker.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

final class EvaluationPicPostRunnable
  implements Runnable
{
  private EvaluationAddPicListener listener;

  EvaluationPicPostRunnable(EvaluationAddPicListener paramEvaluationAddPicListener)
  {
    this.listener = paramEvaluationAddPicListener;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.showAlert(this.listener.evaluationView, WeShopEvaluationView.getActivity(this.listener.evaluationView), WeShopEvaluationView.getActivity(this.listener.evaluationView).getString(R.string.no_pictures));
  }
}
