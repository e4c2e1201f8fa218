/*
 * Shows a loading dialog at construction, requests the WsOrderConfirm endpoint in the background
 * with the action parameter as its query, then either opens BaseActivity with the confirmed order
 * and action details as extras or adds a WeShopOrderSubmitView to the given container. launchMode
 * chooses: 0 starts the activity, 1 starts it for a result, and negative values render inline. A
 * null result or failed status shows an error through ActionLauncher, and the dialog is dismissed
 * afterwards either way.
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
import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask {
	private ActionItem actionItem;
	private int launchMode;
	private InnerItem innerItem;
	private Context context;
	private LoadingDialog loadingDialog;

	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	/**
	 * Filled by loadOrderConfirm on the background thread; it is the same object onPostExecute
	 * receives as its result, so either reference works there.
	 */
	private OrderConfirmResult orderInfo;

	private Intent launchIntent;

	public OrderSubmitTask(Context context, ActionItem actionItem,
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
		OrderConfirmResult confirmResult = (OrderConfirmResult) result;
		if (confirmResult != null) {
			if (confirmResult.status.success) {
				if (launchMode >= 0) {
					launchIntent = new Intent(context, BaseActivity.class);
					// Extra keys are fixed strings, and anything reading them must use the same
					// spelling.
					launchIntent.putExtra("WsOrderInfo", orderInfo);
					launchIntent.putExtra("ActionItem", actionItem);
					launchIntent.putExtra("ZID", actionItem.zid);
					launchIntent.putExtra("ActionID", actionItem.actionId);
					launchIntent.putExtra("SourceID", actionItem.sourceId);
					launchIntent.putExtra("ActionParam", actionItem.actionParam);
					launchIntent.putExtra("InnerItem", innerItem);
					// Without keepHistory the launched activity is dropped from the back stack
					// once the user leaves it.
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
					WeShopOrderSubmitView shopOrderSubmitView = new WeShopOrderSubmitView(
							context);
					shopOrderSubmitView.setLayoutParams(layoutParams);
					shopOrderSubmitView.setData((BaseActivity) context, orderInfo);
					container.addView(shopOrderSubmitView);
				}
			} else {
				ActionLauncher.showError((Activity) context,
						confirmResult.status.message, confirmResult.status);
			}
		} else {
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.error_unknow), null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(confirmResult);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadOrderConfirm();
	}

	private OrderConfirmResult loadOrderConfirm() {
		try {
			Context localcontext = context;
			String str = actionItem.actionParam;
			String s3 = (new StringBuilder())
					.append(ApiUrls.getBaseUrl(localcontext, ""))
					.append("/weshop/order/WsOrderConfirm.")
					.append(ApiUrls.extension).append("?").append(str).toString();
			s3 = (new StringBuilder()).append(s3)
					.append(ApiUrls.getCommonParams(localcontext)).toString();
			s3 = HttpClient.request(localcontext, s3, 0, true, false);
			orderInfo = new OrderConfirmResult(s3);
		} catch (Exception e) {
			// On failure orderInfo keeps its earlier value, null on a first run, which
			// onPostExecute reports as an unknown error.
			e.printStackTrace();
		}

		return orderInfo;
	}
}
