/*
 * A callback that rebinds an evaluation view to the evaluation data it already holds. It reads the
 * data through one static accessor and passes it to another.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopEvaluationView;

public final class EvaluationRefreshCallback
  implements SimpleCallback
{
  private WeShopEvaluationView view;

  public EvaluationRefreshCallback(WeShopEvaluationView paramWeShopEvaluationView)
  {
    this.view = paramWeShopEvaluationView;
  }

  @Override
  public final void onCallback()
  {
    WeShopEvaluationView.bindEvaluationData(this.view, WeShopEvaluationView.getEvaluationData(this.view));
  }
}
