/*
 * Fetches an order's logistics on a background thread while a loading dialog is shown, then posts
 * the result to the UI thread. The first successful response that has at least one package stores
 * the package list, selects its first entry and builds one row per package. Every successful
 * response rebuilds the step list. Each row has a LogisticItemClickListener that is given the list
 * and the row's item.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.LogisticInfo;
import unnamed.LogisticItemClickListener;

/**
 * An order's logistics (action 1702): its packages, one selected, and the steps of that package.
 * Tapping another package queries its steps.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Bound to the constructing thread; the fetch thread posts its result here so that views are
	 * touched only on that thread.
	 */
	private final Handler uiHandler = new Handler();
	private LoadingDialog loadingDialog;
	private ViewGroup listLayout;
	/**
	 * Stays null until a response arrives with at least one package; after that, showInfo does not
	 * rebuild the package rows.
	 */
	private List packages;

	public WeShopLogisticView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_logistic, this);
		listLayout = (ViewGroup) findViewById(R.id.logistic_packages);
		loadingDialog = LoadingDialog.create(context);
	}

	public void setData(final BaseActivity activity, final ActionItem actionItem) {
		this.activity = activity;
		loadingDialog.show();
		new Thread() {
			public void run() {
				// Stays null if the call throws; that case ends in the generic unknown-error
				// message.
				LogisticInfo info = null;
				try {
					info = ApiClient.getLogisticInfo(activity, actionItem.actionParam);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Dismissed on every outcome, before the result is posted.
				loadingDialog.dismiss();
				final LogisticInfo result = info;
				uiHandler.post(new Runnable() {
					public void run() {
						if (result == null)
							ActionLauncher.showError(activity, activity.getString(R.string.error_unknow), null);
						else
							showInfo(result);
					}
				});
			}
		}.start();
	}

	/** The packages the first time, then the steps of the queried package. */
	public void showInfo(LogisticInfo info) {
		// When the server reports a failure, its message is shown and the packages and steps
		// already on screen are left unchanged.
		if (!info.status.success) {
			ActionLauncher.showError(activity, info.status.message, info.status);
			return;
		}
		// For example, a first response with three packages stores them, selects the first and
		// builds three rows. Later responses skip this block. A first response with no packages
		// leaves packages null, so a later response can still fill it.
		if (packages == null && info.packages.size() > 0) {
			packages = info.packages;
			((ActionItem) packages.get(0)).selected = true;
			showLogisticList(packages, listLayout);
		}
		LinearLayout steps = (LinearLayout) findViewById(R.id.logistic_steps);
		// Cleared first so that steps from the previously shown package do not remain.
		steps.removeAllViews();
		for (int i = 0; i < info.steps.size(); i++) {
			TextView step = new TextView(activity);
			step.setText((String) info.steps.get(i));
			steps.addView(step);
		}
	}

	/**
	 * Rebuilds every row from scratch. Each row's background follows the item's selected flag at
	 * the time of the call, so a new selection shows only after this runs again.
	 */
	public void showLogisticList(List list, ViewGroup layout) {
		layout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			ActionItem item = (ActionItem) list.get(i);
			TextView row = new TextView(activity);
			row.setText(item.title);
			row.setPadding(12, 12, 12, 12);
			row.setBackgroundResource(item.selected ? R.color.logistic_selected : R.color.logistic_normal);
			row.setOnClickListener(new LogisticItemClickListener(this, list, item));
			layout.addView(row);
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static ViewGroup getListLayout(WeShopLogisticView view) {
		return view.listLayout;
	}

	public static LoadingDialog getLoadingDialog(WeShopLogisticView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		return view.uiHandler;
	}
}
