/*
 * Toasts the server's status message after a failed phone login; LoginWorker posts it to the login
 * view's UI handler, so the toast is made on that handler's thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2407215.view.WeShopLoginView;

final class LoginFailureUpdater
  implements Runnable
{
  private LoginResponse response;
  private LoginWorker parent;

  LoginFailureUpdater(LoginWorker loginWorker, LoginResponse loginResponse)
  {
    this.parent = loginWorker;
    this.response = loginResponse;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();
  }
}
