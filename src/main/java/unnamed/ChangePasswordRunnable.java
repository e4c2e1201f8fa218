/*
 * Sends the old and new password to the server, shows the server's message and, on success, clears
 * the saved password and closes the activity.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2407215.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
    final ChangePasswordClickListener owner;

    ChangePasswordRunnable(ChangePasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            String password = this.owner.oldPasswordField.getText().toString();
            String newPassword = this.owner.newPasswordField.getText().toString();
            ChangePasswordActivity activity = this.owner.owner.activity;
            String URL = ApiUrls.getBaseUrl(activity, "") + "/passport/UserPswEdit." + ApiUrls.extension + "?OldPassWord=" + URLEncoder.encode(password) + "&NewPassWord=" + URLEncoder.encode(newPassword) + ApiUrls.getCommonParams(activity);
            PasswordEditResult result = new PasswordEditResult(HttpClient.request(activity, URL, 0, false, true));
            String msg = result.result.message;
            // The message is posted to the activity's handler before the success check, so it is
            // shown whether the change succeeded or not.
            ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordMessageRunnable(this, msg));
            if (result.result.success) {
                // On success the stored "password" entry in the "login" preferences is reset to an
                // empty string, and then the activity finishes.
                SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", 0).edit();
                editor.putString("password", "");
                editor.commit();
                this.owner.owner.activity.finish();
            }
        } catch (Exception e) {
            // Any exception from the request or from parsing its result is posted to the
            // activity's handler.
            ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordExceptionRunnable(this, e));
        }
    }
}
