/*
 * Fetches the shop cart count in the background from the WsShopCartListSimple endpoint, then on
 * the UI thread stores it in MyApplication.shopCartCount and either updates a count badge or
 * refreshes an adapter. A null result or a failed status leads to an error dialog through
 * ActionLauncher, so the context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.MyApplication;

public final class CartCountLoadTask extends AsyncTask {
	private ItemAdapter adapter;
	private Context context;
	private TextView countView;
	/**
	 * Written by loadCartCount on the background thread and read in onPostExecute; it is the same
	 * object passed in as the result.
	 */
	private CartCountResult cartCount;
	private boolean hideWhenEmpty;

	public CartCountLoadTask(Context context, TextView countView,
			ItemAdapter adapter, boolean hideWhenEmpty) {
		this.hideWhenEmpty = false;
		this.context = context;
		this.countView = countView;
		this.adapter = adapter;
		this.hideWhenEmpty = hideWhenEmpty;
	}

	@SuppressWarnings({ "deprecation", "cast" })
	@Override
	protected final void onPostExecute(Object result) {
		CartCountResult countResult = (CartCountResult) result;
		if (countResult != null) {
			if (countResult.status.success) {
				MyApplication.shopCartCount = cartCount.count;
				// The badge is touched only when no adapter was given; with an adapter, only
				// notifyDataSetChanged runs.
				if (countView != null && adapter == null) {
					if (cartCount.count > 0) {
						// With a positive count the badge shows the number but stays gone when
						// hideWhenEmpty is true; a zero count hides it.
						if (hideWhenEmpty) {
							countView.setVisibility(View.GONE);
						} else {
							countView.setVisibility(View.VISIBLE);
						}
						countView.setText((new StringBuilder()).append(
								cartCount.count).toString());
					} else {
						countView.setVisibility(View.GONE);
					}
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				ActionLauncher.showError((Activity) context,
						countResult.status.message, countResult.status);
			}
		} else {
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.error_unknow), null);
		}
		super.onPostExecute(countResult);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadCartCount();
	}

	private CartCountResult loadCartCount() {
		try {
			Context localcontext = context;
			String s = ApiUrls.getBaseUrl(localcontext, "");
			String s3 = (new StringBuilder()).append(s)
					.append("/weshop/order/WsShopCartListSimple.")
					.append(ApiUrls.extension).append("?").toString();
			s3 = (new StringBuilder()).append(s3)
					.append(ApiUrls.getCommonParams(localcontext)).toString();
			s3 = HttpClient.request(localcontext, s3, 0, true, false);
			cartCount = new CartCountResult(s3);
		} catch (Exception e) {
			// A failure leaves cartCount at its previous value, null on a first run, which
			// onPostExecute reports as an unknown error.
			e.printStackTrace();
		}
		return cartCount;
	}
}
