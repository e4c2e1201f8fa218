/*
 * Loads the user's info on a worker thread. Then, on the UI thread, it either opens BaseActivity
 * with the action's details or embeds a WeShopUserInfoView in a given layout. The constructor
 * shows a loading dialog at once, so the task should be built just before it is executed.
 * onPostExecute dismisses that dialog on every path. The fetched UserInfoResult is kept in a field
 * that both the background step and the result step read.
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
import cn.ralrotra.client2407215.view.WeShopUserInfoView;

/**
 * <p>启动操作任务。</p>
 * 
 */
public final class ActionLaunchTask extends AsyncTask {
    @Override
    protected final Object doInBackground(Object[] params) {
        // Runs on the worker thread, and the value returned here becomes the result handed to
        // onPostExecute.
        return loadUserInfo();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        // A null result means the fetch threw on a first run, because loadUserInfo then returns
        // the field while it is still unset.
        UserInfoResult loadedInfo = (UserInfoResult)result;
        
        if (loadedInfo != null) {
            if (loadedInfo.loadResult.success) {
                // mode picks the outcome: 0 starts the activity, 1 starts it for a result, and a
                // negative value shows the user info inline instead; a mode above 1 builds the
                // intent but starts nothing.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("UserInfo", userInfo);
                    intent.putExtra("PlusParams", plusParams);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    
                    // Without keepHistory, the launched screen is left off the back stack once the
                    // user navigates away from it.
                    if (!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity)context).startActivityForResult(intent,
                            60234);
                    }
                } else {
                    // Inline mode needs context to be a BaseActivity and needs layout and
                    // layoutParams to be non-null, because all three are used here.
                    final WeShopUserInfoView view = new WeShopUserInfoView(context);
                    view.setLayoutParams(layoutParams);
                    view.setData((BaseActivity)context, userInfo, plusParams);
                    layout.addView(view);
                }
            } else {
                // The server's failure message is shown together with the full load result.
                ActionLauncher.showError((Activity)context, loadedInfo.loadResult.message, loadedInfo.loadResult);
            }
        } else {
            ActionLauncher.showError((Activity)context,
                context.getString(R.string.error_unknow), null);
        }
        
        // This runs after both branches, so the dialog closes whether the load succeeded or
        // failed.
        progressDialog.dismiss();
        
        super.onPostExecute(result);
    }
    
    public ActionLaunchTask(Context context, ActionItem item, String plusParams,
        int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.plusParams = plusParams;
        // The dialog is created and shown in the constructor, before any background work starts,
        // so context must be able to host a dialog.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }
    
    private UserInfoResult loadUserInfo() {
        try {
            // Exceptions are only printed, and the field then keeps its old value. On a first run
            // that value is null, which onPostExecute reports as an unknown error.
            userInfo = ApiClient.getUserInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return userInfo;
    }
    
    /**
     * Shared between doInBackground and onPostExecute, and also passed on as the UserInfo extra.
     */
    private UserInfoResult userInfo;
    //Context
    private Context context;
    //操作项
    private ActionItem item;
    //启动方式
    private int mode;
    //内部项
    private InnerItem innerItem;
    //容器视图
    private LayoutRelative layout;
    //参数
    private String plusParams;
    //布局参数
    private RelativeLayout.LayoutParams layoutParams;
    //意图
    private Intent intent;
    //进度提示框
    private LoadingDialog progressDialog;
}
