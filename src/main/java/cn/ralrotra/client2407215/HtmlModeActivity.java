/*
 * Hosts a web page screen configured by the serializable WebModeInfo and AdvInfo taken from the
 * launching intent. onCreate applies the full-screen and orientation settings before
 * setContentView, then starts HtmlLoaderRunnable on a background thread. The static accessors let
 * that runnable and other helpers read and set the private views, flags and callbacks. Back walks
 * the web history first. Results from launched activities either deliver a chosen file to the
 * pending file callback, or close, reload or return to the main screen.
 */
package cn.ralrotra.client2407215;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.ApiClient;
import unnamed.HtmlLoaderRunnable;
import unnamed.PrefsStore;
import unnamed.HtmlModeHideRunnable;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity {
	
	public String pageUrl;
	public String pageContent;
	
	public WebView webView;
	private ImageView backButton,forwardButton,refreshButton,stopButton,homeButton,moreButton;
	private LinearLayout bottomBar;
	
	private LinearLayout topBar;
	
	/**
	 * Created with the activity, so it is bound to the main thread; it is public so other code can
	 * post work to that thread.
	 */
	public Handler handler = new Handler();
	public WebModeInfo webModeInfo;
	public AdvInfo advInfo;
	public String subtitle = "";
	public Stack history = new Stack();
	
	private PrefsStore loader;
	/**
	 * Static with a count of 1, so it is shared by all instances; each onCreate replaces it, and a
	 * waiter holding an earlier latch is released only through that latch.
	 */
	private static CountDownLatch readyLatch = new CountDownLatch(1);
	private boolean pageLoaded = false;
	private boolean reloadPending = false;
	private boolean cleared = false;
	private int webScrollY;
	
	/**
	 * Waits for a file chooser result; onActivityResult delivers one value and then clears it.
	 */
	private ValueCallback filePathCallback;
	
	private List traceRequests = new ArrayList();	//跟踪请求
	private StringBuilder pageText = new StringBuilder();//文章文本内容
	private int contentHeight;
	
	/**
	 * Built at construction around this instance and handed out through getRetryRunnable.
	 */
	private Runnable retryRunnable = new HtmlModeHideRunnable(this);//重新加载
	
	public static int setWebScrollY(HtmlModeActivity activity, int webScrollY) {
		activity.webScrollY = webScrollY;
		return webScrollY;
	}
	
	public static ValueCallback setFilePathCallback(HtmlModeActivity activity, ValueCallback filePathCallback) {
		activity.filePathCallback = filePathCallback;
		return filePathCallback;
	}
	
	public static ImageView setBackButton(HtmlModeActivity activity, ImageView backButton) {
		activity.backButton = backButton;
		return backButton;
	}
	
	public static LinearLayout setTopBar(HtmlModeActivity activity, LinearLayout topBar) {
		activity.topBar = topBar;
		return topBar;
	}
	
	public static PrefsStore setLoader(HtmlModeActivity activity, PrefsStore loader) {
		activity.loader = loader;
		return loader;
	}
	
	public static Runnable getRetryRunnable(HtmlModeActivity activity) {
		return activity.retryRunnable;
	}
	
	public static CountDownLatch getReadyLatch() {
		return readyLatch;
	}
	
	public static boolean setPageLoaded(HtmlModeActivity activity, boolean pageLoaded) {
		activity.pageLoaded = pageLoaded;
		return pageLoaded;
	}
	
	public static ImageView setForwardButton(HtmlModeActivity activity, ImageView forwardButton) {
		activity.forwardButton = forwardButton;
		return forwardButton;
	}
	
	public static LinearLayout getBottomBar(HtmlModeActivity activity) {
		return activity.bottomBar;
	}
	
	public static boolean setReloadPending(HtmlModeActivity activity, boolean reloadPending) {
		activity.reloadPending = reloadPending;
		return reloadPending;
	}
	
	public static ImageView setMoreButton(HtmlModeActivity activity, ImageView moreButton) {
		activity.moreButton = moreButton;
		return moreButton;
	}
	
	public static PrefsStore getLoader(HtmlModeActivity activity) {
		return activity.loader;
	}
	
	public static boolean setCleared(HtmlModeActivity activity, boolean value) {
		activity.cleared = value;
		return value;
	}
	
	public static ImageView setRefreshButton(HtmlModeActivity activity, ImageView refreshButton) {
		activity.refreshButton = refreshButton;
		return refreshButton;
	}
	
	public static boolean isCleared(HtmlModeActivity activity) {
		return activity.cleared;
	}
	
	public static ImageView getHomeButton(HtmlModeActivity activity) {
		return activity.homeButton;
	}
	
	public static ImageView setStopButton(HtmlModeActivity activity, ImageView stopButton) {
		activity.stopButton = stopButton;
		return stopButton;
	}
	
	public static ImageView getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}
	
	public static ImageView setHomeButton(HtmlModeActivity activity, ImageView homeButton) {
		activity.homeButton = homeButton;
		return homeButton;
	}
	
	public static ImageView getForwardButton(HtmlModeActivity activity) {
		return activity.forwardButton;
	}
	
	public static ImageView getRefreshButton(HtmlModeActivity activity) {
		return activity.refreshButton;
	}
	
	public static ImageView getStopButton(HtmlModeActivity activity) {
		return activity.stopButton;
	}
	
	public static int getWebScrollY(HtmlModeActivity activity) {
		return activity.webScrollY;
	}
	
	public static ImageView getMoreButton(HtmlModeActivity activity) {
		return activity.moreButton;
	}
	
	public static boolean isPageLoaded(HtmlModeActivity activity) {
		return activity.pageLoaded;
	}
	
	public static int getContentHeight(HtmlModeActivity activity) {
		return activity.contentHeight;
	}
	
	public static boolean isReloadPending(HtmlModeActivity activity) {
		return activity.reloadPending;
	}
	
	public static LinearLayout getTopBar(HtmlModeActivity activity) {
		return activity.topBar;
	}
	
	public static ValueCallback getFilePathCallback(HtmlModeActivity activity) {
		return activity.filePathCallback;
	}
	
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		MyApplication.instance.addActivity(this);
		
		if (getString(R.string.ndsta).equals("2")) {ApiClient.initSession(this);}
		
		Intent intent = getIntent();
		webModeInfo = (WebModeInfo) intent.getSerializableExtra("WebModeInfo");
		advInfo = (AdvInfo)intent.getSerializableExtra("advInfo");
		// A fresh latch is created for this instance before the loader thread starts.
		readyLatch = new CountDownLatch(1);
		
		// Screen height minus 70 pixels, so a 1920-pixel screen gives 1850.
		contentHeight = getResources().getDisplayMetrics().heightPixels-70;
		
		// requestWindowFeature must come before setContentView, which is why window setup is done
		// here before the layout is set.
		if(webModeInfo.fullScreen){
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);  
		}
		else{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.html);
		}

		// landscape wins when both flags are set; when neither is set, the orientation is left
		// unchanged.
		if(webModeInfo.landscape){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else if(webModeInfo.portrait){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		setContentView(R.layout.webmode);
		
		bottomBar = (LinearLayout)findViewById(R.id.bottombar);

		// Started last, so webModeInfo, advInfo, the latch and bottomBar are set before the loader
		// runs.
		new Thread(new HtmlLoaderRunnable(this)).start();
	}
	
	@Override
	protected void onPause() {
	   super.onPause();
		if(getString(R.string.ndsta).equals("1")){NdAnalytics.onStopSession(this);}
		  else if(getString(R.string.ndsta).equals("2")){ApiClient.stopSession(this);}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

	    }
	    else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

	    }
	}

	@Override
	protected void onResume() {
	   super.onResume();
		try{
			if(getString(R.string.ndsta).equals("1")){NdAnalytics.onStartSession(this);}
			  else if(getString(R.string.ndsta).equals("2")){ApiClient.startSession(this);}
			
			if(!webModeInfo.fullScreen){
		        // The title goes to the parent activity as the app name plus the current subtitle;
		        // the catch below also covers any failure here.
		        getParent().setTitle(Html.fromHtml(getString(R.string.app_name)+"-"+subtitle));
			}
			else{
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		catch(Exception e){}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Back first steps through the web history. With none left, the app exits to main and
		// returns false, so the system also handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack() == true) {
				webView.goBack();
				return true;
			}
		    else{
		    	MyApplication.instance.exitToMain();
		    	return false;
		    }
		}

		return super.onKeyDown(keyCode, msg);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch(requestCode) {
		case 1:
			// Request code 1 is the file chooser; a cancelled result or a missing intent yields
			// null, and that null is still passed to the callback.
			if (null == filePathCallback) return;

			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			filePathCallback.onReceiveValue(result);
			// Cleared so that each callback receives exactly one value.
			filePathCallback = null;
			break;
		case 60234:
			// Result codes: 1 closes, 2 reloads the page, 6 passes result 2 to the caller and
			// closes, 7 brings main to the front, and 8 restarts main with the RELOAD extra; other
			// codes are ignored.
			switch(resultCode){
			case 1:
				finish();
				break;

			case 2:
				webView.reload();
				break;
				
			case 6:
				setResult(2);
				finish();
				break;
				
			case 7:
				Intent homeIntent=new Intent(this, main.class);
				// CLEAR_TOP plus SINGLE_TOP delivers the intent to an existing main instance
				// instead of recreating it.
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(homeIntent);
				break;
				
			case 8:
				Intent reloadIntent = new Intent(this, main.class);
				// Without SINGLE_TOP, CLEAR_TOP recreates main, which then receives the RELOAD
				// extra in a new instance.
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				reloadIntent.putExtra("RELOAD", true);
				startActivity(reloadIntent);			
				break;
			}
			break;
		}
	}
	
}
