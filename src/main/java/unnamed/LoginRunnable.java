/*
 * Logs in with the given username and password on a worker thread. It either stores the returned
 * token and closes the login screen, or posts the failure to the activity's handler.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2407215.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
    final LoginClickListener owner;
    private String username;
    private String password;

    LoginRunnable(LoginClickListener owner, String username, String password) {
        this.owner = owner;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            LoginActivity activity = this.owner.parentView.activity;
            String username = this.username;
            String password = this.password;
            String URL = ApiUrls.getBaseUrl(activity, "") + "/passport/UserLogin." + ApiUrls.extension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password) + ApiUrls.getCommonParams(activity);
            LoginResult loginResult = new LoginResult(HttpClient.request(activity, URL, 0, false, true));
            if (loginResult.result.success) {
                // The token goes into the shared static ApiUrls.loginStr and into the "login"
                // preferences as "loginstr", along with the username; the saved password is reset
                // to an empty string.
                ApiUrls.loginStr = loginResult.token;
                SharedPreferences.Editor prefEdit = this.owner.parentView.activity.getSharedPreferences("login", 0).edit();
                prefEdit.putString("loginstr", loginResult.token);
                prefEdit.putString("username", this.username);
                prefEdit.putString("password", "");
                prefEdit.commit();
                this.owner.parentView.activity.setResult(-1);
                this.owner.parentView.activity.finish();
                // The early return keeps the error runnable below from being posted after a
                // successful login.
                return;
            }
            LoginActivity.getHandler(this.owner.parentView.activity).post(new LoginErrorRunnable(this, loginResult));
        } catch (Exception e) {
            // Exceptions from the request or from parsing its result are posted to the handler as
            // well.
            LoginActivity.getHandler(this.owner.parentView.activity).post(new LoginExceptionRunnable(this, e));
        }
    }
}
