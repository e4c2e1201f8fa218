/*
 * Main-thread step after a successful logout. It clears the login state and hands result code
 * 10099 and the isFromUserInfo flag back to the calling activity. It then shows a success toast
 * and finishes the options screen.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.MyApplication;
import cn.ralrotra.client2407215.OptionListActivity;

final class LogoutSuccessRunnable
  implements Runnable
{
  private LogoutRunnable task;

  LogoutSuccessRunnable(LogoutRunnable runnable)
  {
    this.task = runnable;
  }
  public final void run() {
    // Drops the login, as the local logout does, so that the next start registers again.
    MyApplication.isLoggedIn = false;
    ApiUrls.loginStr = "";
    // The saved login string, user name and password are all overwritten, so none of them survives
    // into a later launch.
    this.task.task.task.adapter.activity.getSharedPreferences("login", 0).edit().putString("loginstr", "").putString("username", "").putString("password", "").commit();

    Intent intent = new Intent();
    intent.putExtra("isFromUserInfo", this.task.task.task.adapter.activity.isFromUserInfo);
    this.task.task.task.adapter.activity.setResult(10099, intent);
    Toast.makeText(this.task.task.task.adapter.activity, this.task.task.task.adapter.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
    this.task.task.task.adapter.activity.finish();
    OptionListActivity.getProgressDialog(this.task.task.task.adapter.activity).dismiss();
  }
}
