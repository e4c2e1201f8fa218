/*
 * Shows the user's coupons in a list and lets them redeem a code. Work that talks to the server
 * runs in helper runnables, either posted to CouponHandler or started on new threads. Those
 * helpers read and write this screen's list, paging counters, result and dialogs through the
 * static getters and setters, and updateList then binds whatever list has been stored. onCreate
 * posts the first refresh, and onRestart posts a reload. The redeem dialog's OK listener gets the
 * code field, and drawCoupon and showDrawResult are the steps that handle a code.
 */
package cn.ralrotra.client2407215;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralrotra.client2407215.component.XListView;

import unnamed.AcceptCouponRunnable;
import unnamed.CartOption;
import unnamed.CouponAdapter;
import unnamed.CouponDialogClickListener;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResult;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponRedeemClickListener;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.CouponRedeemCancelClickListener;
import unnamed.RejectCouponRunnable;

import java.util.ArrayList;

/**
 * My coupons: the list, by page or (action param "ft=-2") all at once; offers to accept or
 * reject; a code to redeem.
 */
public class MyCouponActivity extends BaseActivity {
	/**
	 * Created in onCreate and shared with the helper runnables through getHandler. Both the first
	 * refresh and the reload on return are posted to it.
	 */
	private CouponHandler handler;
	private ProgressDialog progressDialog;
	private XListView listView;
	private View emptyView;
	/**
	 * The list that updateList binds. It is only set from outside through setCoupons, so it stays
	 * null until some load has stored one.
	 */
	private ArrayList coupons;
	private ArrayList filteredCoupons;
	private CouponListResult couponListResult;
	/**
	 * Both counters start at 1. refresh sets currentPage back to 1 before every reload, and
	 * setCurrentPage and setPageCount let the loading code move them.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	/**
	 * Set once in onCreate. It decides which runnable refresh starts: CouponLoadRunnable when
	 * true, CouponPageLoadRunnable when false.
	 */
	private boolean loadAll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base screen's content area is emptied first, so only the coupon layout shows in it.
		contentLayout.removeAllViews();
		View view = View.inflate(this, R.layout.my_coupon, null);
		contentLayout.addView(view);
		handler = new CouponHandler(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.my_coupon_wait));
		listView = (XListView) view.findViewById(R.id.myCouponList);
		emptyView = view.findViewById(R.id.myCouponEmpty);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		view.findViewById(R.id.myCouponRedeem).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showRedeemDialog();
			}
		});
		// Only the exact param "ft=-2" turns this on. A null action item, or any other param such
		// as "ft=-1", keeps the paged mode.
		loadAll = actionItem != null && "ft=-2".equals(actionItem.actionParam);
		// The refresh is posted rather than run inline, so it starts after onCreate has returned
		// and every view above has been found.
		handler.post(new CouponRefreshRunnable(this));
	}

	/** Back from a coupon's action, the list loads again. */
	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart is not called on the first launch, so this reload only happens when the user
		// comes back. It never runs alongside the first refresh posted from onCreate.
		handler.post(new CouponReloadRunnable(this));
	}

	/**
	 * The dialog and its code field go to both button listeners so that either button can close
	 * it. The builder itself adds no buttons.
	 */
	private void showRedeemDialog() {
		View view = View.inflate(this, R.layout.my_coupon_redeem, null);
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.my_coupon_redeem).setView(view).create();
		EditText code = (EditText) view.findViewById(R.id.myCouponRedeemCode);
		view.findViewById(R.id.myCouponRedeemOk).setOnClickListener(new CouponRedeemClickListener(this, code, dialog));
		view.findViewById(R.id.myCouponRedeemCancel).setOnClickListener(new CouponRedeemCancelClickListener(this, dialog));
		dialog.show();
	}

	/** Loads the list again from its first page. */
	public static void refresh(MyCouponActivity activity) {
		activity.currentPage = 1;
		// The load runs on a new thread, off the main thread. Its result therefore has to come
		// back through the handler before any view is changed.
		new Thread(activity.loadAll ? new CouponLoadRunnable(activity) : new CouponPageLoadRunnable(activity)).start();
	}

	/**
	 * Must run on the main thread because it touches views. Each call shows the list, hides the
	 * empty view and builds a new adapter over the current coupons.
	 */
	public static void updateList(MyCouponActivity activity) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		activity.listView.setAdapter(new CouponAdapter(activity, activity, activity.coupons));
	}

	public static void drawCoupon(MyCouponActivity activity, String key) {
		// The progress dialog is shown here but not dismissed by this method. Other code can reach
		// it through getProgressDialog.
		activity.progressDialog.show();
		new Thread(new CouponDrawRunnable(activity, key)).start();
	}

	/** Shows the coupon that a code gave; its button reloads the list. */
	public static void showDrawResult(MyCouponActivity activity, CartOption coupon) {
		View view = View.inflate(activity, R.layout.my_coupon_draw, null);
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.my_coupon_drawn).setView(view).create();
		((TextView) view.findViewById(R.id.myCouponDrawTitle)).setText(coupon.title);
		view.findViewById(R.id.myCouponDrawOk).setOnClickListener(new CouponDialogClickListener(activity, dialog));
		dialog.show();
	}

	/** Accepts the offer with that log id. */
	public static void acceptCoupon(MyCouponActivity activity, int detailId) {
		new Thread(new AcceptCouponRunnable(activity, detailId)).start();
	}

	/** Rejects the offer with that log id. */
	public static void rejectCoupon(MyCouponActivity activity, int detailId) {
		new Thread(new RejectCouponRunnable(activity, detailId)).start();
	}

	/**
	 * Returns the activity itself as a Context, for helpers that only hold the activity type.
	 */
	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static CouponHandler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static ProgressDialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static XListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static ArrayList getCoupons(MyCouponActivity activity) {
		return activity.coupons;
	}

	public static void setCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.coupons = coupons;
	}

	public static ArrayList getFilteredCoupons(MyCouponActivity activity) {
		return activity.filteredCoupons;
	}

	public static void setFilteredCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.filteredCoupons = coupons;
	}

	public static CouponListResult getCouponListResult(MyCouponActivity activity) {
		return activity.couponListResult;
	}

	public static void setCouponListResult(MyCouponActivity activity, CouponListResult result) {
		activity.couponListResult = result;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(MyCouponActivity activity, int count) {
		activity.pageCount = count;
	}
}
