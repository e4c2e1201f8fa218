/*
 * Hosts a web view that shows server HTML for one action item. bind attaches the page, installs
 * the refresh and resume callbacks on the activity, then shows the loading dialog and runs the
 * loader on a new thread. The loader reports back through setUI or showResult. setUI loads the
 * HTML and hands the stored detail data to the activity on the UI thread; showResult dismisses the
 * dialog and shows the error. Subclasses reuse init with their own loader and reach the shared
 * state through the static accessors.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client2407215.BaseActivity;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiUrls;
import unnamed.DetailPageLoader;
import unnamed.DetailPageRefreshCallback;
import unnamed.DetailPageResumeCallback;
import unnamed.DetailResult;
import unnamed.LoadResult;
import unnamed.LoadingDialog;

/**
 * A commodity's detail page: the server's HTML for the action, loaded on a worker thread. The
 * person and content pages are detail pages too.
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private DetailResult detailData;
	private boolean loading;
	/**
	 * Bound to the looper of the thread that constructs the view, which is where setUI's page
	 * update runs.
	 */
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private Runnable loader;
	private WebView webView;

	public CommodityDetailPageView(Context context) {
		super(context);
		webView = new WebView(context);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void bind(BaseActivity activity, ActionItem item) {
		init(activity, item, new DetailPageLoader(this));
		activity.refreshHandler = new DetailPageRefreshCallback(this);
		activity.moduleCallback = new DetailPageResumeCallback(this);
		// Must follow init, since startLoading uses the dialog and the loader that init sets.
		startLoading(this, activity);
	}

	/** Puts the page in the activity's content; the loader fills it. */
	void init(BaseActivity activity, ActionItem item, Runnable loader) {
		this.activity = activity;
		activity.contentLayout.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		actionItem = item;
		loadingDialog = LoadingDialog.create(activity);
		this.loader = loader;
	}

	/** Called on the loader's thread; the page shows on the UI thread. */
	public void setUI(final BaseActivity activity, final String html) {
		handler.post(new Runnable() {
			public void run() {
				// The base URL from ApiUrls lets relative links and resources in the HTML resolve
				// against the server.
				webView.loadDataWithBaseURL(ApiUrls.getBaseUrl(activity, ""), html, "text/html", "utf-8", "");
				// detailData is read when the post runs, so the loader has to store it with
				// setDetailData before calling setUI.
				activity.showDetail(detailData);
				loading = false;
			}
		});
	}

	public void showResult(BaseActivity activity, LoadResult result) {
		loading = false;
		loadingDialog.dismiss();
		ActionLauncher.showError(activity, result.message, result);
	}

	public static void startLoading(CommodityDetailPageView v, BaseActivity activity) {
		// Showing the dialog is a UI call made before the thread starts, so startLoading belongs
		// on the UI thread.
		v.loadingDialog.show();
		new Thread(v.loader).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView v) {
		return v.actionItem;
	}

	public static DetailResult getDetailData(CommodityDetailPageView v) {
		return v.detailData;
	}

	public static void setDetailData(CommodityDetailPageView v, DetailResult data) {
		v.detailData = data;
	}

	public static boolean isLoading(CommodityDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(CommodityDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static Handler getHandler(CommodityDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getLoadingDialog(CommodityDetailPageView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoader(CommodityDetailPageView v) {
		return v.loader;
	}
}
