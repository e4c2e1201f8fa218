/*
 * Shows a loading dialog at construction, loads the shop cart list through ApiClient in the
 * background, then either opens BaseActivity with the cart and action details as extras or adds a
 * WeShopCartView to the given container. launchMode 0 starts the activity, 1 starts it for a
 * result and a negative value renders inline; the context must be an Activity for error reporting
 * and result launches.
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
import cn.ralrotra.client2407215.view.WeShopCartView;

public final class ShopCartLoadTask extends AsyncTask {
	private ActionItem actionItem;
	private int launchMode;
	private InnerItem innerItem;
	private Context context;
	private LoadingDialog loadingDialog;

	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	/**
	 * Written by loadShopCart off the UI thread and returned as the task result, so
	 * onPostExecute's parameter and this field are the same object.
	 */
	private CartResponse cartInfo;

	private Intent launchIntent;

	public ShopCartLoadTask(Context context, ActionItem actionItem,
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
		CartResponse cartResult = (CartResponse) result;
		if (cartResult != null) {
			if (cartResult.status.success) {
				if (launchMode >= 0) {
					launchIntent = new Intent(context, BaseActivity.class);
					launchIntent.putExtra("ShopCartListInfo", cartInfo);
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
					WeShopCartView cartView = new WeShopCartView(context);
					cartView.setLayoutParams(layoutParams);
					cartView.setData((BaseActivity) context, cartInfo);
					container.addView(cartView);
				}
			} else {
				ActionLauncher.showError((Activity) context,
						cartResult.status.message, cartResult.status);
			}
		} else {
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.error_unknow), null);
		}
		// Dismissal runs after success, failure and null results alike.
		loadingDialog.dismiss();
		super.onPostExecute(cartResult);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadShopCart();
	}

	private CartResponse loadShopCart() {
		try {
			Context localcontext = context;
			CartResponse shoplist = ApiClient.getShopCartList(localcontext);
			cartInfo = shoplist;
		} catch (Exception e) {
			// An exception leaves cartInfo null on a first run, which onPostExecute turns into the
			// unknown-error message.
			e.printStackTrace();
		}
		return cartInfo;
	}
}
