package unnamed;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeWorker
  implements Runnable
{
  final SendCodeClickListener parent;

  SendCodeWorker(SendCodeClickListener sendCodeClickListener)
  {
    this.parent = sendCodeClickListener;
  }

  /**
   * Requests a login code for the typed phone number on a background thread.
   */
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.parent.loginView);
      String str1 = WeShopLoginView.getPhoneInput(this.parent.loginView).getText().toString();
      // The phone text goes into the query URL-encoded, between the fixed path and the common
      // parameters.
      String str2 = ApiUrls.getBaseUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiUrls.extension + "?phone=" + URLEncoder.encode(str1) + ApiUrls.getCommonParams(localBaseActivity);
      LoadResult localLoadResult = new LoadResult(HttpClient.getJson(localBaseActivity, str2, 0, true, false).optJSONObject("StatusInfo"));
      // Only a failure is reported, posted to the UI thread. On success the countdown is the only
      // feedback.
      if (!localLoadResult.success)
        WeShopLoginView.getUiHandler(this.parent.loginView).post(new SendCodeUpdater(this, localLoadResult));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      ActionLauncher.showError(WeShopLoginView.getActivity(this.parent.loginView), WeShopLoginView.getActivity(this.parent.loginView).getString(R.string.error_unknow), null);
    }
  }
}
