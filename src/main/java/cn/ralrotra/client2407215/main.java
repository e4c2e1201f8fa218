/*
 * Sets up the home screen, makes sure a login exists, then loads the home state on a worker thread
 * and shows it on the main thread. onCreate counts the shared latch down at once when a login
 * string is stored, or starts a registration task otherwise; loadContent waits on that latch
 * before asking the server. showContent fills the app-wide settings, then shows either a web page
 * or a list of actions with their groups, starts the banner load, hides the splash after two
 * seconds and may raise a notice dialog. The static accessors give helper listeners and tasks this
 * activity's state.
 */
package cn.ralrotra.client2407215;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.AsyncImageLoader;
import unnamed.CartCountLoadTask;
import unnamed.DownloadConfirmListener;
import unnamed.FadeOutRunnable;
import unnamed.FocusTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.HomeState;
import unnamed.IconLoadTask;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.LoadErrorDialogRunnable;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.PrefsStore;
import unnamed.RegisterTask;
import unnamed.ToggleViewRunnable;
import unnamed.UpdateDialogRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The launcher: registers silently on the first start, loads the catalog from the shop server and
 * shows home as a list of actions or as a web page, behind a splash with the banner.
 */
public class main extends Activity {
	public static boolean registered;
	/**
	 * Bound to the main looper, so posts from the loader thread and from the page's script run on
	 * the UI thread; being static, every instance shares it.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Holds content loading until a login is known; onCreate replaces it, and getLatch exposes it
	 * to other classes.
	 */
	private static CountDownLatch latch = new CountDownLatch(1);
	private static boolean pageLoaded;

	public AsyncImageLoader imageLoader;
	private HomeState state;
	private PrefsStore prefs;
	private View loadingView;
	private ListView listView;
	private ListView groupList;
	private WebView webView;
	private ImageView banner;
	/**
	 * Stops a second load from starting while one runs; showContent clears it here only on the
	 * list branch.
	 */
	private boolean loadingContent;
	private boolean iconsLoaded;
	private Location location;
	private LocationManager locationManager;
	private LocationUpdateListener locationListener;
	private Runnable hideRunnable = new FadeOutRunnable(this);
	/**
	 * Runs loadContent, which blocks on the latch and the network, so onNewIntent starts it on its
	 * own thread.
	 */
	private Runnable contentLoader = new Runnable() {
		public void run() {
			loadContent();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.main);
		imageLoader = new AsyncImageLoader(this);
		loadingView = findViewById(R.id.loadingview);
		banner = (ImageView) findViewById(R.id.banner);
		listView = (ListView) findViewById(R.id.listview);
		webView = (WebView) findViewById(R.id.webview);
		groupList = (ListView) findViewById(R.id.grouplist);
		groupList.setOnItemClickListener(new ItemClickListener(this));
		loadingView.setOnTouchListener(new HideOnTouchListener(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setDownloadListener(new DownloadConfirmListener(this));
		webView.setOnTouchListener(new FocusTouchListener(this));
		// Page script reaches PageBridge.sendMessage under this name.
		webView.addJavascriptInterface(new PageBridge(), "zhuievent");

		// requests wait for the login, so that they carry it
		latch = new CountDownLatch(1);
		prefs = new PrefsStore(getSharedPreferences("login", MODE_PRIVATE));
		// An empty default means no stored login, which starts the registration.
		String loginStr = prefs.getString("loginstr", "");
		if (loginStr.length() > 0) {
			ApiUrls.loginStr = loginStr;
			registered = true;
			// Releases any loadContent waiting on the latch.
			latch.countDown();
		} else
			new RegisterTask(this).execute();
		startLocation();
	}

	/** The catalog loads on the first location fix, or at once without a location provider. */
	private void startLocation() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		final LocationUpdateListener listener = new LocationUpdateListener(this);
		locationListener = listener;
		if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			// Updates come at most once a minute and only after 100 metres of movement.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 100f, listener);
			// no fix in time: load without the location
			handler.postDelayed(new Runnable() {
				public void run() {
					// After five seconds the listener gets the same call it gets when no provider
					// is enabled.
					listener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
				}
			}, 5000);
		} else
			listener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The flag is set before the thread starts, so a second reload intent during a load is
		// ignored.
		if (intent.getBooleanExtra("RELOAD", false) && !loadingContent) {
			loadingContent = true;
			new Thread(contentLoader).start();
		}
	}

	@Override
	protected void onDestroy() {
		// Uses the same listener that startLocation registered.
		locationManager.removeUpdates(locationListener);
		super.onDestroy();
	}

	private void loadContent() {
		try {
			// The await result is not checked: after ten seconds without a count-down the request
			// goes out anyway.
			latch.await(10, TimeUnit.SECONDS);
			final HomeState result = ApiClient.getHomeState(this);
			if (!result.status.success)
				throw new Exception(result.status.message);
			// The views may be touched only on the main thread, so the result is posted there.
			handler.post(new Runnable() {
				public void run() {
					showContent(result);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			handler.post(new LoadErrorDialogRunnable(this, e));
		}
	}

	private void showContent(HomeState result) {
		state = result;
		// Copied into static fields, shared beyond this activity.
		BaseActivity.menuItems = result.menus;
		MyApplication.channel = result.settings.channel;
		MyApplication.primarySourceId = result.primarySourceId;
		MyApplication.secondarySourceId = result.secondarySourceId;
		// A non-empty home URL chooses the web page; the action list, its groups and the badge
		// task are then skipped.
		if (result.settings.homeUrl.length() > 0) {
			// MainWebViewClient shows the page once it has loaded
			webView.loadUrl(ApiUrls.getBaseUrl(this, "") + result.settings.homeUrl);
		} else {
			// A copy, so the extra row does not change result.actions.
			ArrayList items = new ArrayList(result.actions);
			// the last row is "More", which opens the options list
			if (MyApplication.channel != 26)
				items.add(new ActionItem());
			ItemAdapter adapter = new ItemAdapter(this, this, items);
			listView.setAdapter(adapter);
			showGroups(result.groups);
			findViewById(R.id.loadingbar).setVisibility(View.GONE);
			findViewById(R.id.loadingtext).setVisibility(View.GONE);
			loadingContent = false;
			// state was set at the top of this method, so isShowBadge can read it here.
			if (MyApplication.channel == 26 && isShowBadge(this))
				new CartCountLoadTask(this, null, adapter, false).execute();
		}
		if (result.settings.bannerUrl.length() > 0)
			new IconLoadTask(this, this, banner, result.actions).execute(new String[] { ApiClient.getImageUrl(this, result.settings.bannerUrl, 0, 0) });
		// Runs on either branch, so the splash fades two seconds after any successful load.
		handler.postDelayed(hideRunnable, 2000);
		// A notice appears only when it has text and its id differs from the stored NotifyLastID;
		// today's date goes with it as year-month-day.
		if (result.noticeContent.length() > 0 && !result.noticeId.equals(prefs.getString("NotifyLastID", "")))
			handler.post(new UpdateDialogRunnable(this, result.noticeUrl, result.noticeContent, result.noticeId,
					new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
	}

	/** A row for each group of actions, named by its actions' titles. */
	private void showGroups(ArrayList groups) {
		ArrayList names = new ArrayList();
		for (int i = 0; i < groups.size(); i++) {
			// Titles are joined by " / ": a group titled A, B and C gives "A / B / C", and an
			// empty group gives an empty name.
			String name = "";
			ArrayList items = ((ActionGroup) groups.get(i)).items;
			for (int j = 0; j < items.size(); j++)
				name += (j > 0 ? " / " : "") + ((ActionItem) items.get(j)).title;
			names.add(name);
		}
		groupList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
		// The list is hidden when there are no groups.
		groupList.setVisibility(groups.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** What home's web page calls as "zhuievent": "hide" swaps the loading bar for the tool bar. */
	public class PageBridge {
		public void sendMessage(String message) {
			// The page calls this off the UI thread, so the work is posted to the main handler.
			handler.post(new ToggleViewRunnable(main.this, message));
		}
	}

	public static HomeState getState(main activity) {
		return activity.state;
	}

	/**
	 * state is null until showContent runs, so getConfig and isShowBadge need it to have run
	 * first.
	 */
	public static HomeState.Settings getConfig(main activity) {
		return activity.state.settings;
	}

	public static boolean isShowBadge(main activity) {
		return activity.state.settings.showBadge;
	}

	public static PrefsStore getPrefs(main activity) {
		return activity.prefs;
	}

	public static View getLoadingView(main activity) {
		return activity.loadingView;
	}

	public static Runnable getHideRunnable(main activity) {
		return activity.hideRunnable;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static void setIconsLoaded(main activity, boolean loaded) {
		activity.iconsLoaded = loaded;
	}

	public static void setPageLoaded(boolean loaded) {
		pageLoaded = loaded;
	}

	public static boolean isLoadingContent(main activity) {
		return activity.loadingContent;
	}

	public static void setLoadingContent(main activity, boolean loading) {
		activity.loadingContent = loading;
	}

	public static Runnable getContentLoader(main activity) {
		return activity.contentLoader;
	}

	public static ListView getListView(main activity) {
		return activity.listView;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static Location getCurrentLocation(main activity) {
		return activity.location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are checked, matched by full class name.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100))
			if (service.service.getClassName().equals(className))
				return true;
		return false;
	}

	/** Called once the silent registration has stored the new login. */
	public static void onRegistered(Context context) {
		// Logs the stored username, or an empty name when none is stored.
		ApiClient.log("registered as " + context.getSharedPreferences("login", MODE_PRIVATE).getString("username", ""));
	}
}
