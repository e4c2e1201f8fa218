/*
 * A list view that is built empty and filled by load(), which takes the host activity, the action
 * and its first page's answer. Further pages are fetched by loadTask on a worker thread and handed
 * to show() on the UI thread through handler. show() appends each page's items to the list shared
 * with the adapter and takes the page index and count from the answer, so after a successful
 * answer pageIndex is the page just shown.
 */
package cn.ralrotra.client2407215.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiUrls;
import unnamed.HomeButtonListener;
import unnamed.HttpClient;
import unnamed.ListResult;
import unnamed.CListScrollListener;
import unnamed.ScrollStateListener;
import unnamed.ShopItemAdapter;

import java.util.ArrayList;

/**
 * A list of items that loads its next page at the list's end (my favourites), with a button back
 * to home.
 */
public class CListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private Handler handler = new Handler();
	private ListView listView;
	private View footerView;
	private ShopItemAdapter adapter;
	private ArrayList items = new ArrayList();
	/**
	 * -1 until a position is recorded through setLastPosition.
	 */
	private int lastPosition = -1;
	private int pageIndex;
	private int pageCount;
	private boolean loading;

	/** Loads the page at pageIndex and adds it to the list. */
	private Runnable loadTask = new Runnable() {
		public void run() {
			loading = true;
			try {
				// The page number and a page size of 20 follow the action's own parameters: with
				// pageIndex 3 the query carries "&CurrentPage=3&PageSize=20".
				String url = ApiUrls.getBaseUrl(activity, "") + "/weshop/item/WsItemFavList." + ApiUrls.extension + "?"
						+ actionItem.actionParam + "&CurrentPage=" + pageIndex + "&PageSize=20" + ApiUrls.getCommonParams(activity);
				final ListResult result = new ListResult(HttpClient.request(activity, url, 0, true, false));
				handler.post(new Runnable() {
					public void run() {
						show(result);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				// On failure the footer is hidden, the generic error shown and loading cleared,
				// all on the UI thread.
				handler.post(new Runnable() {
					public void run() {
						footerView.setVisibility(View.GONE);
						ActionLauncher.showError(activity, activity.getString(R.string.error_unknow), null);
						loading = false;
					}
				});
			}
		}
	};

	public CListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.clist, this);
		listView = (ListView) findViewById(R.id.clist_list);
		footerView = findViewById(R.id.clist_footer);
		findViewById(R.id.clist_home).setOnClickListener(new HomeButtonListener(this));
		listView.setOnScrollListener(new ScrollStateListener(new CListScrollListener(this)));
	}

	public void load(BaseActivity activity, ActionItem item, ListResult result) {
		this.activity = activity;
		actionItem = item;
		// The adapter shares the items list, so adding to it and notifying shows the new rows.
		adapter = new ShopItemAdapter(this, activity, null, items);
		listView.setAdapter(adapter);
		show(result);
	}

	private void show(ListResult result) {
		// The footer is hidden whether or not the page came.
		footerView.setVisibility(View.GONE);
		if (result.status.success) {
			pageIndex = result.pageInfo.pageIndex;
			pageCount = result.pageInfo.pageCount;
			// Pages are appended; nothing in this class clears the list.
			items.addAll(result.shopItems);
			adapter.notifyDataSetChanged();
		} else
			ActionLauncher.showError(activity, result.status.message, result.status);
		// Cleared on both paths so another page can be asked for.
		loading = false;
	}

	public static Activity getActivity(CListView view) {
		return view.activity;
	}

	public static int getLastPosition(CListView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListView view, int position) {
		view.lastPosition = position;
	}

	public static int getPageIndex(CListView view) {
		return view.pageIndex;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static void nextPage(CListView view) {
		// Only advances the number; loadTask reads it when it runs.
		view.pageIndex++;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}
}
