/*
 * Shows a loading dialog at construction, fetches usable coupons in the background, then either
 * opens BaseActivity with the list and action details as extras or adds an MListView of the
 * coupons to the given container. launchMode selects the path: 0 starts the activity, 1 starts it
 * for a result, and a negative value renders inline. The context must be an Activity, because
 * error reporting and result launches cast it.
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
import cn.ralrotra.client2407215.view.MListView;

public final class CouponListLoadTask extends AsyncTask {
	private ActionItem actionItem;
	private int launchMode;
	private InnerItem innerItem;
	private Context context;
	private LoadingDialog loadingDialog;

	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	/**
	 * Set by loadCoupons on the background thread; onPostExecute checks this field rather than its
	 * parameter, and both hold the same object.
	 */
	private UsableCouponListResult couponList;

	private Intent launchIntent;

	public CouponListLoadTask(Context context, ActionItem actionItem,
			int launchMode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {

		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@SuppressWarnings({ "deprecation", "cast" })
	@Override
	protected final void onPostExecute(Object result) {
		result = (UsableCouponListResult) result;
		if (couponList != null) {
			if (couponList.status.success) {
				if (launchMode >= 0) {
					launchIntent = new Intent(context, BaseActivity.class);
					launchIntent.putExtra("useCouponList", couponList);
					launchIntent.putExtra("ActionItem", actionItem);
					launchIntent.putExtra("ZID", actionItem.zid);
					launchIntent.putExtra("ActionID", actionItem.actionId);
					launchIntent.putExtra("SourceID", actionItem.sourceId);
					launchIntent.putExtra("ActionParam", actionItem.actionParam);
					launchIntent.putExtra("InnerItem", innerItem);
					// Without keepHistory the launched activity is not kept on the back stack once
					// the user leaves it.
					if (!actionItem.keepHistory) {
						launchIntent
								.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (launchMode == 0) {
						context.startActivity(launchIntent);
					} else if (launchMode == 1) {
						((Activity) context).startActivityForResult(
								launchIntent, 60234);
					}
				} else {
					MListView couponListView = new MListView(context);
					couponListView.setLayoutParams(layoutParams);
					couponListView.setData((BaseActivity) context, actionItem,
							couponList);
					container.addView(couponListView);
				}
			} else {
				ActionLauncher.showError((Activity) context, couponList.status.message,
						couponList.status);
			}
		} else {
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.error_unknow), null);
		}
		// The dialog is dismissed on every path that reaches here, including both error branches.
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadCoupons();
	}

	private UsableCouponListResult loadCoupons() {
		try {
			// A single request is made with the arguments 1 and 20; no further requests follow
			// here.
			couponList = ApiClient.getUseCouponList(context, actionItem.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			loadingDialog.dismiss();
		}
		return couponList;
	}
}
