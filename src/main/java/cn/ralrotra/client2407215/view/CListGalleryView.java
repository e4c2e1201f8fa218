/*
 * A gallery view whose pages load on a worker thread running fetchTask, with a loading dialog
 * shown meanwhile; applyResult() then posts a GalleryDataUpdater to handler to put the page on
 * screen. The constructor starts the first load itself. reload() sets page back to 1 and
 * clearOnLoad to true. The request, result, page and flag fields are shared with the listener,
 * updater and callback classes through static accessors. Choosing an action replaces the request,
 * so the next reload fetches that action's list.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActionItem;
import unnamed.GalleryChoiceClickListener;
import unnamed.GalleryDataUpdater;
import unnamed.GalleryFetchTask;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryListAdapter;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryUpdateCallback;
import unnamed.ListResult;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PageItem;

import java.util.ArrayList;

/**
 * A gallery of the server's banners (shop items) or thumbs (pictures), its header text above and
 * the list's actions below. The next page loads when the last banner is selected; a thumb loads
 * what it stands for in place of the thumbs.
 */
public class CListGalleryView extends LinearLayout {
	public Handler handler = new GalleryHandler(this);
	private BaseActivity activity;
	private PageItem request;
	/**
	 * Nothing in this class changes it; getRequestExtra() hands it out as it is.
	 */
	private String requestExtra = "";
	private ListResult result;
	private ArrayList shopItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private ArrayList actions;
	private TextView headerView;
	private Gallery gallery;
	private ListView actionList;
	private GalleryFetchTask fetchTask;
	private LoadingDialog progressDialog;
	private int imageWidth;
	private int imageHeight;
	private int page = 1;
	private int selectedIndex = -1;
	private boolean loading;
	private boolean clearOnLoad = true;
	private boolean firstLoad = true;

	public CListGalleryView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		request = new PageItem(item);
		LayoutInflater.from(activity).inflate(R.layout.clist_gallery, this);
		headerView = (TextView) findViewById(R.id.clist_gallery_header);
		gallery = (Gallery) findViewById(R.id.clist_gallery);
		actionList = (ListView) findViewById(R.id.clist_gallery_actions);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		// Pictures take half the screen width at a 4:3 ratio: a 720 px screen gives 360 by 270 px.
		imageWidth = activity.screenWidth / 2;
		imageHeight = imageWidth * 3 / 4;
		fetchTask = new GalleryFetchTask(this);
		progressDialog = LoadingDialog.create(activity);
		// Both callback fields of the activity are replaced with ones built on this view.
		activity.moduleCallback = new GalleryRefreshCallback(this);
		activity.refreshHandler = new GalleryUpdateCallback(this);
		reload(this);
	}

	/** The header text, and the list's actions to choose from. */
	public void initHeader(String header) {
		updateHeader(this, header);
		// result must already be set, since its actions become the choices listed below the
		// gallery; a null result throws here.
		actions = result.actions;
		actionList.setAdapter(new GalleryListAdapter(this, actions));
	}

	public static void updateHeader(CListGalleryView v, String header) {
		v.headerView.setText(header);
		// An empty header hides the header line.
		v.headerView.setVisibility(header.length() > 0 ? View.VISIBLE : View.GONE);
	}

	/** A failed load: its message, with the actions that it offers and "more" while there are more. */
	public void showStatusDialog(BaseActivity activity, LoadResult status) {
		ArrayList labels = new ArrayList();
		// One label for each item the status offers, in order, taken from its title.
		for (int i = 0; i < status.items.size(); i++)
			labels.add(((ActionItem) status.items.get(i)).title);
		// When the status says not everything was loaded, a last "more" label follows the item
		// titles.
		if (!status.allLoaded)
			labels.add(activity.getString(R.string.menu_more));
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(status.message);
		// With nothing to choose, the dialog gets just an OK button that closes it.
		if (labels.isEmpty())
			builder.setPositiveButton(R.string.ok, null);
		else {
			CharSequence[] choices = (CharSequence[]) labels.toArray(new CharSequence[labels.size()]);
			// The listener is given the status and the labels, whose order is the items' order
			// with "more" last.
			builder.setItems(choices, new GalleryChoiceClickListener(this, status, activity, choices));
		}
		builder.show();
	}

	/** Loads page 1 again in place of the gallery's items. */
	public static void reload(CListGalleryView v) {
		v.page = 1;
		v.clearOnLoad = true;
		// The dialog is shown before the thread starts, so it is up for the whole load.
		v.progressDialog.show();
		new Thread(v.fetchTask).start();
	}

	/** Called on the loading thread: the page goes into the gallery on the UI thread. */
	public static void applyResult(CListGalleryView v) {
		// Only page 1 installs a new selection listener, built with the result held at that
		// moment; later pages keep that listener.
		if (v.page == 1)
			v.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(v, v.result));
		// The caller is the loading thread, so the gallery is changed only inside the posted
		// updater.
		v.handler.post(new GalleryDataUpdater(v));
	}

	public static void setSelectedAction(CListGalleryView v, ActionItem item) {
		// -1 when the item is not among the current actions.
		v.selectedIndex = v.actions.indexOf(item);
		// The next reload() fetches the chosen action's list.
		v.request = new PageItem(item);
	}

	public static int getSelectedIndex(CListGalleryView v) {
		return v.selectedIndex;
	}

	public static BaseActivity getActivity(CListGalleryView v) {
		return v.activity;
	}

	public static ArrayList getShopItems(CListGalleryView v) {
		return v.shopItems;
	}

	public static ArrayList getImageItems(CListGalleryView v) {
		return v.imageItems;
	}

	public static ListResult getResult(CListGalleryView v) {
		return v.result;
	}

	public static void setResult(CListGalleryView v, ListResult result) {
		v.result = result;
	}

	public static int getImageWidth(CListGalleryView v) {
		return v.imageWidth;
	}

	public static int getImageHeight(CListGalleryView v) {
		return v.imageHeight;
	}

	public static int getPage(CListGalleryView v) {
		return v.page;
	}

	public static void setPage(CListGalleryView v, int page) {
		v.page = page;
	}

	public static void nextPage(CListGalleryView v) {
		v.page++;
	}

	public static int getPageCount(CListGalleryView v) {
		// 0 before any answer.
		return v.result == null ? 0 : v.result.pageInfo.pageCount;
	}

	public static boolean isLoading(CListGalleryView v) {
		return v.loading;
	}

	public static void setLoading(CListGalleryView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isClearOnLoad(CListGalleryView v) {
		return v.clearOnLoad;
	}

	public static void setClearOnLoad(CListGalleryView v, boolean clearOnLoad) {
		v.clearOnLoad = clearOnLoad;
	}

	/** false once a load has answered */
	public static void setFirstLoad(CListGalleryView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	public static Gallery getGallery(CListGalleryView v) {
		return v.gallery;
	}

	public static Runnable getFetchTask(CListGalleryView v) {
		return v.fetchTask;
	}

	public static PageItem getRequest(CListGalleryView v) {
		return v.request;
	}

	public static String getRequestExtra(CListGalleryView v) {
		return v.requestExtra;
	}

	public static LoadingDialog getProgressDialog(CListGalleryView v) {
		return v.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView v, LoadingDialog dialog) {
		v.progressDialog = dialog;
	}
}
