package unnamed;

import cn.ralrotra.client2407215.OptionListActivity;

/**
 * Runs off the main thread. Every outcome is posted to the activity's handler, so the UI is only
 * touched on the main thread.
 */
final class UpdateCheckRunnable
  implements Runnable
{
  final UpdateCheckClickListener task;

  UpdateCheckRunnable(UpdateCheckClickListener paramUpdateTask)
  {
    this.task = paramUpdateTask;
  }
  public final void run() {
    try {
      OptionListActivity localContext = this.task.adapter.activity;

      String str2 = ApiUrls.getBaseUrl(localContext, "");

      String str1 = str2 + "/utility/Update." + ApiUrls.extension + "?" + ApiUrls.getCommonParams(localContext);

      int i = 0;

      boolean bool1 = true;

      boolean bool2 = true;

      // Unlike the logout and coupon requests, this one passes true as the last flag.
      UpdateResult localUpdateResult = new UpdateResult(HttpClient.request(localContext, str1, i, bool1, bool2));
      if (localUpdateResult.status.success) {
        // Builds three "label：value" lines. The first value is a string resource; the other two
        // are the server's version and description.
        String str3 = this.task.adapter.activity.getString(2131165288) + "：" + this.task.adapter.activity.getString(2131165706) + "\n" + this.task.adapter.activity.getString(2131165295) + "：" + localUpdateResult.version + "\n" + this.task.adapter.activity.getString(2131165296) + "：" + localUpdateResult.description;

        String str4 = localUpdateResult.downloadUrl;
        this.task.adapter.activity.handler.post(new UpdateSuccessRunnable(this, str3, str4));
      } else {
        this.task.adapter.activity.handler.post(new UpdateFailRunnable(this, localUpdateResult));
      }
    } catch (Exception localException) {
      // Any exception, including a parse failure, ends in the error runnable.
      this.task.adapter.activity.handler.post(new UpdateErrorRunnable(this, localException));
    }
  }
}
