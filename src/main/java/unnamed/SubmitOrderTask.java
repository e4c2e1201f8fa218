package unnamed;

import android.content.Intent;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.WeShopPayActivity;
import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

/**
 * Sends the order on a worker thread and routes to payment or the purchase-done screen.
 */
final class SubmitOrderTask implements Runnable {
	final SubmitOrderClickListener owner;

	SubmitOrderTask(SubmitOrderClickListener ownerTask) {
		this.owner = ownerTask;
	}

	@Override
	public final void run() {
		try {
			if (!WeShopOrderSubmitView.getCommentEdit(this.owner.submitView)
					.getText().equals(""))
				WeShopOrderSubmitView.setComment(this.owner.submitView,
						WeShopOrderSubmitView
								.getCommentEdit(this.owner.submitView).getText()
								.toString());
			// -1 means no coupon, so no couponId parameter is set.
			if (WeShopOrderSubmitView.getCouponId(this.owner.submitView) != -1)
				WeShopOrderSubmitView.setCouponParam(this.owner.submitView,
						(Object) ("&couponId=" + WeShopOrderSubmitView
								.getCouponId(this.owner.submitView)));
			BaseActivity localBaseActivity = WeShopOrderSubmitView.getActivity(this.owner.submitView);
			int i = WeShopOrderSubmitView.getOrderItem(this.owner.submitView).buyCount;
			long l1 = WeShopOrderSubmitView.getOrderItem(this.owner.submitView).itemId;
			long l2 = WeShopOrderSubmitView.getOrderItem(this.owner.submitView).skuId;
			String str1 = WeShopOrderSubmitView
					.getComment(this.owner.submitView);
			long l3 = WeShopOrderSubmitView.getReceiverId(this.owner.submitView);
			String str2 = WeShopOrderSubmitView.getOrderInfo(this.owner.submitView).orderIdentity;
			String str3 = WeShopOrderSubmitView
					.getDeliver(this.owner.submitView);
			// Only the comment is URL-encoded. Example query:
			// "?BuyCount=2&ItemId=5&SkuId=7&BuyComment=…&ReceiverId=9&OrderIdentity=…&deliver=…"
			// plus the common params.
			String str4 = ApiUrls.getBaseUrl(localBaseActivity, "") + "/weshop/order/"
					+ "WsOrderSubmit" + "." + ApiUrls.extension + "?BuyCount=" + i
					+ "&ItemId=" + l1 + "&SkuId=" + l2 + "&BuyComment="
					+ URLEncoder.encode(str1) + "&ReceiverId=" + l3
					+ "&OrderIdentity=" + str2 + "&deliver=" + str3
					+ WeShopOrderSubmitView.getCouponParam(this.owner.submitView)
					+ ApiUrls.getCommonParams(localBaseActivity);
			OrderSubmitResult localOrderSubmitResult = new OrderSubmitResult(
					HttpClient.request(localBaseActivity, str4, 0, true, false));
			// The dialog is dismissed before branching, so every outcome clears it.
			WeShopOrderSubmitView.getProgressDialog(this.owner.submitView).dismiss();
			if (localOrderSubmitResult.status.success)
				if (localOrderSubmitResult.needPay) {
					// An order that needs payment goes to WeShopPayActivity with the seller id,
					// trade id and allowed pay types.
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
					// An order that needs no payment opens action type 200003 with buyok set,
					// keyed by the first item's userId.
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
