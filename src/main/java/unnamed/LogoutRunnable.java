package unnamed;

import cn.ralrotra.client2407215.OptionListActivity;

final class LogoutRunnable
  implements Runnable
{
  final LogoutDialogListener task;

  LogoutRunnable(LogoutDialogListener paramLogoutDialogListener)
  {
    this.task = paramLogoutDialogListener;
  }
  public final void run() {
    try {
      OptionListActivity localContext = this.task.task.adapter.activity;

      String str2 = ApiUrls.getBaseUrl(localContext, "");

      String str1 = str2 + "/weshop/login/WsUserLogout." + ApiUrls.extension + "?" + ApiUrls.getCommonParams(localContext);

      int i = 0;

      boolean bool1 = true;

      boolean bool2 = false;

      // Only the StatusInfo child of the response is parsed to decide success.
      LoadResult localLoadResult = new LoadResult(HttpClient.getJson(localContext, str1, i, bool1, bool2).optJSONObject("StatusInfo"));
      // Both outcomes are posted to the activity's handler, and each one dismisses the progress
      // dialog.
      if (localLoadResult.success)
        this.task.task.adapter.activity.handler.post(new LogoutSuccessRunnable(this));
      else
        this.task.task.adapter.activity.handler.post(new LogoutFailRunnable(this));
    }
    catch (Exception localException)
    {
      // An exception is a failure too.
      this.task.task.adapter.activity.handler.post(new LogoutFailRunnable(this));
      localException.printStackTrace();
    }
  }
}
