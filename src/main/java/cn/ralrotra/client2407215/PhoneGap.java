/*
 * Hosts a WebView inside a FrameLayout built in code and runs its start-up on a new thread through
 * StartupRunnable. Two static latches of count 1 are made fresh in each onCreate. A single
 * countDown on one of them releases every thread waiting on it for the advert to load or to be
 * shown. The static getters and setters give the helpers the root view, prefs, the adLoaded flag
 * and the fade-out runnable. initContent attaches the root view and sets up the web view, and
 * openUrl then loads a page into it.
 */
package cn.ralrotra.client2407215;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdFadeOutRunnable;
import unnamed.AdvInfo;
import unnamed.PrefsStore;
import unnamed.StartupRunnable;

/**
 * A page with an advert before it: the advert (extra "advInfo") shows at most once in its
 * interval, then the page of the extra "url" loads.
 */
public class PhoneGap extends Activity {
	public Handler handler = new Handler();
	public LinearLayout adLayout;
	public ImageView adImage;
	public AdvInfo adConfig;
	public WebView webView;
	private FrameLayout rootView;
	private PrefsStore prefs;
	private boolean adLoaded;
	private Runnable hideAdRunnable = new AdFadeOutRunnable(this);
	/**
	 * The latches are static and remade in each onCreate, so the getters return those of the most
	 * recently created screen.
	 */
	private static CountDownLatch adLoadLatch;
	private static CountDownLatch adShowLatch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering with the application lets its exit and exitToMain methods finish this
		// screen.
		MyApplication.instance.addActivity(this);
		adConfig = (AdvInfo) getIntent().getSerializableExtra("advInfo");
		adLoadLatch = new CountDownLatch(1);
		adShowLatch = new CountDownLatch(1);
		rootView = new FrameLayout(this);
		webView = new WebView(this);
		// -1 is MATCH_PARENT on both sides, so the web view fills the frame and any view added
		// later lies over it.
		rootView.addView(webView, new FrameLayout.LayoutParams(-1, -1));
		// The content view is not set here but in initContent, so the screen stays blank until
		// that runs.
		new Thread(new StartupRunnable(this)).start();
	}

	public static void setPrefs(PhoneGap pg, PrefsStore prefs) {
		pg.prefs = prefs;
	}

	public static PrefsStore getPrefs(PhoneGap pg) {
		return pg.prefs;
	}

	public static CountDownLatch getAdLoadLatch() {
		return adLoadLatch;
	}

	public static CountDownLatch getAdShowLatch() {
		return adShowLatch;
	}

	public static boolean isAdLoaded(PhoneGap pg) {
		return pg.adLoaded;
	}

	public static void setAdLoaded(PhoneGap pg, boolean loaded) {
		pg.adLoaded = loaded;
	}

	public static Runnable getHideAdRunnable(PhoneGap pg) {
		return pg.hideAdRunnable;
	}

	public static ViewGroup getRootView(PhoneGap pg) {
		return pg.rootView;
	}

	/**
	 * The advert's container and the root view are the same frame.
	 */
	public static ViewGroup getAdContainer(PhoneGap pg) {
		return pg.rootView;
	}

	/** The page's web view; the advert, if any, lies over it. */
	public static void initContent(PhoneGap pg) {
		// The parent check lets initContent run more than once without setting the content view a
		// second time.
		if (pg.rootView.getParent() == null)
			pg.setContentView(pg.rootView);
		pg.webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links loading inside this web view instead of handing them
		// to another app.
		pg.webView.setWebViewClient(new WebViewClient());
	}

	public static void openUrl(PhoneGap pg, String url) {
		pg.webView.loadUrl(url);
	}
}
