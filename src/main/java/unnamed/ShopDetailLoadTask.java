/*
 * Fetches a shop location's details, then either opens them in BaseActivity or adds a detail view
 * to a given container. The constructor shows a loading dialog at once. doInBackground builds the
 * wslocdetails URL for the location id and wraps the HTTP response in ShopDetailResult.
 * onPostExecute then picks the outcome from the mode on the UI thread and dismisses the dialog.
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
import cn.ralrotra.client2407215.view.WeShopAroundDetailView;

public final class ShopDetailLoadTask extends AsyncTask
{
	private ActionItem action;
	private int locId;
	private Context context;
	private Intent intent;
	private LayoutRelative container;
	private LoadingDialog progressDialog;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Mode 0 starts the activity, and mode 1 starts it for result with request code 60234. Any
	 * other non-negative value builds the intent but starts nothing; negative values add a view to
	 * the container instead.
	 */
	private int mode;
	private InnerItem innerItem;
	/**
	 * Stays null if the network check fails or the request throws; onPostExecute receives whatever
	 * is held here.
	 */
	private ShopDetailResult result;

	public ShopDetailLoadTask(Context context, ActionItem action, int mode, int locId, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.action = action;
		this.context = context;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.locId = locId;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private ShopDetailResult loadShopDetail()
	{
		try
		{
			if (DensityUtil.isNetworkAvailable(this.context))
			{
				Context context = this.context;
				int locId = this.locId;
				// The URL is the base URL, the path with the ApiUrls extension, the locId query
				// and the common parameters; for example, locId 42 adds "?locId=42" just before
				// the common parameters.
				String url = ApiUrls.getBaseUrl(context, "") + "/weshop/shoploc/wslocdetails." + ApiUrls.extension + "?locId=" + locId + ApiUrls.getCommonParams(context);
				this.result = new ShopDetailResult(HttpClient.request(context, url, 0, true, false));
			}
			else
			{
				// When offline, this shows network_unavailable and returns the still-null result.
				ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.network_unavailable), null);
			}
		}
		catch (Exception e)
		{
			// On an exception, the dialog is dismissed here and again in onPostExecute, and the
			// returned result is whatever was set before the throw.
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.result;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
		return loadShopDetail();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		ShopDetailResult detailResult = (ShopDetailResult)result;
		// A null result or a null detail both show the error message, unless offline, which
		// loadShopDetail has already shown.
		if ((detailResult != null) && (detailResult.detail != null))
		{
			if (this.mode >= 0)
			{
				ApiClient.log("AppDebug", "ActionHandle  shopDetail...." + this.action.type);
				ApiClient.log("AppDebug", "ActionHandle  shopDetail...." + detailResult);
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("AroundShopDetail", detailResult.detail);
				this.intent.putExtra("ActionItem", this.action);
				this.intent.putExtra("ZID", this.action.zid);
				this.intent.putExtra("ActionID", this.action.actionId);
				this.intent.putExtra("SourceID", this.action.sourceId);
				this.intent.putExtra("ActionParam", this.action.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				// 1073741824 is FLAG_ACTIVITY_NO_HISTORY
				if (!this.action.keepHistory)
					this.intent.setFlags(1073741824);
				if (this.mode == 0)
					this.context.startActivity(this.intent);
				else if (this.mode == 1)
					((Activity)this.context).startActivityForResult(this.intent, 60234);
			}
			else
			{
				// For a negative mode, the detail view is built with the stored layout params and
				// appended to the container instead of starting an activity.
				WeShopAroundDetailView detailView = new WeShopAroundDetailView(this.context);
				detailView.setLayoutParams(this.layoutParams);
				detailView.setData((BaseActivity)this.context, detailResult.detail);
				this.container.addView(detailView);
			}
		}
		else if (DensityUtil.isNetworkAvailable(this.context))
		{
			ActionLauncher.showError((Activity)this.context, this.context.getString(R.string.error_unknow), null);
		}
		// The dialog is dismissed for every outcome, including a null result.
		this.progressDialog.dismiss();
		super.onPostExecute(detailResult);
	}
}
