/*
 * Shows a shop's items with a search box and pages through the results. The constructor posts
 * ShopHomeResetTask, and the reset path sets page 1 and calls startSearch with an empty tag and
 * empty keywords. startSearch shows the loading dialog, clears the items for a first page,
 * remembers the tag and keywords, and runs ShopSearchTask on a new thread. When the last row
 * scrolls into view, onScroll raises currentPage and searches again with the remembered tag and
 * keywords. loadMore blocks a second page request until reset or setLoadMore clears it. onRefresh
 * repeats the reset.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.XListView;

import unnamed.ActionItem;
import unnamed.ScrollStateListener;
import unnamed.LoadingDialog;
import unnamed.ListScrollCallback;
import unnamed.RefreshableCallback;
import unnamed.SearchHistoryView;
import unnamed.ShopHomeDismissDialogListener;
import unnamed.ShopHomeResetTask;
import unnamed.ShopHomeShowKeyboardTask;
import unnamed.ShopInfo;
import unnamed.ShopSearchBoxLayoutTask;
import unnamed.ShopSearchEditorActionListener;
import unnamed.ShopSearchMotionListener;
import unnamed.ShopSearchResultAdapter;
import unnamed.ShopSearchTask;
import unnamed.ShopSearchTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * A shop's home (action 200010): its items, and a search box that opens on a tap and searches the
 * shop. Results come 20 a page; the next page loads at the list's end.
 */
public class WeShopShopHomeView extends LinearLayout implements RefreshableCallback, ListScrollCallback {
	private BaseActivity activity;
	private Handler handler = new Handler();
	/**
	 * A daemon timer, so its thread does not keep the process alive; it only delays the keyboard
	 * task.
	 */
	private Timer timer = new Timer(true);
	private EditText searchBox;
	private SearchHistoryView historyView;
	private XListView listView;
	private ShopSearchResultAdapter searchAdapter;
	private LoadingDialog loadingDialog;
	private ShopInfo shopInfo;
	/**
	 * Holds rows across pages; it is cleared only by startSearch when currentPage is 1 or less.
	 */
	private ArrayList items = new ArrayList();
	private List displayItems = new ArrayList();
	/**
	 * Stops expandSearchBox from scheduling the keyboard task again while it counts as shown;
	 * setKeyboardVisible clears it.
	 */
	private boolean keyboardVisible;
	private boolean searchPending;
	private boolean loadMore;
	/**
	 * Counts from 1; onScroll raises it before each next-page search.
	 */
	private int currentPage = 1;
	private int totalCount;
	private int totalPages;
	/**
	 * Only read here, and there is no setter, so reset and paging pass its default 0 to
	 * startSearch.
	 */
	private long categoryId;
	private String keywords = "";
	/**
	 * lastTag and lastKeywords are what paging repeats; lastKeywords is also what the history view
	 * is shown with.
	 */
	private String lastTag = "";
	private String lastKeywords = "";

	public WeShopShopHomeView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		shopInfo = new ShopInfo(item.actionParam);
		loadingDialog = LoadingDialog.create(activity);
		LayoutInflater.from(activity).inflate(R.layout.weshop_shophome, this);
		searchBox = (EditText) findViewById(R.id.shop_search_box);
		historyView = (SearchHistoryView) findViewById(R.id.shop_search_history);
		listView = (XListView) findViewById(R.id.shop_item_list);
		// While unfocusable, a tap reaches the click listener below instead of starting an edit;
		// expandSearchBox makes the box focusable.
		searchBox.setFocusable(false);
		searchBox.setOnEditorActionListener(new ShopSearchEditorActionListener(this));
		searchBox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				expandSearchBox();
			}
		});
		listView.setOnTouchListener(new ShopSearchTouchListener(this));
		historyView.setOnTouchListener(new ShopSearchTouchListener(this));
		listView.setOnScrollListener(new ScrollStateListener(this));
		// Touch events dispatched by the activity's content layout also go to the search motion
		// listener.
		activity.contentLayout.setOndispatchTouchEvent(new ShopSearchMotionListener(this));
		// Makes this view the activity's refresh callback, so onRefresh runs the reset.
		activity.refreshHandler = this;
		// Posted rather than called, so the first load starts from the handler's queue after the
		// constructor returns.
		handler.post(new ShopHomeResetTask(this));
	}

	/** The box takes the whole width, takes the focus and brings up the keyboard. */
	private void expandSearchBox() {
		// The box's parent must be a RelativeLayout, or this cast throws.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchBox.getLayoutParams();
		params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		searchBox.setFocusable(true);
		searchBox.setFocusableInTouchMode(true);
		searchBox.requestFocus();
		// The changed params go to a posted task, which applies them after this click handler
		// returns.
		handler.post(new ShopSearchBoxLayoutTask(this, params));
		historyView.show(lastKeywords);
		if (!keyboardVisible) {
			keyboardVisible = true;
			// The keyboard task runs on the timer's thread 300 ms later, not on the UI thread.
			timer.schedule(new ShopHomeShowKeyboardTask(this), 300);
		}
	}

	/** A search's first page starts from an empty list; a next page adds to it. */
	public void startSearch(long categoryId, String tag, String keywords) {
		loadingDialog.show();
		// A search at page 1 starts from an empty list; page 3, reached by scrolling, keeps the
		// rows of pages 1 and 2.
		if (currentPage <= 1)
			items.clear();
		lastTag = tag;
		lastKeywords = keywords;
		// The search runs off the UI thread, with categoryId, tag and keywords as passed in.
		new Thread(new ShopSearchTask(this, categoryId, tag, keywords)).start();
	}

	public void onRefresh() {
		handler.post(new ShopHomeResetTask(this));
	}

	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, first 12, visible 8 and total 20 gives 12 + 8 = 20, so the last row is
		// visible; if the list is not on its last page and no load is running, the next page is
		// requested. The total > 0 test keeps an empty list from asking.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && !listView.isLastPage && !loadMore) {
			loadMore = true;
			// Raised before the search, so startSearch sees a page above 1 and keeps the earlier
			// rows.
			currentPage++;
			startSearch(categoryId, lastTag, lastKeywords);
		}
	}

	/** Back to the first page of all the shop's items. */
	public static void reset(WeShopShopHomeView view) {
		// Clears the guard so that paging works again after the reset.
		view.loadMore = false;
		view.currentPage = 1;
		// Empty tag and keywords overwrite lastTag and lastKeywords, so later pages continue the
		// unfiltered list.
		view.startSearch(view.categoryId, "", "");
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static EditText getSearchBox(WeShopShopHomeView view) {
		return view.searchBox;
	}

	public static SearchHistoryView getHistoryView(WeShopShopHomeView view) {
		return view.historyView;
	}

	public static void setKeyboardVisible(WeShopShopHomeView view, boolean visible) {
		view.keyboardVisible = visible;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView view, int page) {
		view.currentPage = page;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static String getKeywords(WeShopShopHomeView view) {
		return view.keywords;
	}

	public static void setKeywords(WeShopShopHomeView view, String keywords) {
		view.keywords = keywords;
	}

	public static boolean isSearchPending(WeShopShopHomeView view) {
		return view.searchPending;
	}

	public static void setSearchPending(WeShopShopHomeView view, boolean pending) {
		view.searchPending = pending;
	}

	public static ShopInfo getShopInfo(WeShopShopHomeView view) {
		return view.shopInfo;
	}

	public static ArrayList getItems(WeShopShopHomeView view) {
		return view.items;
	}

	public static List getDisplayItems(WeShopShopHomeView view) {
		return view.displayItems;
	}

	public static void setDisplayItems(WeShopShopHomeView view, List items) {
		view.displayItems = items;
	}

	/** The rows to show for these items. */
	public static List buildSummary(WeShopShopHomeView view, List items) {
		// A new list with the same elements, so later changes to the argument list do not alter
		// the result.
		return new ArrayList(items);
	}

	public static boolean isLoadMore(WeShopShopHomeView view) {
		return view.loadMore;
	}

	public static void setLoadMore(WeShopShopHomeView view, boolean loadMore) {
		view.loadMore = loadMore;
	}

	public static void setTotalCount(WeShopShopHomeView view, int count) {
		view.totalCount = count;
	}

	public static int getTotalPages(WeShopShopHomeView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopShopHomeView view, int pages) {
		view.totalPages = pages;
	}

	public static XListView getListView(WeShopShopHomeView view) {
		return view.listView;
	}

	public static ShopSearchResultAdapter getSearchAdapter(WeShopShopHomeView view) {
		return view.searchAdapter;
	}

	public static void setSearchAdapter(WeShopShopHomeView view, ShopSearchResultAdapter adapter) {
		view.searchAdapter = adapter;
	}

	public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
		return view.loadingDialog;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	/**
	 * The dialog's only button runs a dismiss listener bound to this view.
	 */
	public static void showError(WeShopShopHomeView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new ShopHomeDismissDialogListener(view)).show();
	}
}
