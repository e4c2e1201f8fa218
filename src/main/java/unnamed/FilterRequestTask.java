/*
 * Runs the orders request in doInBackground through ApiClient.getMyOrders, with the action's
 * parameter, page 1 and WeShopMyOrderView.PAGE_SIZE. onPostExecute then shows an error, or
 * delivers the page JSON as an embedded view or an intent extra.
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
import cn.ralrotra.client2407215.view.WeShopMyOrderView;

/**
 * Loads the first page of my orders for the action's filter (action 232) behind a loading dialog,
 * then opens the list: mode 0 starts it, mode 1 starts it for a result, a negative mode embeds it.
 */
public final class FilterRequestTask extends AsyncTask {
	private Context context;
	private ActionItem request;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;

	public FilterRequestTask(Context context, ActionItem request, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.request = request;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The loading dialog appears as soon as the task is built, and onPostExecute dismisses it
		// before it looks at the result.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		try {
			return ApiClient.getMyOrders(context, request.actionParam, 1, WeShopMyOrderView.PAGE_SIZE);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object object) {
		org.json.JSONObject page = (org.json.JSONObject) object;
		dialog.dismiss();
		LoadResult status = page == null ? null : new LoadResult(page.optJSONObject("StatusInfo"));
		// Error reporting and the for-result start cast context to Activity, and the embedded view
		// casts it to BaseActivity, so callers must pass an activity.
		if (status == null)
			ActionLauncher.showError((Activity) context, context.getString(R.string.error_unknow), null);
		else if (!status.success)
			ActionLauncher.showError((Activity) context, status.message, status);
		else if (mode < 0) {
			WeShopMyOrderView view = new WeShopMyOrderView(context);
			view.setLayoutParams(layoutParams);
			view.setData((BaseActivity) context, request, page.toString());
			container.addView(view);
		} else {
			Intent intent = ActionLauncher.hostIntent(context, request, innerItem);
			intent.putExtra("MyOrderList", page.toString());
			// Mode 0 starts the host plainly; every other non-negative mode starts it for a result
			// with request code 60234.
			if (mode == 0)
				context.startActivity(intent);
			else
				((Activity) context).startActivityForResult(intent, 60234);
		}
	}
}
