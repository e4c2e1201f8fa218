/*
 * Applies the coupon picked from a list dialog to the order on WeShopOrderSubmitView. Based on the
 * coupon's type, it sets the coupon label, hides or shows the deduction view and stores the coupon
 * id. It then recomputes the total from unit price times count, freight and the discount.
 * Afterwards the dialog is dismissed and the total text is rewritten with the currency symbol and
 * two decimals. Prices and amounts arrive as strings and go through Double.parseDouble, so a
 * malformed value throws NumberFormatException out of the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopOrderSubmitView;

public final class OrderCouponItemClickListener implements
		AdapterView.OnItemClickListener {
	private Dialog dialog;
	private WeShopOrderSubmitView submitView;

	public OrderCouponItemClickListener(WeShopOrderSubmitView submitView,
			Dialog dialog) {
		this.submitView = submitView;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// Type 1 subtracts its amount only when the subtotal strictly exceeds the coupon's
		// condition.
		if (((CartOption) WeShopOrderSubmitView.getOrderInfo(this.submitView).coupons
				.get(position)).type == 1) {
			WeShopOrderSubmitView.getCouponTextView(this.submitView).setText(
					((CartOption) WeShopOrderSubmitView.getOrderInfo(this.submitView).coupons
							.get(position)).amount.value
							+ WeShopOrderSubmitView.getActivity(
									this.submitView).getResources().getString(
									R.string.coupon_off_over));
			// 8 is View.GONE, so the deduction view is hidden while a coupon is applied.
			WeShopOrderSubmitView.getDeductionView(this.submitView).setVisibility(8);
			// E.g. price 30, count 2, condition 50, amount 10, freight 5: 60 > 50, so the total is
			// 60 - 10 + 5 = 55. With count 1, 30 is not above 50, and the total is 30 + 5 = 35.
			if (Double.parseDouble(WeShopOrderSubmitView.getOrderItem(this.submitView).unitPrice.value)
					* WeShopOrderSubmitView.getOrderItem(this.submitView).buyCount > Double
					.parseDouble(((CartOption) WeShopOrderSubmitView.getOrderInfo(this.submitView).coupons
							.get(position)).condition.value))
				WeShopOrderSubmitView.setTotalPrice(
						this.submitView,
						Double.parseDouble(WeShopOrderSubmitView.getOrderItem(
								this.submitView).unitPrice.value)
								* WeShopOrderSubmitView.getOrderItem(this.submitView).buyCount
								- Double.parseDouble(((CartOption) WeShopOrderSubmitView
										.getOrderInfo(this.submitView).coupons.get(position)).amount.value)
								+ WeShopOrderSubmitView
										.getFreight(this.submitView));
			else
				WeShopOrderSubmitView.setTotalPrice(
						this.submitView,
						Double.parseDouble(WeShopOrderSubmitView.getOrderItem(
								this.submitView).unitPrice.value)
								* WeShopOrderSubmitView.getOrderItem(this.submitView).buyCount
								+ WeShopOrderSubmitView
										.getFreight(this.submitView));
			WeShopOrderSubmitView.setCouponId(
					this.submitView,
					((CartOption) WeShopOrderSubmitView.getOrderInfo(this.submitView).coupons
							.get(position)).id);
		} else if (((CartOption) WeShopOrderSubmitView.getOrderInfo(this.submitView).coupons
				.get(position)).type == 3) {
			// Type 3 subtracts its amount with no threshold, but a total below zero becomes 0.
			// E.g. amount 80 against 60 + 5 gives 0, while amount 20 gives 60 - 20 + 5 = 45.
			WeShopOrderSubmitView.getCouponTextView(this.submitView).setText(
					((CartOption) WeShopOrderSubmitView.getOrderInfo(this.submitView).coupons
							.get(position)).amount.value
							+ WeShopOrderSubmitView.getActivity(
									this.submitView).getResources().getString(
									R.string.coupon_off));
			WeShopOrderSubmitView.getDeductionView(this.submitView).setVisibility(8);
			WeShopOrderSubmitView.setCouponId(
					this.submitView,
					((CartOption) WeShopOrderSubmitView.getOrderInfo(this.submitView).coupons
							.get(position)).id);
			if (Double.parseDouble(((CartOption) WeShopOrderSubmitView
					.getOrderInfo(this.submitView).coupons.get(position)).amount.value) > Double
					.parseDouble(WeShopOrderSubmitView.getOrderItem(this.submitView).unitPrice.value)
					* WeShopOrderSubmitView.getOrderItem(this.submitView).buyCount
					+ WeShopOrderSubmitView.getFreight(this.submitView))
				WeShopOrderSubmitView.setTotalPrice(this.submitView, 0.0D);
			else
				WeShopOrderSubmitView.setTotalPrice(
						this.submitView,
						Double.parseDouble(WeShopOrderSubmitView.getOrderItem(
								this.submitView).unitPrice.value)
								* WeShopOrderSubmitView.getOrderItem(this.submitView).buyCount
								- Double.parseDouble(((CartOption) WeShopOrderSubmitView
										.getOrderInfo(this.submitView).coupons.get(position)).amount.value)
								+ WeShopOrderSubmitView
										.getFreight(this.submitView));
		} else if (((CartOption) WeShopOrderSubmitView.getOrderInfo(this.submitView).coupons
				.get(position)).type == 0) {
			// Type 0 switches to the deduction view: it is shown (0 is View.VISIBLE) and bound,
			// and its amount replaces a coupon amount in the total.
			WeShopOrderSubmitView.getCouponTextView(this.submitView).setText(
					WeShopOrderSubmitView.getActivity(this.submitView).getResources()
							.getString(R.string.coupon_deduction));
			WeShopOrderSubmitView.getDeductionView(this.submitView)
					.setVisibility(0);
			this.submitView.bindDeductionView(
					this.submitView.context,
					WeShopOrderSubmitView.getDeductionView(this.submitView));
			WeShopOrderSubmitView.setTotalPrice(
					this.submitView,
					Double.parseDouble(WeShopOrderSubmitView.getOrderItem(this.submitView).unitPrice.value)
							* WeShopOrderSubmitView.getOrderItem(this.submitView).buyCount
							- WeShopOrderSubmitView
									.getDeductionAmount(this.submitView)
							+ WeShopOrderSubmitView
									.getFreight(this.submitView));
			// -1 marks that no coupon is selected, so SubmitOrderTask then adds no couponId
			// parameter.
			WeShopOrderSubmitView.setCouponId(this.submitView, -1);
		}
		// Any other type changes nothing above, but the dialog still closes and the total text is
		// rewritten.
		this.dialog.dismiss();
		// %.2f always shows two decimals, e.g. 55.0 is shown as the currency symbol followed by
		// 55.00.
		WeShopOrderSubmitView.getTotalTextView(this.submitView).setText(
				WeShopOrderSubmitView.getCurrencySymbol(this.submitView)
						+ String.format("%.2f", new Object[] { Double
								.valueOf(WeShopOrderSubmitView.getTotalPrice(this.submitView)) }));
	}
}
