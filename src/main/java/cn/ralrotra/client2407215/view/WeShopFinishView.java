/*
 * Shows a completion message that depends on buyOk, plus three buttons: home, the orders list, and
 * a chat whose listener gets toUid. The listeners reach the activity through getActivity.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.BackToMainClickListener;
import unnamed.FinishFilterClickListener;
import unnamed.ShareToUserClickListener;

/**
 * The order is placed (and paid, when "buyok"): back home, my orders, or a chat with the seller.
 */
public class WeShopFinishView extends LinearLayout {
	private BaseActivity activity;

	public WeShopFinishView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_finish, this);
	}

	/**
	 * Must run before any button is tapped, because the listeners read the activity that this
	 * method stores.
	 */
	public void setData(BaseActivity activity, boolean buyOk, long toUid) {
		this.activity = activity;
		((TextView) findViewById(R.id.finish_message)).setText(buyOk ? R.string.finish_paid : R.string.finish_placed);
		findViewById(R.id.finish_home).setOnClickListener(new BackToMainClickListener(this));
		findViewById(R.id.finish_orders).setOnClickListener(new FinishFilterClickListener(this));
		findViewById(R.id.finish_chat).setOnClickListener(new ShareToUserClickListener(this, toUid));
	}

	public static BaseActivity getActivity(WeShopFinishView v) {
		return v.activity;
	}
}
