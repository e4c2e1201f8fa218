/*
 * A view that shows the list's actions as tabs in one row over a grid of pictures. refreshList()
 * fetches the selected tab's list, or the action's own list while no tab is selected, on a worker
 * thread and hands it to show() on the UI thread. The first answer with actions fills the tabs
 * once and selects the first. A picture's link goes through the single LinkLoadTask: once its link
 * is set and it runs, opened() closes the dialog, clears the loading state and opens AlbumActivity
 * with the pictures' URLs.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2407215.AlbumActivity;
import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionListAdapter;
import unnamed.ApiClient;
import unnamed.GridImageAdapter;
import unnamed.ImageItem;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.PageItem;

import java.util.ArrayList;

/**
 * The list's actions as tabs over a grid of square pictures. A tab shows its own pictures; a
 * picture opens the pictures that its link names.
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionItem selected;
	private ArrayList tabs = new ArrayList();
	private ArrayList items = new ArrayList();
	private Handler handler = new Handler();
	private GridView tabGrid;
	private ActionListAdapter tabAdapter;
	private GridImageAdapter imageAdapter;
	private LoadingDialog loadingDialog;
	private LinkLoadTask loadTask = new LinkLoadTask();
	private int imageSize;
	private int loadState;
	private boolean loading;

	public CListGridView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		actionItem = item;
		LayoutInflater.from(activity).inflate(R.layout.clist_grid, this);
		// Three pictures per row: a 720 px screen gives 240 px squares.
		imageSize = activity.screenWidth / 3;
		loadingDialog = LoadingDialog.create(activity);
		tabGrid = (GridView) findViewById(R.id.clist_grid_tabs);
		tabAdapter = new ActionListAdapter(this, tabs);
		tabGrid.setAdapter(tabAdapter);
		imageAdapter = new GridImageAdapter(this, activity);
		((GridView) findViewById(R.id.clist_grid_images)).setAdapter(imageAdapter);
		// The first load starts as the view is built.
		refreshList(this);
	}

	/** Loads the selected tab's pictures; the first answer brings the tabs too. */
	public static void refreshList(final CListGridView v) {
		// The tabs are redrawn at once, before the answer comes.
		v.tabAdapter.notifyDataSetChanged();
		// The request is built now, so a later change of selection does not alter a load already
		// under way.
		final PageItem request = new PageItem(v.selected == null ? v.actionItem : v.selected);
		new Thread() {
			public void run() {
				try {
					final ListResult result = ApiClient.fetchList(v.activity, request, "", 1, 0, "");
					v.handler.post(new Runnable() {
						public void run() {
							v.show(result);
						}
					});
				} catch (Exception e) {
					ApiClient.log("CListGridView", "" + e);
					ActionLauncher.showError(v.activity, v.activity.getString(R.string.error_unknow), null);
				}
			}
		}.start();
	}

	private void show(ListResult result) {
		if (!result.status.success) {
			ActionLauncher.showError(activity, result.status.message, result.status);
			return;
		}
		// Tabs are filled only once; later answers, including those for a tab, leave them as they
		// are.
		if (tabs.isEmpty() && !result.actions.isEmpty()) {
			tabs.addAll(result.actions);
			selected = (ActionItem) tabs.get(0);
			// One column per tab keeps all tabs in one row: 4 tabs give 4 columns.
			tabGrid.setNumColumns(tabs.size());
			tabAdapter.notifyDataSetChanged();
		}
		// Each answer replaces the pictures instead of adding to them.
		items.clear();
		items.addAll(result.imageItems);
		imageAdapter.notifyDataSetChanged();
	}

	/** Loads what a picture's link names and opens those pictures full screen. */
	public class LinkLoadTask implements Runnable {
		/**
		 * Must be set before the task runs; the one shared task holds only the latest link.
		 */
		public String link;

		public void run() {
			try {
				final ListResult result = ApiClient.fetchLink(activity, link);
				handler.post(new Runnable() {
					public void run() {
						opened(result);
					}
				});
			} catch (Exception e) {
				ApiClient.log("CListGridView", "" + e);
				// A failure still goes through opened(), with null, so the dialog is closed and
				// the state reset.
				handler.post(new Runnable() {
					public void run() {
						opened(null);
					}
				});
			}
		}
	}

	private void opened(ListResult result) {
		loadingDialog.dismiss();
		loading = false;
		// Cleared whether the load worked or not, so another picture can be opened after a
		// failure.
		loadState = 0;
		if (result == null || !result.status.success) {
			// A null result means the request threw, and the generic error is shown for it.
			ActionLauncher.showError(activity, result == null ? activity.getString(R.string.error_unknow) : result.status.message, null);
			return;
		}
		String[] pictures = new String[result.imageItems.size()];
		// The pictures keep the answer's order.
		for (int i = 0; i < pictures.length; i++)
			pictures[i] = ((ImageItem) result.imageItems.get(i)).imageUrl;
		Intent intent = new Intent(activity, AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", pictures);
		activity.startActivity(intent);
	}

	public static Context getContext(CListGridView v) {
		return v.activity;
	}

	public static int getSelectedPosition(CListGridView v) {
		// -1 while nothing is selected or the selection is not among the tabs.
		return v.tabs.indexOf(v.selected);
	}

	public static void setSelectedItem(CListGridView v, ActionItem item) {
		v.selected = item;
	}

	public static ArrayList getItems(CListGridView v) {
		return v.items;
	}

	public static int getImageSize(CListGridView v) {
		return v.imageSize;
	}

	/** 1 while a picture's link loads */
	public static void setLoadState(CListGridView v, int state) {
		v.loadState = state;
	}

	public static LinkLoadTask getLoadTask(CListGridView v) {
		return v.loadTask;
	}

	/**
	 * The same task as getLoadTask(), typed as a plain Runnable.
	 */
	public static Runnable getLoadRunnable(CListGridView v) {
		return v.loadTask;
	}

	public static void setLoading(CListGridView v, boolean loading) {
		v.loading = loading;
	}

	public static LoadingDialog getLoadingDialog(CListGridView v) {
		return v.loadingDialog;
	}
}
