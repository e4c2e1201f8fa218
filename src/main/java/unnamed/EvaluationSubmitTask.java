/*
 * Sends an evaluation from a background thread and reports back through the view's UI handler. It
 * either posts a comment through ApiClient or calls the order-finish URL directly. It then posts
 * one of the result runnables: a success runnable that finishes the activity, or a failure
 * runnable that shows the status message.
 */
package unnamed;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class EvaluationSubmitTask
  implements Runnable
{
  final EvaluationSubmitListener listener;
  private String picIds;

  EvaluationSubmitTask(EvaluationSubmitListener paramEvaluationSubmitListener, String paramString)
  {
    this.listener = paramEvaluationSubmitListener;
    this.picIds = paramString;
  }

  @Override
  public final void run()
  {
    try
    {
      String message = WeShopEvaluationView.getInputEdit(this.listener.evaluationView).getText().toString();
      boolean bool = message.equals("");
      // Empty text with at least one picture id is replaced by a default string. Empty text with
      // no pictures is sent empty.
      if ((bool) && (!this.picIds.equals("")))
        message = WeShopEvaluationView.getActivity(this.listener.evaluationView).getString(R.string.eval_default_text);
      // The action item's isComment flag picks the branch. The comment call passes 0 for each
      // numeric id along with the view's query parameters.
      if (this.listener.actionItem.isComment)
      {
        PostResult postResult = ApiClient.postComment(WeShopEvaluationView.getActivity(this.listener.evaluationView), 0L, message, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getQueryParams(this.listener.evaluationView));
        if (!postResult.status.success)
          WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new EvaluationResultRunnable(this, postResult));
        else
          WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new EvaluationSubmitFinishRunnable(this));
      }
      else
      {
        BaseActivity activity = WeShopEvaluationView.getActivity(this.listener.evaluationView);
        String queryParams = WeShopEvaluationView.getQueryParams(this.listener.evaluationView);
        String picIds = this.picIds;
        // The URL is built from the base URL, the order-finish path, the view's query parameters,
        // the URL-encoded message and picture ids, and the common parameters. Only the response's
        // StatusInfo object is wrapped in a LoadResult.
        LoadResult loadResult = new LoadResult(HttpClient.getJson(activity, ApiUrls.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + ApiUrls.extension + "?" + queryParams + "&msg=" + URLEncoder.encode(message) + "&PicIds=" + URLEncoder.encode(picIds) + ApiUrls.getCommonParams(activity), 0, true, false).optJSONObject("StatusInfo"));
        if (!loadResult.success)
          WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new EvaluationOrderResultRunnable(this, loadResult));
        else
          WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new EvaluationOrderFinishRunnable(this));
      }
    }
    catch (Exception e)
    {
      // Any exception from either branch is reported through EvaluationErrorRunnable instead of
      // escaping the thread.
      WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new EvaluationErrorRunnable(this, e));
    }
  }
}
