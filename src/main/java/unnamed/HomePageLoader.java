/*
 * Fetches a home page in the background while a loading dialog is on screen, then embeds the page
 * or opens it in an activity. The constructor shows the dialog. fetchHomePage stores the response
 * in the result field, and onPostExecute works from that field. A failed status or a null result
 * shows an error. The dialog is dismissed on every outcome.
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
import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

public final class HomePageLoader extends AsyncTask {
    private Context context;
    private ActionItem request;
    /**
     * Negative embeds the page into container, 0 starts the activity, 1 starts it for a result;
     * any other non-negative value builds the intent but launches nothing.
     */
    private int mode;
    private HomePage result;
    private InnerItem innerItem;
    /**
     * container and layoutParams are read only on the embed path, so the other modes do not use
     * them.
     */
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog dialog;
    private Intent intent;

    @Override
    protected final Object doInBackground(Object[] args)
    {
        HomePage result = fetchHomePage();
        return result;
    }

    @Override
    protected final void onPostExecute(Object object)
    {
        HomePage result = (HomePage)object;
        if (this.result != null)
        {
            if (this.result.status.success)
            {
                // A negative mode embeds the page into the container instead of opening an activity
                if (mode < 0) {
                    WeShopPersonalCenterView centerView = new WeShopPersonalCenterView(context);
                    centerView.setLayoutParams(layoutParams);
                    centerView.bindData((BaseActivity)context, request, this.result);
                    container.addView(centerView);
                } else {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HomePage", this.result);
                    intent.putExtra("ActionItem", request);
                    intent.putExtra("ZID", request.zid);
                    intent.putExtra("ActionID", request.actionId);
                    intent.putExtra("SourceID", request.sourceId);
                    intent.putExtra("ActionParam", request.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the opened activity is flagged NO_HISTORY, so it leaves
                    // the back stack once the user navigates away from it.
                    if (!request.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                }
            }
            else
            {
                    // The server's status message and the whole status object go to the error
                    // display.
                    ActionLauncher.showError((Activity)context, this.result.status.message, this.result.status);
            }
        }
        else
        {
            ActionLauncher.showError((Activity)context, context.getString(R.string.error_unknow), null);
        }
        dialog.dismiss();
        super.onPostExecute(result);
    }

    public HomePageLoader(Context context, ActionItem request, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams param)
    {
        this.context = context;
        this.request = request;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = param;
        // The dialog is shown at construction, before execute, so the loader has to be created on
        // the UI thread.
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }


    private HomePage fetchHomePage()
    {
        try
        {
            // Requests the page named by the action parameter, with 1 and 20 as the last two
            // arguments; an exception leaves result null, which onPostExecute reports with the
            // unknown-error text.
            this.result = ApiClient.getHomePage(context, request.actionParam, 1, 20);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            dialog.dismiss();
        }
        return this.result;
    }
}
