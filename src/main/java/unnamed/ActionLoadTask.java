/*
 * Loads an action's form result off the main thread while a loading dialog is shown. Back on the
 * main thread it either opens BaseActivity with the result and the action's details as extras, or
 * builds an ActionView inline in the given layout. The constructor already shows the dialog, so
 * the task is meant to be executed right after it is built. Failures are reported through
 * ActionLauncher.showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.component.LayoutRelative;
import cn.ralrotra.client2407215.view.ActionView;

public final class ActionLoadTask extends AsyncTask
{
  private FormResult result;
  private Intent intent;
  private Context context;
  private ActionItem action;
  private int mode;
  private RelativeLayout.LayoutParams layoutParams;
  private LoadingDialog progressDialog;
  private InnerItem innerItem;
  private LayoutRelative layout;
  private int shareType;
  private String param;

  public ActionLoadTask(Context context, ActionItem action, String param, int shareType, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.action = action;
    this.mode = mode;
    this.innerItem = innerItem;
    this.layout = layout;
    this.layoutParams = layoutParams;
    this.shareType = shareType;
    this.param = param;
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return fetchResult();
  }

  private FormResult fetchResult()
  {
    try
    {
      // The request parameter is the action's own actionParam with the extra param appended. Any
      // exception is printed and leaves result unset, which onPostExecute reports as an unknown
      // error.
      this.result = ApiClient.loadAction(this.context, this.action.zid, this.action.actionId, this.action.sourceId, this.action.actionParam + this.param, this.action, false);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.result;
  }

  @Override
  protected final void onPostExecute(Object loaded)
  {
    FormResult loadedResult = (FormResult)loaded;
    // Only the field is checked. loadedResult is the same object that doInBackground returned, and
    // it is only handed to the superclass.
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        // a negative mode shows the action inline instead of opening an activity
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ApiFormShowList", this.result);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          this.intent.putExtra("ShareType", this.shareType);
          // 1073741824 = FLAG_ACTIVITY_NO_HISTORY
          if (!this.action.keepHistory)
            this.intent.setFlags(1073741824);
          // Mode 0 starts the activity plainly. Mode 1 starts it for a result with request code
          // 60234 and needs the context to be an Activity. Any other positive mode builds the
          // intent but starts nothing.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          ActionView actionView = new ActionView(this.context);
          actionView.setLayoutParams(this.layoutParams);
          // The inline path needs the context to be a BaseActivity and a layout to attach the new
          // view to.
          actionView.bind((BaseActivity)this.context, this.action, this.result, 0);
          this.layout.addView(actionView);
        }
      }
      else
      {
        ActionLauncher.showError((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    else
    {
      ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.error_unknow), null);
    }
    // Reached after every branch, so the dialog closes on success, on a server error and on a null
    // result alike.
    this.progressDialog.dismiss();
    super.onPostExecute(loadedResult);
  }
}
