/*
 * Shows one module page: a web view filling the layout, an image with the remaining weight, and
 * the module's text beneath. bind stores the module info, plus the id and parameters from the
 * action item. It installs the activity's refresh callbacks and posts the content updater to the
 * UI thread. Reloads show the loading dialog and run the loader on a new thread. A failed load
 * ends in showResult, whose dialog lists the result's actions, retry and cancel.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ModuleInfo;
import unnamed.ModulePageContentUpdater;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageRetryListener;
import unnamed.ModulePageWebViewClient;

/**
 * A module page: the server's HTML in a web view, or an image on its background colour with the
 * module's text under it.
 */
public class ModulePageView extends LinearLayout {
	private BaseActivity activity;
	private ModuleInfo data;
	private String moduleId;
	private String moduleParams;
	private boolean loading;
	private ImageView imageView;
	private TextView textView;
	private WebView webView;
	private LoadingDialog loadingDialog;
	private Runnable loader;
	/**
	 * Posts go to the looper of the thread that constructed the view.
	 */
	private Handler handler = new Handler();

	public ModulePageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		webView = new WebView(context);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Zero height with weight 1 gives the image the space left after the other children are
		// measured.
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		textView = new TextView(context);
		addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void bind(BaseActivity activity, ActionItem item, ModuleInfo info) {
		this.activity = activity;
		data = info;
		moduleId = item.sourceId;
		moduleParams = item.actionParam;
		loadingDialog = LoadingDialog.create(activity);
		loader = new ModulePageLoader(this);
		activity.refreshHandler = new ModulePageReloadListener(this);
		activity.moduleCallback = new ModulePageRefreshCallback(this);
		// Posts the content update instead of running it, so it happens on a later pass of the UI
		// loop.
		showLoadedContent(this);
	}

	/** A failed load: its message, its actions, and a retry while there are more. */
	public void showResult(BaseActivity activity, LoadResult result) {
		loading = false;
		loadingDialog.dismiss();
		// From here the activity's refresh goes to the retry listener instead of the reload
		// listener set in bind.
		activity.refreshHandler = new ModulePageRetryListener(this);
		int count = result.items.size();
		// One slot per item, plus cancel, plus retry when not all is loaded: two items not all
		// loaded give [item0, item1, retry, cancel]; all loaded gives [item0, item1, cancel].
		CharSequence[] labels = new CharSequence[count + (result.allLoaded ? 1 : 2)];
		for (int i = 0; i < count; i++)
			labels[i] = ((ActionItem) result.items.get(i)).title;
		if (!result.allLoaded)
			labels[count] = activity.getString(R.string.retry);
		// Cancel always takes the last slot, whatever the count.
		labels[labels.length - 1] = activity.getString(R.string.common_cancel);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(labels, new ModulePageItemClickListener(this, result, activity, labels)).show();
	}

	/** The image page's data: the module's text under the image. */
	public void applyData(ModuleInfo info, BaseActivity activity) {
		textView.setText(info.text);
	}

	public static BaseActivity getContext(ModulePageView v) {
		return v.activity;
	}

	public static ModuleInfo getModuleData(ModulePageView v) {
		return v.data;
	}

	public static void setResult(ModulePageView v, ModuleInfo info) {
		v.data = info;
	}

	public static boolean isLoading(ModulePageView v) {
		return v.loading;
	}

	public static void setLoading(ModulePageView v, boolean loading) {
		v.loading = loading;
	}

	public static ImageView getImageView(ModulePageView v) {
		return v.imageView;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}

	public static LoadingDialog getLoadingDialog(ModulePageView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoader(ModulePageView v) {
		return v.loader;
	}

	public static Handler getHandler(ModulePageView v) {
		return v.handler;
	}

	public static String getModuleId(ModulePageView v) {
		return v.moduleId;
	}

	public static String getModuleParams(ModulePageView v) {
		return v.moduleParams;
	}

	public static ModulePageView getItemHandler(ModulePageView v) {
		return v;
	}

	/** Called off the UI thread once the data is in. */
	public static void showLoadedContent(ModulePageView v) {
		v.handler.post(new ModulePageContentUpdater(v));
	}

	public static void reload(ModulePageView v) {
		// The dialog is shown on the calling thread before the loader thread starts, so reload is
		// a UI-thread call.
		v.loadingDialog.show();
		new Thread(v.loader).start();
	}

	/** The title bar shows the module's title. */
	public static void refresh(ModulePageView v) {
		// An empty title leaves the title bar unchanged.
		if (v.data.title.length() > 0)
			v.activity.setTitleText(v.data.title);
	}
}
