/*
 * Submits the order on a background thread. It gathers count, item, sku, comment, receiver, order
 * identity, delivery and coupon values from WeShopOrderSubmitView, builds the submit URL, sends
 * the request and parses an OrderSubmitResult. On success it starts WeShopPayActivity for a result
 * when payment is needed, and otherwise BaseActivity with a success flag. An unsuccessful status
 * posts SubmitErrorRunnable to the UI handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.WeShopPayActivity;
import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class SubmitOrderTask implements Runnable {
	final SubmitOrderClickListener owner;

	SubmitOrderTask(SubmitOrderClickListener ownerTask) {
		this.owner = ownerTask;
	}

	@Override
	public final void run() {
		try {
			// The edit field's text is copied into the view's comment here, and the URL reads it
			// back from there below.
			if (!WeShopOrderSubmitView.getCommentEdit(this.owner.submitView)
					.getText().equals(""))
				WeShopOrderSubmitView.setComment(this.owner.submitView,
						WeShopOrderSubmitView
								.getCommentEdit(this.owner.submitView).getText()
								.toString());
			// -1 means no coupon. Otherwise the parameter is stored for the URL, e.g. id 7 gives
			// "&couponId=7".
			if (WeShopOrderSubmitView.getCouponId(this.owner.submitView) != -1)
				WeShopOrderSubmitView.setCouponParam(this.owner.submitView,
						(Object) ("&couponId=" + WeShopOrderSubmitView
								.getCouponId(this.owner.submitView)));
			BaseActivity activity = WeShopOrderSubmitView.getActivity(this.owner.submitView);
			int buyCount = WeShopOrderSubmitView.getOrderItem(this.owner.submitView).buyCount;
			long itemId = WeShopOrderSubmitView.getOrderItem(this.owner.submitView).itemId;
			long skuId = WeShopOrderSubmitView.getOrderItem(this.owner.submitView).skuId;
			String comment = WeShopOrderSubmitView
					.getComment(this.owner.submitView);
			long receiverId = WeShopOrderSubmitView.getReceiverId(this.owner.submitView);
			String orderIdentity = WeShopOrderSubmitView.getOrderInfo(this.owner.submitView).orderIdentity;
			String deliver = WeShopOrderSubmitView
					.getDeliver(this.owner.submitView);
			// Only the comment is URL-encoded; the other values go in as they are, followed by the
			// stored coupon parameter and the common params.
			String url = ApiUrls.getBaseUrl(activity, "") + "/weshop/order/"
					+ "WsOrderSubmit" + "." + ApiUrls.extension + "?BuyCount=" + buyCount
					+ "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment="
					+ URLEncoder.encode(comment) + "&ReceiverId=" + receiverId
					+ "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver
					+ WeShopOrderSubmitView.getCouponParam(this.owner.submitView)
					+ ApiUrls.getCommonParams(activity);
			OrderSubmitResult localOrderSubmitResult = new OrderSubmitResult(
					HttpClient.request(activity, url, 0, true, false));
			WeShopOrderSubmitView.getProgressDialog(this.owner.submitView).dismiss();
			// Both success branches use request code 60234 and take a recipient id from the first
			// order item, so the order's item list must not be empty.
			if (localOrderSubmitResult.status.success)
				if (localOrderSubmitResult.needPay) {
					// The pay branch passes the first item's sellerId together with the trade id
					// and the accepted pay types.
					Intent localIntent2 = new Intent(WeShopOrderSubmitView
							.getActivity(this.owner.submitView), WeShopPayActivity.class);
					localIntent2
							.putExtra(
									"toUID",
									((OrderItem) WeShopOrderSubmitView
											.getOrderInfo(this.owner.submitView).items.get(0)).sellerId);
					localIntent2.putExtra("TID", localOrderSubmitResult.tradeId);
					localIntent2.putExtra("PayTypeList",
							localOrderSubmitResult.payTypes);
					WeShopOrderSubmitView.getActivity(this.owner.submitView)
							.startActivityForResult(localIntent2, 60234);
				} else {
					// With no payment due, BaseActivity gets a type 200003 action, the buyok flag
					// and the first item's userId.
					Intent localIntent1 = new Intent(WeShopOrderSubmitView
							.getActivity(this.owner.submitView), BaseActivity.class);
					ActionItem localActionItem = new ActionItem();
					localActionItem.type = 200003;
					localIntent1.putExtra("buyok", true);
					localIntent1
							.putExtra(
									"toUID",
									((OrderItem) WeShopOrderSubmitView
											.getOrderInfo(this.owner.submitView).items.get(0)).userId);
					localIntent1.putExtra("ActionItem", localActionItem);
					WeShopOrderSubmitView.getActivity(this.owner.submitView)
							.startActivityForResult(localIntent1, 60234);
				}
			else
				WeShopOrderSubmitView.getUiHandler(this.owner.submitView).post(
						new SubmitErrorRunnable(this, localOrderSubmitResult));
		} catch (Exception localException) {
			// On an exception the dialog closes and the user is told that it failed.
			WeShopOrderSubmitView.getProgressDialog(this.owner.submitView).dismiss();
			WeShopOrderSubmitView.showMessage(this.owner.submitView, WeShopOrderSubmitView.getActivity(this.owner.submitView),
					WeShopOrderSubmitView.getActivity(this.owner.submitView).getString(R.string.error_unknow));
			localException.printStackTrace();
		}
	}
}
