package unnamed;

import cn.ralrotra.client2407215.BaseActivity;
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
      String str = WeShopEvaluationView.getInputEdit(this.listener.evaluationView).getText().toString();
      boolean bool = str.equals("");
      // Empty text with pictures attached is replaced by a message from resources. Empty text
      // without pictures is sent as it is.
      if ((bool) && (!this.picIds.equals("")))
        str = WeShopEvaluationView.getActivity(this.listener.evaluationView).getString(2131165316);
      // Comments go through postComment. Otherwise the order finish endpoint is called with the
      // query params, the encoded message and the picture ids.
      if (this.listener.actionItem.isComment)
      {
        PostResult localPostResult = ApiClient.postComment(WeShopEvaluationView.getActivity(this.listener.evaluationView), 0L, str, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getQueryParams(this.listener.evaluationView));
        if (!localPostResult.status.success)
          WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new EvaluationResultRunnable(this, localPostResult));
        else
          WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new EvaluationSubmitFinishRunnable(this));
      }
      else
      {
        BaseActivity localBaseActivity = WeShopEvaluationView.getActivity(this.listener.evaluationView);
        String str1 = WeShopEvaluationView.getQueryParams(this.listener.evaluationView);
        String str2 = this.picIds;
        // Only the StatusInfo object of the response is read.
        LoadResult localLoadResult = new LoadResult(HttpClient.getJson(localBaseActivity, ApiUrls.getBaseUrl(localBaseActivity, "") + "/weshop/order/WsOrderFinish." + ApiUrls.extension + "?" + str1 + "&msg=" + URLEncoder.encode(str) + "&PicIds=" + URLEncoder.encode(str2) + ApiUrls.getCommonParams(localBaseActivity), 0, true, false).optJSONObject("StatusInfo"));
        if (!localLoadResult.success)
          WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new EvaluationOrderResultRunnable(this, localLoadResult));
        else
          WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new EvaluationOrderFinishRunnable(this));
      }
    }
    catch (Exception localException)
    {
      // Any exception, including a failed request, ends in an alert with its message.
      WeShopEvaluationView.getUiHandler(this.listener.evaluationView).post(new EvaluationErrorRunnable(this, localException));
    }
  }
}
