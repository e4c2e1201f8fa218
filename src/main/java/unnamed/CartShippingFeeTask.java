/*
 * Requests shipping fees for the cart's items at the chosen receiver's city and parses the reply
 * into a YunfeiResponse. It then posts a CartShippingFeeUpdater to the cart's handler, which
 * applies the fees to the view. Exceptions are only printed, so the fees shown stay as they were.
 */
package unnamed;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopOrderCartView;

final class CartShippingFeeTask implements Runnable
{
	private ReceiverInfo receiverInfo;

	final CartAddressResultListener listener;

	CartShippingFeeTask(CartAddressResultListener listener, ReceiverInfo receiverInfo)
	{
		this.listener = listener;
		this.receiverInfo = receiverInfo;
	}

	@Override
	public final void run()
	{
		try
		{
			BaseActivity activity = WeShopOrderCartView.getActivity(this.listener.cartView);
			String cartIds = WeShopOrderCartView.getCartIds(this.listener.cartView);
			int cityId = receiverInfo.cityId;
			// CartAddressResultListener stores the receiver id before it starts this task, so this
			// id belongs to receiverInfo.
			long receiverId = WeShopOrderCartView.getReceiverId(this.listener.cartView);

			// The query carries the cart ids, the city id and the receiver id, followed by the
			// common parameters.
			String url = ApiUrls.getBaseUrl(activity, "") +
					"/weshop/order/WsOrderCartYunfeiCalculator." + ApiUrls.extension + "?&cartId=" + cartIds +
					"&cityId=" + cityId + "&receiverId=" + receiverId + ApiUrls.getCommonParams(activity);

			String fees = HttpClient.request(activity, url, 0, true, false);
			YunfeiResponse response = new YunfeiResponse(fees);

			WeShopOrderCartView.getHandler(this.listener.cartView).post(new CartShippingFeeUpdater(this, response));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
