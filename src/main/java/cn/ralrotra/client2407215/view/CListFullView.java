/*
 * A paged list whose rows load on a worker thread and come back to the UI thread. reload() resets
 * to page 1 and runs the single loadTask on a new thread, and postResult() hands the answer to the
 * handler as a ListUpdateRunnable. The loading, refreshing, result and page fields are shared
 * through the static accessors with the scroll, load and update classes, so the flags must be set
 * in step with each load. The constructor installs its callbacks as the activity's moduleCallback
 * and refreshHandler, replacing whatever those fields held.
 */
package cn.ralrotra.client2407215.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActionItem;
import unnamed.ListEmptyCallback;
import unnamed.ListLoadCallback;
import unnamed.ListLoadRunnable;
import unnamed.ListResult;
import unnamed.ListScrollListener;
import unnamed.ScrollStateListener;
import unnamed.ListUpdateRunnable;
import unnamed.LoadResult;
import unnamed.PageItem;

import java.util.ArrayList;

/**
 * A list of the server's shop items or pictures, page by page as it scrolls, with a status line
 * above it. The first page loads when the screen first shows.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private PageItem request;
	private String filter = "";
	/**
	 * Made while the view is built, so posts to it run on the thread that built the view.
	 */
	private Handler handler = new Handler();
	private TextView statusView;
	private ListView listView;
	private View footerView;
	private ScrollStateListener scrollListener;
	private ListLoadRunnable loadTask;
	private ListResult result;
	private ArrayList shopItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	/**
	 * Pages count from 1; nextPage() only advances this number and starts no load.
	 */
	private int page = 1;
	/**
	 * -1 means no row has been recorded yet; reload() sets it back to that.
	 */
	private int lastVisibleIndex = -1;
	private boolean loading;
	private boolean refreshing;
	/**
	 * True until cleared through setNeedsReload, so each onLoadFinished call before then tries to
	 * load page 1.
	 */
	private boolean needsReload = true;

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		request = new PageItem(item);
		LayoutInflater.from(activity).inflate(R.layout.clist_full, this);
		statusView = (TextView) findViewById(R.id.clist_full_status);
		listView = (ListView) findViewById(R.id.clist_full_list);
		footerView = findViewById(R.id.clist_full_footer);
		// The list's scroll events go through a ScrollStateListener that wraps a
		// ListScrollListener built on this view.
		scrollListener = new ScrollStateListener(new ListScrollListener(this));
		listView.setOnScrollListener(scrollListener);
		loadTask = new ListLoadRunnable(this);
		activity.moduleCallback = new ListLoadCallback(this);
		activity.refreshHandler = new ListEmptyCallback(this);
	}

	/** Shows the server's message, if any, in the status line; a failed load ends there. */
	public void showStatus(LoadResult status) {
		// Only a failed answer hides the footer here; a successful one leaves it as it is.
		if (!status.success)
			footerView.setVisibility(View.GONE);
		statusView.setText(status.message);
		// An empty message hides the status line, so a success that carries no message shows no
		// status.
		statusView.setVisibility(status.message.length() > 0 ? View.VISIBLE : View.GONE);
	}

	/** Loads page 1 again in place of the rows. */
	public static void reload(CListFullView v) {
		v.page = 1;
		v.lastVisibleIndex = -1;
		// loading is set before the thread starts, so a second trigger in the meantime sees a load
		// under way.
		v.refreshing = true;
		v.loading = true;
		// The footer shows from the moment the load starts.
		v.footerView.setVisibility(View.VISIBLE);
		new Thread(v.loadTask).start();
	}

	/** The first showing loads the list; after a load, the status shows. */
	public static void onLoadFinished(CListFullView v) {
		if (v.needsReload) {
			// While a load runs the call is ignored instead of starting a second thread on the
			// same loadTask.
			if (!v.loading)
				reload(v);
		} else if (v.result != null)
			v.showStatus(v.result.status);
	}

	public static void postResult(CListFullView v) {
		v.handler.post(new ListUpdateRunnable(v));
	}

	public static boolean isLoading(CListFullView v) {
		return v.loading;
	}

	public static void setLoading(CListFullView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isRefreshing(CListFullView v) {
		return v.refreshing;
	}

	public static void setRefreshing(CListFullView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static void setNeedsReload(CListFullView v, boolean needsReload) {
		v.needsReload = needsReload;
	}

	public static ListResult getResult(CListFullView v) {
		return v.result;
	}

	public static void setResult(CListFullView v, ListResult result) {
		v.result = result;
	}

	public static BaseActivity getHostActivity(CListFullView v) {
		return v.activity;
	}

	public static PageItem getListUrl(CListFullView v) {
		return v.request;
	}

	public static String getFilterParam(CListFullView v) {
		return v.filter;
	}

	public static int getPage(CListFullView v) {
		return v.page;
	}

	public static int getPageCount(CListFullView v) {
		// 0 before the first answer arrives.
		return v.result == null ? 0 : v.result.pageInfo.pageCount;
	}

	public static void nextPage(CListFullView v) {
		v.page++;
	}

	public static int getLastVisibleIndex(CListFullView v) {
		return v.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(CListFullView v, int index) {
		v.lastVisibleIndex = index;
	}

	public static Handler getUiHandler(CListFullView v) {
		return v.handler;
	}

	public static ListView getListView(CListFullView v) {
		return v.listView;
	}

	public static View getFooterView(CListFullView v) {
		return v.footerView;
	}

	public static Runnable getLoadTask(CListFullView v) {
		return v.loadTask;
	}

	public static ArrayList getShopItems(CListFullView v) {
		return v.shopItems;
	}

	public static ArrayList getImageItems(CListFullView v) {
		return v.imageItems;
	}

	public static ScrollStateListener getScrollListener(CListFullView v) {
		return v.scrollListener;
	}
}
