/*
 * Sends the logout request off the main thread and posts LogoutSuccessRunnable or
 * LogoutFailRunnable to the activity's handler. The outcome comes only from the StatusInfo object
 * of the JSON reply.
 */
package unnamed;

import cn.ralrotra.client2407215.OptionListActivity;

final class LogoutRunnable
  implements Runnable
{
  final LogoutDialogListener task;

  LogoutRunnable(LogoutDialogListener listener)
  {
    this.task = listener;
  }
  public final void run() {
    try {
      OptionListActivity activity = this.task.task.adapter.activity;

      String baseUrl = ApiUrls.getBaseUrl(activity, "");

      String url = baseUrl + "/weshop/login/WsUserLogout." + ApiUrls.extension + "?" + ApiUrls.getCommonParams(activity);

      int i = 0;

      boolean bool1 = true;

      boolean bool2 = false;

      // optJSONObject gives null when the reply has no StatusInfo object.
      LoadResult result = new LoadResult(HttpClient.getJson(activity, url, i, bool1, bool2).optJSONObject("StatusInfo"));
      if (result.success)
        this.task.task.adapter.activity.handler.post(new LogoutSuccessRunnable(this));
      else
        this.task.task.adapter.activity.handler.post(new LogoutFailRunnable(this));
    }
    catch (Exception e)
    {
      // An exception is a failure too.
      this.task.task.adapter.activity.handler.post(new LogoutFailRunnable(this));
      e.printStackTrace();
    }
  }
}
