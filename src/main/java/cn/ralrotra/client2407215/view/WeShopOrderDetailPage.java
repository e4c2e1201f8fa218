/*
 * Inflates its layout when constructed but does nothing more until setData supplies the activity.
 * setData installs a result listener and runs the shared loadTask on a new thread. onDetailLoaded
 * posts to the UI thread, rebinds the list to orderDetail and rebuilds the action bar with one
 * equal-width button per action. The loader and the listener classes reach the page's state
 * through the static accessors, and getLoadTask hands out the same Runnable so it can be run
 * again.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import unnamed.ActionItem;
import unnamed.OrderDetailDialogDismissListener;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailData;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResultListener;
import unnamed.OrderDetailSecondActionListener;

/**
 * An order's detail (action 1701): its rows and, at the bottom, the actions of its state (pay,
 * evaluate, logistics, complain). It reloads when a screen it opened changed the order (60235).
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private BaseActivity activity;
	private final Handler handler = new Handler();
	/**
	 * One Runnable instance, reused for every load and reload.
	 */
	private final Runnable loadTask = new OrderDetailLoader(this);
	private OrderDetailData orderDetail;
	/**
	 * Counts the results drawn on the UI thread; the first one makes it 1.
	 */
	private int loads;

	public WeShopOrderDetailPage(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_order_detail, this);
	}

	public void setData(BaseActivity activity) {
		this.activity = activity;
		activity.activityResultListener = new OrderDetailResultListener(this);
		new Thread(loadTask).start();
	}

	/** Called on the loader's thread: the rows and actions are drawn on the UI thread. */
	public void onDetailLoaded() {
		handler.post(new Runnable() {
			public void run() {
				// A reload means the order changed: the list that opened this page reloads too.
				if (++loads > 1)
					activity.setResult(60235);
				((ListView) findViewById(R.id.order_detail_list)).setAdapter(new OrderDetailAdapter(WeShopOrderDetailPage.this, activity, orderDetail));
				LinearLayout bar = (LinearLayout) findViewById(R.id.order_detail_actions);
				// Cleared first so that a reload does not leave the earlier buttons in the bar.
				bar.removeAllViews();
				for (int i = 0; i < orderDetail.actions.size(); i++) {
					ActionItem action = (ActionItem) orderDetail.actions.get(i);
					Button button = new Button(activity);
					button.setText(action.title);
					// The button at index 1 gets a listener bound only to the page, not to its
					// action; every other button gets its own action.
					if (i == 1)
						button.setOnClickListener(new OrderDetailSecondActionListener(WeShopOrderDetailPage.this));
					else
						button.setOnClickListener(new OrderDetailActionListener(WeShopOrderDetailPage.this, action));
					// A width of 0 with weight 1 splits the bar evenly, so three actions each take
					// a third.
					bar.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				}
			}
		});
	}

	public static BaseActivity getBaseActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static Handler getHandler(WeShopOrderDetailPage page) {
		return page.handler;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}

	public static OrderDetailData getOrderDetail(WeShopOrderDetailPage page) {
		return page.orderDetail;
	}

	public static void setOrderDetail(WeShopOrderDetailPage page, OrderDetailData detail) {
		page.orderDetail = detail;
	}

	public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.AppName).setMessage(message)
				.setPositiveButton(R.string.ok, new OrderDetailDialogDismissListener(page)).show();
	}
}
