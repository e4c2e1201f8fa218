/*
 * Drives a single-item order confirmation. setData stores the confirm result, seeds buyCount from
 * the first item, parses the freight, fills the labels, attaches the click listeners and then
 * calls recalculate. The listener classes read and write the shared state through the static
 * accessors: buyCount, countChanged, couponId, couponParam, comment, freight and totalPrice.
 * recalculate is the only place that copies buyCount into the item and works out the total, so any
 * change to the count, coupon or freight shows only after it runs.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.CartOption;
import unnamed.OrderCouponItemClickListener;
import unnamed.OrderConfirmResult;
import unnamed.OrderItem;
import unnamed.QuantityDialogClickListener;
import unnamed.RecalculateClickListener;
import unnamed.SubmitOrderClickListener;
import unnamed.ShowCouponListClickListener;
import unnamed.SubmitViewClickListener;

import java.util.ArrayList;

/**
 * Buy now: the item, its quantity, the receiver, a coupon, the shipping fee, the total and a
 * comment, to confirm and submit.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	/**
	 * Public and set in the constructor, before setData supplies the activity.
	 */
	public Context context;
	private BaseActivity activity;
	private OrderConfirmResult orderInfo;
	/**
	 * A staged count; it reaches the order item only when recalculate runs.
	 */
	private int buyCount;
	/**
	 * Cleared by recalculate. Set from outside through setCountChanged.
	 */
	private boolean countChanged;
	private Dialog quantityDialog;
	private Handler uiHandler = new Handler();
	private ProgressDialog progressDialog;
	private String comment = "";
	/**
	 * Stays -1 until a coupon is picked. recalculate applies only a coupon whose id equals this
	 * value.
	 */
	private int couponId = -1;
	private Object couponParam = "";
	private double deductionAmount;
	private double freight;
	private double totalPrice;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.weshop_order_submit, this);
	}

	public void setData(BaseActivity activity, OrderConfirmResult info) {
		this.activity = activity;
		orderInfo = info;
		progressDialog = new ProgressDialog(activity);
		OrderItem item = getOrderItem(this);
		// Seeds the editable count from the item's own count.
		buyCount = item.buyCount;
		// The freight arrives as a string, and a non-numeric value makes parseDouble throw here.
		freight = Double.parseDouble(info.freight);
		((TextView) findViewById(R.id.order_item_title)).setText(item.title);
		((TextView) findViewById(R.id.order_unit_price)).setText(info.currencySymbol + item.unitPrice.value);
		((TextView) findViewById(R.id.order_receiver)).setText(info.receiverAddress == null ? activity.getString(R.string.order_no_receiver)
				: info.receiverAddress.receiverName + "  " + info.receiverAddress.fullAddress);
		findViewById(R.id.order_item_title).setOnClickListener(new SubmitViewClickListener(this));
		findViewById(R.id.order_quantity).setOnClickListener(new QuantityDialogClickListener(this));
		findViewById(R.id.order_coupon).setOnClickListener(new ShowCouponListClickListener(this));
		findViewById(R.id.order_recalculate).setOnClickListener(new RecalculateClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new SubmitOrderClickListener(this));
		// Draws the first total, with the seeded count, no coupon and the parsed freight.
		recalculate(this);
	}

	/** Takes the picked count into the order and shows its total, with the chosen coupon and the fee. */
	public static void recalculate(WeShopOrderSubmitView v) {
		OrderItem item = getOrderItem(v);
		// Writes the staged count back into the shared order item.
		item.buyCount = v.buyCount;
		v.countChanged = false;
		getQuantityText(v).setText(String.format(v.getResources().getString(R.string.quantity_format), item.buyCount));
		// For a unit price of "9.90" and a count of 3 the subtotal is 29.70, and a freight of 5
		// makes the total 34.70.
		double subtotal = Double.parseDouble(item.unitPrice.value) * item.buyCount;
		double total = subtotal + v.freight;
		for (int i = 0; i < v.orderInfo.coupons.size(); i++) {
			CartOption coupon = (CartOption) v.orderInfo.coupons.get(i);
			// A type 3 coupon always applies. A type 1 coupon applies only when the subtotal is
			// strictly above its condition, so a condition of "30" skips a subtotal of 29.70. With
			// an amount of "10", a total of 34.70 becomes 24.70, and the total never drops below
			// 0.
			if (coupon.id == v.couponId && (coupon.type == 3 || coupon.type == 1 && subtotal > Double.parseDouble(coupon.condition.value)))
				total = Math.max(0, total - Double.parseDouble(coupon.amount.value));
		}
		// Kept for getTotalPrice and, unlike deductionAmount, updated on every recalculation.
		v.totalPrice = total;
		((TextView) v.findViewById(R.id.order_freight)).setText(v.orderInfo.currencySymbol + String.format("%.2f", v.freight));
		getTotalTextView(v).setText(v.orderInfo.currencySymbol + String.format("%.2f", total));
	}

	/** The coupons that the order may use, to pick one. */
	public static void showCouponList(WeShopOrderSubmitView v) {
		ArrayList titles = new ArrayList();
		for (int i = 0; i < v.orderInfo.coupons.size(); i++)
			titles.add(((CartOption) v.orderInfo.coupons.get(i)).title);
		ListView list = new ListView(v.activity);
		list.setAdapter(new ArrayAdapter(v.activity, android.R.layout.simple_list_item_1, titles));
		Dialog dialog = new AlertDialog.Builder(v.activity).setTitle(R.string.order_coupon).setView(list).create();
		// The listener gets both this view and the dialog, so it can record the choice and close
		// the dialog.
		list.setOnItemClickListener(new OrderCouponItemClickListener(v, dialog));
		dialog.show();
	}

	/** The deduction row shows its amount. */
	public void bindDeductionView(Context context, View view) {
		((TextView) view).setText(orderInfo.currencySymbol + String.format("%.2f", deductionAmount));
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	public static BaseActivity getBaseActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	public static OrderConfirmResult getOrderInfo(WeShopOrderSubmitView v) {
		return v.orderInfo;
	}

	public static OrderItem getOrderItem(WeShopOrderSubmitView v) {
		// Only the first item of the order is read or written.
		return (OrderItem) v.orderInfo.items.get(0);
	}

	public static int getBuyCount(WeShopOrderSubmitView v) {
		return v.buyCount;
	}

	public static void setBuyCount(WeShopOrderSubmitView v, int count) {
		v.buyCount = count;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView v) {
		return v.countChanged;
	}

	public static void setCountChanged(WeShopOrderSubmitView v, boolean changed) {
		v.countChanged = changed;
	}

	public static Dialog getQuantityDialog(WeShopOrderSubmitView v) {
		return v.quantityDialog;
	}

	public static void setQuantityDialog(WeShopOrderSubmitView v, Dialog dialog) {
		v.quantityDialog = dialog;
	}

	public static long getReceiverId(WeShopOrderSubmitView v) {
		// Gives 0 when the order has no receiver address.
		return v.orderInfo.receiverAddress == null ? 0 : v.orderInfo.receiverAddress.id;
	}

	public static Handler getUiHandler(WeShopOrderSubmitView v) {
		return v.uiHandler;
	}

	public static ProgressDialog getProgressDialog(WeShopOrderSubmitView v) {
		return v.progressDialog;
	}

	/** Shows the message on the screen's tip line, from any thread. */
	public static void showMessage(WeShopOrderSubmitView v, final BaseActivity activity, final String message) {
		v.uiHandler.post(new Runnable() {
			public void run() {
				activity.showMessage(message);
			}
		});
	}

	public static EditText getCommentEdit(WeShopOrderSubmitView v) {
		return (EditText) v.findViewById(R.id.order_comment);
	}

	public static String getComment(WeShopOrderSubmitView v) {
		return v.comment;
	}

	public static void setComment(WeShopOrderSubmitView v, String comment) {
		v.comment = comment;
	}

	public static int getCouponId(WeShopOrderSubmitView v) {
		return v.couponId;
	}

	public static void setCouponId(WeShopOrderSubmitView v, int id) {
		v.couponId = id;
	}

	public static Object getCouponParam(WeShopOrderSubmitView v) {
		return v.couponParam;
	}

	public static void setCouponParam(WeShopOrderSubmitView v, Object param) {
		v.couponParam = param;
	}

	/** The way of delivery; the post is the only one. */
	public static String getDeliver(WeShopOrderSubmitView v) {
		return "post";
	}

	public static TextView getCouponTextView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_coupon);
	}

	public static TextView getTotalTextView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_total);
	}

	public static TextView getQuantityText(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.order_quantity);
	}

	public static View getDeductionView(WeShopOrderSubmitView v) {
		return v.findViewById(R.id.order_deduction);
	}

	public static double getDeductionAmount(WeShopOrderSubmitView v) {
		return v.deductionAmount;
	}

	public static double getFreight(WeShopOrderSubmitView v) {
		return v.freight;
	}

	public static void setFreight(WeShopOrderSubmitView v, double freight) {
		v.freight = freight;
	}

	public static double getTotalPrice(WeShopOrderSubmitView v) {
		return v.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderSubmitView v, double total) {
		v.totalPrice = total;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView v) {
		return v.orderInfo.currencySymbol;
	}
}
