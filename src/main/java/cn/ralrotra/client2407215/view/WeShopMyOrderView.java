/*
 * Shows my orders page by page, using an adapter over the orders list. setData wires the home
 * button, the list, an infinite-scroll listener and a result listener. It then either parses a
 * supplied first page or runs loadTask on a new thread. loadTask fetches the current page and
 * posts the JSON to showPage on the handler's thread. showPage checks the status, records the page
 * count and hands each order to the helper before refreshing the adapter. Tapping a row launches
 * the order-detail action.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.InfiniteScrollListener;
import unnamed.ScrollStateListener;
import unnamed.LoadResult;
import unnamed.OpenMainClickListener;
import unnamed.OrderInfo;
import unnamed.RefreshOrderResultListener;
import unnamed.WeShopOrderHelper;

/**
 * My orders (action 232; its param carries the FilterType), a page at a time: the next page loads
 * at the list's end, and an order that changed (result 60235) reloads the list from page 1.
 */
public class WeShopMyOrderView extends LinearLayout {
	/**
	 * Passed to getMyOrders as the number of orders per page.
	 */
	public static final int PAGE_SIZE = 10;
	/** Action type of an order's detail; its param names the order ("&OrderID=.."). */
	public static final int TYPE_ORDER_DETAIL = 1701;

	private BaseActivity activity;
	private ActionItem actionItem;
	private final List orders = new ArrayList();
	/**
	 * Counts from 1; loadTask reads it when it runs, so setPage or nextPage before running the
	 * task chooses which page loads.
	 */
	private int page = 1;
	/**
	 * 1 until a response arrives, and stays 1 when the response has no PageCount.
	 */
	private int pageCount = 1;
	/**
	 * Starts at -1; only the scroll helpers read and write it, through the accessors.
	 */
	private int lastVisibleIndex = -1;
	/**
	 * Set on the loading thread when the task starts and cleared by showPage on the UI thread.
	 */
	private boolean loading;
	private View loadingView;
	private BaseAdapter adapter;
	private final Handler handler = new Handler();
	/**
	 * Receives each parsed order from showPage; the orders list grows only through setOrder.
	 */
	private final WeShopOrderHelper helper = new WeShopOrderHelper(this);

	private final Runnable loadTask = new Runnable() {
		public void run() {
			// Marked at the start so that scroll helpers checking isLoading do not start a second
			// fetch.
			loading = true;
			JSONObject json = null;
			try {
				// The current page and PAGE_SIZE are sent together with the action's param.
				json = ApiClient.getMyOrders(activity, actionItem.actionParam, page, PAGE_SIZE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final JSONObject result = json;
			// The result is posted so that showPage and the adapter update run on the handler's
			// thread.
			handler.post(new Runnable() {
				public void run() {
					showPage(result);
				}
			});
		}
	};

	public WeShopMyOrderView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_my_order, this);
	}

	/** Shows the first page when it is given (as the response text), else loads it. */
	public void setData(BaseActivity activity, ActionItem actionItem, String firstPage) {
		this.activity = activity;
		this.actionItem = actionItem;
		loadingView = findViewById(R.id.my_order_loading);
		findViewById(R.id.my_order_home).setOnClickListener(new OpenMainClickListener(this));
		ListView list = (ListView) findViewById(R.id.my_order_list);
		// The adapter must exist before showPage runs, because showPage calls notifyDataSetChanged
		// on it.
		adapter = new OrderAdapter();
		list.setAdapter(adapter);
		list.setOnScrollListener(new ScrollStateListener(new InfiniteScrollListener(this)));
		// Replaces the activity's previous result listener with this screen's refresh listener.
		activity.activityResultListener = new RefreshOrderResultListener(this);
		if (firstPage == null)
			new Thread(loadTask).start();
		else
			try {
				showPage(new JSONObject(firstPage));
			} catch (Exception e) {
				showPage(null);
			}
	}

	private void showPage(JSONObject json) {
		loading = false;
		// The loading view is hidden for both success and failure.
		loadingView.setVisibility(View.GONE);
		LoadResult status = json == null ? null : new LoadResult(json.optJSONObject("StatusInfo"));
		// A missing response and a failed status both stop here, so nothing is added to the list.
		if (status == null || !status.success) {
			ActionLauncher.showError(activity, status == null ? activity.getString(R.string.error_unknow) : status.message, status);
			return;
		}
		// optInt falls back to 1 when PageCount is absent.
		pageCount = json.optJSONObject("PageInfo").optInt("PageCount", 1);
		JSONArray rows = json.optJSONArray("Orders");
		// A missing "Orders" array adds no rows, but the page count above has still been updated.
		for (int i = 0; rows != null && i < rows.length(); i++)
			helper.showOrder(new OrderInfo(rows.optJSONObject(i)));
		// Called once, after every row of the page has been handed to the helper.
		adapter.notifyDataSetChanged();
	}

	public void setOrder(OrderInfo order) {
		orders.add(order);
	}

	private class OrderAdapter extends BaseAdapter {
		public int getCount() {
			// The list shows exactly the orders that were added through setOrder.
			return orders.size();
		}

		public Object getItem(int position) {
			return orders.get(position);
		}

		public long getItemId(int position) {
			// The position is used as the id, so ids are not stable if the orders list changes.
			return position;
		}

		public View getView(int position, View view, ViewGroup parent) {
			// A recycled row view is reused, and a new one is inflated only when there is none.
			if (view == null)
				view = LayoutInflater.from(activity).inflate(R.layout.my_order_item, null);
			final OrderInfo order = (OrderInfo) orders.get(position);
			((TextView) view.findViewById(R.id.my_order_title)).setText(order.title + "  " + order.time);
			((TextView) view.findViewById(R.id.my_order_state)).setText(order.state);
			((TextView) view.findViewById(R.id.my_order_total)).setText(order.total);
			// A new listener is set each time the row is bound, so a recycled row opens the order
			// it currently shows.
			view.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					ActionItem item = new ActionItem();
					item.type = TYPE_ORDER_DETAIL;
					item.actionId = TYPE_ORDER_DETAIL;
					item.title = order.title;
					// For example, queryParams "OrderID=5" gives the param "&OrderID=5".
					item.actionParam = "&" + order.queryParams;
					// Marked to keep history, presumably so that going back returns to this list.
					item.keepHistory = true;
					ActionLauncher.launch(activity, item, null);
				}
			});
			return view;
		}
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static int getLastVisibleIndex(WeShopMyOrderView view) {
		return view.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(WeShopMyOrderView view, int index) {
		view.lastVisibleIndex = index;
	}

	public static int getPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static void setPage(WeShopMyOrderView view, int page) {
		view.page = page;
	}

	public static void nextPage(WeShopMyOrderView view) {
		view.page++;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static View getLoadingView(WeShopMyOrderView view) {
		return view.loadingView;
	}

	public static Runnable getLoadTask(WeShopMyOrderView view) {
		// Always the same Runnable, and it reads page when it runs, so a caller must set page
		// first and start it on a thread of its own.
		return view.loadTask;
	}

	public static List getOrderList(WeShopMyOrderView view) {
		return view.orders;
	}
}
