/*
 * Toasts the server's message after a successful phone login and then finishes the login activity;
 * LoginWorker posts it only after the user and login string are stored.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.view.WeShopLoginView;

final class LoginSuccessUpdater
  implements Runnable
{
  private LoginResponse response;
  private LoginWorker parent;

  LoginSuccessUpdater(LoginWorker loginWorker, LoginResponse loginResponse)
  {
    this.parent = loginWorker;
    this.response = loginResponse;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();
    WeShopLoginView.getActivity(this.parent.parent.loginView).finish();
  }
}
