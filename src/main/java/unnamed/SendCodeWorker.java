/*
 * Asks the server to send a login code to the typed phone number. The StatusInfo object of the
 * JSON reply is read into a LoadResult. Success posts nothing, while failure posts SendCodeUpdater
 * with the message.
 */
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

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopLoginView.getActivity(this.parent.loginView);
      String phone = WeShopLoginView.getPhoneInput(this.parent.loginView).getText().toString();
      // The phone text goes into the query URL-encoded, between the fixed path and the common
      // parameters.
      String url = ApiUrls.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiUrls.extension + "?phone=" + URLEncoder.encode(phone) + ApiUrls.getCommonParams(activity);
      LoadResult result = new LoadResult(HttpClient.getJson(activity, url, 0, true, false).optJSONObject("StatusInfo"));
      if (!result.success)
        WeShopLoginView.getUiHandler(this.parent.loginView).post(new SendCodeUpdater(this, result));
    }
    catch (Exception e)
    {
      // A request exception is printed and reported with the unknown-error text, and the countdown
      // started by the click keeps running.
      e.printStackTrace();
      ActionLauncher.showError(WeShopLoginView.getActivity(this.parent.loginView), WeShopLoginView.getActivity(this.parent.loginView).getString(R.string.error_unknow), null);
    }
  }
}
