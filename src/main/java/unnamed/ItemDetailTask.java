/*
 * Fetches an item's detail from the server in the background and presents it according to mode.
 * Mode 0 starts BaseActivity with the detail and the action's fields as extras, and mode 1 starts
 * it for a result. A negative mode builds a WeShopDetailPageView and adds it to the given
 * container. The constructor shows a loading dialog at once; onPostExecute reports any failure
 * through ActionLauncher and then dismisses the dialog.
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
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask {
	private Context context;
	/**
	 * Below 0 the detail view is added inline, 0 starts the activity and 1 starts it for a result.
	 * Any other positive value builds the intent but starts nothing.
	 */
	private int mode;
	private Intent intent;
	private ActionItem action;
	private LoadingDialog dialog;
	private ItemDetail itemInfo;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	public ItemDetailTask(Context context, ActionItem action,
			int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog appears as soon as the task is constructed, before execute, and stays up
		// until onPostExecute.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	private ItemDetail loadItemDetail() {
		try {
			Context context = this.context;
			String param = this.action.actionParam;
			// action.actionParam is appended directly after "?", e.g. base +
			// "/weshop/item/WsItemDetails." + extension + "?" + param + common params.
			String url = ApiUrls.getBaseUrl(context, "") + "/weshop/item/"
					+ "WsItemDetails" + "." + ApiUrls.extension + "?" + param
					+ ApiUrls.getCommonParams(context);
			// The parsed result goes into itemInfo, and onPostExecute checks that field rather
			// than the value passed to it.
			this.itemInfo = new ItemDetail(HttpClient.request(
					context, url, 0, true, false));
		} catch (Exception e) {
			// A failed request or parse leaves itemInfo null, which onPostExecute reports as an
			// unknown error.
			e.printStackTrace();
		}
		return this.itemInfo;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadItemDetail();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ItemDetail detail = (ItemDetail) result;
		// Null means the request failed. A non-null detail whose status is unsuccessful shows the
		// server's status message instead.
		if (this.itemInfo != null)
			if (this.itemInfo.status.success)
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("WeShopItemInfo", this.itemInfo);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// When keepHistory is false, FLAG_ACTIVITY_NO_HISTORY keeps the detail
					// screen off the back stack.
					if (!this.action.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 1 casts context to Activity, so a caller using it must pass an
					// Activity.
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
				} else {
					// The inline path casts context to BaseActivity and needs a non-null container
					// and layoutParams.
					WeShopDetailPageView detailView = new WeShopDetailPageView(
							this.context);
					detailView.setLayoutParams(this.layoutParams);
					detailView.setData((BaseActivity) this.context, this.action,
							this.itemInfo);
					this.container.addView(detailView);
				}
			else
				ActionLauncher.showError((Activity) this.context,
						this.itemInfo.status.message, this.itemInfo.status);
		else
			ActionLauncher.showError((Activity) this.context,
					this.context.getString(R.string.error_unknow), null);
		// Reached on every path, so the dialog closes after success and after error alike.
		this.dialog.dismiss();
		super.onPostExecute(detail);
	}
}
