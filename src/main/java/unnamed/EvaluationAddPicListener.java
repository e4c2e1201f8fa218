/*
 * Opens the picture picker for an evaluation when clicked. It passes the first cover info, an
 * action item of type 200007 and the pictures already selected, and it asks for a result with
 * request code 60234, which EvaluationActivityResultHandler checks. If the view has no cover
 * infos, it posts an alert instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

import java.io.Serializable;

public final class EvaluationAddPicListener
  implements View.OnClickListener
{
  final WeShopEvaluationView evaluationView;

  public EvaluationAddPicListener(WeShopEvaluationView paramWeShopEvaluationView)
  {
    this.evaluationView = paramWeShopEvaluationView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Only the first cover info is sent, even when there are several.
    if (WeShopEvaluationView.getCoverInfos(this.evaluationView).size() > 0)
    {
      Intent intent = new Intent(WeShopEvaluationView.getActivity(this.evaluationView), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.type = 200007;
      intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.evaluationView).get(0));
      intent.putExtra("ActionItem", actionItem);
      intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.evaluationView));
      WeShopEvaluationView.getActivity(this.evaluationView).startActivityForResult(intent, 60234);
    }
    else
    {
      // The alert is posted to the view's UI handler instead of being shown directly, so it runs
      // on that handler's thread after this click returns.
      WeShopEvaluationView.getUiHandler(this.evaluationView).post(new EvaluationPicPostRunnable(this));
    }
  }
}
