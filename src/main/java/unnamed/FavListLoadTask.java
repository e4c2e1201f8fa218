/*
 * Fetches the first page of up to 20 favorite-list entries for an ActionItem in the background.
 * The constructor shows a loading dialog at once, and onPostExecute dismisses it. mode picks the
 * outcome: 0 starts BaseActivity with the list, 1 starts it for result with code 60234, and a
 * negative value embeds a CListView in container using layoutParams.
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
import cn.ralrotra.client2407215.view.CListView;

public final class FavListLoadTask extends AsyncTask {
	private Context context;
	private int mode;
	private InnerItem innerItem;

	public FavListLoadTask(Context context, ActionItem item, int i, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = i;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	private ActionItem item;
	private Intent intent;
	private ListResult result;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;

	/**
	 * The item's actionParam is appended as raw query text before the fixed CurrentPage=1 and
	 * PageSize=20 and the common params. On an exception the result field keeps its prior value,
	 * null if never set, and the dialog is dismissed here already.
	 */
	private ListResult loadFavList() {
		try {
			Context context = this.context;
			String param = item.actionParam;
			String url = (new StringBuilder()).append(
					ApiUrls.getBaseUrl(context, ""))
					.append("/weshop/item/WsItemFavList.")
					.append(ApiUrls.extension).append("?")
					.append(param)
					.append("&CurrentPage=1&PageSize=20")
					.append(ApiUrls.getCommonParams(context)).toString();
			result = new ListResult(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			loadingDialog.dismiss();
		}
		return result;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		ListResult r = (ListResult) obj;
		// Tests the result field rather than obj; doInBackground returns that same field, so both
		// refer to one object.
		if (result == null)
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.error_unknow), null);
		else if (result.status.success) {
			if (mode >= 0) {
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ListInfo", result);
				intent.putExtra("ActionItem", item);
				intent.putExtra("ZID", item.zid);
				intent.putExtra("ActionID", item.actionId);
				intent.putExtra("SourceID", item.sourceId);
				intent.putExtra("ActionParam", item.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// Without keepHistory, the started activity is flagged to stay out of the back
				// stack.
				if (!item.keepHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (mode == 0)
					context.startActivity(intent);
				else if (mode == 1)
					((Activity) context).startActivityForResult(
							intent, 60234);
			} else {
				CListView adapter = new CListView(context);
				adapter.setLayoutParams(layoutParams);
				adapter.load((BaseActivity) context, item, result);
				container.addView(adapter);
			}
		} else
			ActionLauncher.showError((Activity) context,
					result.status.message, result.status);
		loadingDialog.dismiss();
		super.onPostExecute(r);
	}

	@Override
	protected final Object doInBackground(Object avoid[]) {
		return loadFavList();
	}
}
