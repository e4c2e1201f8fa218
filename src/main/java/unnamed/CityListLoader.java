/*
 * Runs on the background thread started by ReceiverAddressAddClickListener, fetches the city list
 * and branches on the response. A failed status posts CityListUpdater to show the response's
 * message. A list with cities opens BaseActivity to pick from it. A list without cities posts
 * CityListRetryPoster, which leads to the empty-list message. The loading dialog is dismissed on
 * the normal path and again in the catch, where the generic error string is also shown.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable
{
	final ReceiverAddressAddClickListener listener;

	CityListLoader(ReceiverAddressAddClickListener paramReceiverAddressAddClickListener)
	{
		this.listener = paramReceiverAddressAddClickListener;
	}

	@Override
	public final void run()
	{
		try
		{
			CityListResponse response = ApiClient.loadCityList(WeShopReceiverAddressAddView.getActivity(this.listener.view), 1);
			if (!response.status.success)
			{
				WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new CityListUpdater(this, response));
			}
			else if (response.hasCities)
			{
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityListInfo", response);
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.type = 200005;
				intent.putExtra("ActionItem", actionItem);
				// CityPickResultListener acts only on this request code 60234, and then reads the
				// picked cities from the returned intent.
				WeShopReceiverAddressAddView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
			}
			else
			{
				WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new CityListRetryPoster(this));
			}
			this.listener.view.loadingDialog.dismiss();
		}
		catch (Exception e)
		{
			this.listener.view.loadingDialog.dismiss();
			e.printStackTrace();
			ActionLauncher.showError(WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getActivity(this.listener.view).getString(R.string.error_unknow), null);
		}
	}
}
