/*
 * Handles the submit button for an evaluation. It hides the keyboard, rejects invalid input with a
 * toast, and collects the picture ids. It then hands them to an EvaluationSubmitTask on a new
 * plain thread, so the network call runs off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

public final class EvaluationSubmitListener
  implements View.OnClickListener
{
  final WeShopEvaluationView evaluationView;
  final ActionItem actionItem;

  public EvaluationSubmitListener(WeShopEvaluationView paramWeShopEvaluationView, ActionItem paramActionItem)
  {
    this.evaluationView = paramWeShopEvaluationView;
    this.actionItem = paramActionItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopEvaluationView.getInputManager(this.evaluationView).hideSoftInputFromWindow(WeShopEvaluationView.getInputEdit(this.evaluationView).getWindowToken(), 0);
    if (!WeShopEvaluationView.isInputValid(this.evaluationView))
    {
      Toast.makeText(WeShopEvaluationView.getActivity(this.evaluationView), R.string.eval_invalid, Toast.LENGTH_SHORT).show();
      return;
    }
    // Comma-separated ids of the first picture of each group.
    String str = "";
    for (int i = 0; i < WeShopEvaluationView.getPicGroups(this.evaluationView).size(); i++)
      str = str + ((PicInfo)((PicGroup)WeShopEvaluationView.getPicGroups(this.evaluationView).get(i)).pics.get(0)).id + ",";
    new Thread(new EvaluationSubmitTask(this, str)).start();
  }
}
