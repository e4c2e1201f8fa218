/*
 * Checks for an app update off the main thread and posts one of three runnables to the activity's
 * handler: success with a message and a download link, failure with the parsed result, or error
 * with the thrown exception.
 */
package unnamed;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.OptionListActivity;

final class UpdateCheckRunnable
  implements Runnable
{
  final UpdateCheckClickListener task;

  UpdateCheckRunnable(UpdateCheckClickListener listener)
  {
    this.task = listener;
  }
  public final void run() {
    try {
      OptionListActivity activity = this.task.adapter.activity;

      String url = ApiUrls.getBaseUrl(activity, "") + "/utility/Update." + ApiUrls.extension + "?" + ApiUrls.getCommonParams(activity);

      UpdateResult result = new UpdateResult(HttpClient.request(activity, url, 0, true, true));
      if (result.status.success) {
        // The message has three lines, holding the current version from version_name, the latest
        // version and the description, each after its label and a full-width colon.
        String message = this.task.adapter.activity.getString(R.string.update_current) + "：" + this.task.adapter.activity.getString(R.string.version_name) + "\n" + this.task.adapter.activity.getString(R.string.update_latest) + "：" + result.version + "\n" + this.task.adapter.activity.getString(R.string.update_description) + "：" + result.description;

        this.task.adapter.activity.handler.post(new UpdateSuccessRunnable(this, message, result.downloadUrl));
      } else {
        this.task.adapter.activity.handler.post(new UpdateFailRunnable(this, result));
      }
    } catch (Exception e) {
      this.task.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
    }
  }
}
