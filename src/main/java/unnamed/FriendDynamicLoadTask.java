/*
 * Loads friend dynamics in the background behind a loading dialog, then shows them in the way the
 * mode selects. It either starts BaseActivity with the list and the action item's fields, or adds
 * a new WeShopFriendDynamicView to a given container. The background step writes the result into a
 * field that onPostExecute then reads. Failures are shown through ActionLauncher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.LayoutRelative;
import cn.ralrotra.client2407215.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask
{
  private FriendDynamicResult result;
  private Context context;
  private ActionItem actionItem;
  private int mode;
  private Intent intent;
  private InnerItem innerItem;
  private LoadingDialog loadingDialog;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;

  public FriendDynamicLoadTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.actionItem = paramActionItem;
    this.mode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.loadingDialog = LoadingDialog.create(this.context);
    // The dialog is shown when the task is created, before execute is called, so the constructor
    // has to run where UI can be shown.
    this.loadingDialog.show();
  }

  private FriendDynamicResult load()
  {
    try
    {
      this.result = ApiClient.getFriendDynamics(this.context, 1, 20);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // On an exception the result stays null for a new task, and onPostExecute reports that as an
      // unknown error.
      this.loadingDialog.dismiss();
    }
    return this.result;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return load();
  }

  @Override
  protected final void onPostExecute(Object object)
  {
    FriendDynamicResult friendDynamics = (FriendDynamicResult)object;
    // The field is checked rather than the parameter. Both hold the same object because load
    // returns the field.
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        // A non-negative mode opens a new screen, a negative one embeds the list in the container.
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("FriendDynamicList", this.result);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory the new screen is flagged NO_HISTORY, so it is removed from the
          // back stack once the user leaves it. setFlags replaces any flags already set.
          if (!this.actionItem.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Only modes 0 and 1 start an activity: 0 starts it plainly, and 1 starts it for a
          // result with request code 60234, which needs an Activity context. Any other
          // non-negative mode builds the intent but starts nothing.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // The embedded path casts the context to BaseActivity, so it needs a BaseActivity
          // context and a non-null container and layout params.
          WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(this.context);
          dynamicView.setLayoutParams(this.layoutParams);
          dynamicView.bind((BaseActivity)this.context, this.result);
          this.container.addView(dynamicView);
        }
      }
      else
      {
        // Error paths cast the context to Activity to show the server's status message and status.
        ActionLauncher.showError((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    else
    {
      // A null result, which comes from an exception in load, shows the generic unknown-error
      // string with no status.
      ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.error_unknow), null);
    }
    // The dialog is dismissed on every path through onPostExecute.
    this.loadingDialog.dismiss();
    super.onPostExecute(friendDynamics);
  }
}
