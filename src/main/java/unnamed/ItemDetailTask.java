package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.component.LayoutRelative;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

/**
 * Loads item details in the background, then opens a detail activity or embeds a detail view,
 * depending on mode.
 */
public final class ItemDetailTask extends AsyncTask {
	private Context context;
	private int mode;
	private Intent intent;
	private ActionItem action;
	private LoadingDialog dialog;
	private ItemDetail itemInfo;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	public ItemDetailTask(Context paramContext, ActionItem paramActionItem,
			int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayout,
			RelativeLayout.LayoutParams paramLayoutParams) {
		this.context = paramContext;
		this.action = paramActionItem;
		this.mode = paramInt;
		this.innerItem = paramInnerItem;
		this.container = paramLayout;
		this.layoutParams = paramLayoutParams;
		// The loading dialog is shown at construction, so the task has to be created on the UI
		// thread. onPostExecute dismisses it on every path.
		this.dialog = LoadingDialog.create(paramContext);
		this.dialog.show();
	}

	private ItemDetail loadItemDetail() {
		try {
			Context localContext = this.context;
			String str1 = this.action.actionParam;
			// action.actionParam is appended directly after "?", e.g. base +
			// "/weshop/item/WsItemDetails." + extension + "?" + param + common params.
			String str2 = ApiUrls.getBaseUrl(localContext, "") + "/weshop/item/"
					+ "WsItemDetails" + "." + ApiUrls.extension + "?" + str1
					+ ApiUrls.getCommonParams(localContext);
			this.itemInfo = new ItemDetail(HttpClient.request(
					localContext, str2, 0, true, false));
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return this.itemInfo;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadItemDetail();
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		// The parameter is the same object as itemInfo, since doInBackground returns that field.
		ItemDetail localItemDetail = (ItemDetail) paramObject;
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
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
				} else {
					WeShopDetailPageView localWV = new WeShopDetailPageView(
							this.context);
					localWV.setLayoutParams(this.layoutParams);
					localWV.setData((BaseActivity) this.context, this.action,
							this.itemInfo);
					this.container.addView(localWV);
				}
			else
				ActionLauncher.showError((Activity) this.context,
						this.itemInfo.status.message, this.itemInfo.status);
		else
			ActionLauncher.showError((Activity) this.context,
					this.context.getString(2131165199), null);
		this.dialog.dismiss();
		super.onPostExecute(localItemDetail);
	}
}
