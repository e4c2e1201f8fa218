/*
 * Logs in with the phone number and code typed into the login view; PhoneLoginClickListener runs
 * it on a new Thread. The response decides what goes to the view's UI handler. Success posts
 * LoginSuccessUpdater after the session is stored. Failure posts LoginFailureUpdater with the
 * server message.
 */
package unnamed;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.MyApplication;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginWorker
  implements Runnable
{
  final PhoneLoginClickListener parent;

  LoginWorker(PhoneLoginClickListener parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopLoginView.getActivity(this.parent.loginView);
      String phone = WeShopLoginView.getPhoneInput(this.parent.loginView).getText().toString();
      String code = WeShopLoginView.getCodeInput(this.parent.loginView).getText().toString();
      // Both phone and code go into the query URL-encoded, followed by the common parameters.
      String url = ApiUrls.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + ApiUrls.extension + "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code) + ApiUrls.getCommonParams(activity);
      LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, true, false));
      if (response.status.success)
      {
        // The user and login string are placed in shared static state before the success updater
        // is posted, so screens opened afterwards see the logged-in user.
        MyApplication.currentUser = response.user;
        ApiUrls.loginStr = response.user.loginStr;
        // The login string and user name are saved in the "login" preferences with an empty
        // password; commit writes before returning, here on the worker thread.
        activity.getSharedPreferences("login", 0).edit().putString("loginstr", ApiUrls.loginStr).putString("username", response.user.userName).putString("password", "").commit();
        WeShopLoginView.getUiHandler(this.parent.loginView).post(new LoginSuccessUpdater(this, response));
      }
      else
      {
        WeShopLoginView.getUiHandler(this.parent.loginView).post(new LoginFailureUpdater(this, response));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      ActionLauncher.showError(WeShopLoginView.getActivity(this.parent.loginView), WeShopLoginView.getActivity(this.parent.loginView).getString(R.string.error_unknow), null);
    }
  }
}
