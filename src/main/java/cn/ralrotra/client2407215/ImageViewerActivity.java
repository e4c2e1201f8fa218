/*
 * Shows one image from the server by loading its URL into a zoomable WebView. onCreate builds the
 * URL from the "SourceID" extra and puts two menu rows into the bar's list. It then gives the bar,
 * the action and close buttons and the web view listeners that each receive the activity.
 * getCheckData lets those helpers read the loaded URL.
 */
package cn.ralrotra.client2407215;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ImageViewerActionListener;
import unnamed.ImageViewerAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerControlBar;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebViewClient;

/**
 * Shows the server's image of the extra "SourceID" in a web view, with a bar for its menu (home,
 * refresh) and a close button.
 */
public class ImageViewerActivity extends Activity {
	public ImageViewerControlBar controlBar;
	public WebView webView;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, as the platform requires.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.imageviewer);
		MyApplication.instance.addActivity(this);
		url = ApiClient.getImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0);
		ListView menu = (ListView) findViewById(R.id.imageviewer_menu);
		controlBar = new ImageViewerControlBar(findViewById(R.id.imageviewer_bar), menu);
		ArrayList rows = new ArrayList();
		// Each row carries only its uiControl code; every other ActionItem field keeps its
		// default.
		rows.add(menuRow(100));
		rows.add(menuRow(105));
		menu.setAdapter(new ImageViewerAdapter(this, this, rows));
		findViewById(R.id.imageviewer_bar).setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.imageviewer_action).setOnClickListener(new ImageViewerActionListener(this));
		findViewById(R.id.imageviewer_close).setOnClickListener(new ImageViewerCloseListener(this));
		webView = (WebView) findViewById(R.id.imageviewer_web);
		// Built-in zoom controls let the user scale the loaded image inside the page.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ImageViewerWebViewClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		webView.loadUrl(url);
		// Runs after the page load has been started.
		controlBar.notifyTouched();
	}

	private static ActionItem menuRow(int uiControl) {
		ActionItem item = new ActionItem();
		item.uiControl = uiControl;
		return item;
	}

	/**
	 * Static so the listener classes holding the activity can read the private URL.
	 */
	public static String getCheckData(ImageViewerActivity activity) {
		return activity.url;
	}
}
