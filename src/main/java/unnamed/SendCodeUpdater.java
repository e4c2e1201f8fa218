/*
 * Shows the server's message on the login view when sending the code fails; SendCodeWorker posts
 * it only in that case.
 */
package unnamed;

import cn.ralrotra.client2407215.view.WeShopLoginView;

final class SendCodeUpdater
  implements Runnable
{
  private LoadResult result;
  private SendCodeWorker parent;

  SendCodeUpdater(SendCodeWorker sendCodeWorker, LoadResult loadResult)
  {
    this.parent = sendCodeWorker;
    this.result = loadResult;
  }

  public final void run()
  {
    WeShopLoginView.showMessage(this.parent.parent.loginView, WeShopLoginView.getActivity(this.parent.parent.loginView), this.result.message);
  }
}
