/*
 * Sets up the HTML mode screen of the host activity and loads its page. It resets pageContent,
 * takes the URL from webModeInfo, looks up the top-bar views and stores them through
 * HtmlModeActivity's static setters, which must run before the getters below.
 * webModeInfo.navEnabled decides whether navigation listeners are attached or the bar and its
 * buttons are hidden. It then configures the WebView and installs its clients and listeners, and
 * only after that loads the page, so the first load already goes through them.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2407215.HtmlModeActivity;
import cn.ralrotra.client2407215.JavascriptInterface;
import cn.ralrotra.client2407215.R;

final class HtmlModeInitTask implements Runnable {
    final HtmlLoaderRunnable host;

    HtmlModeInitTask(HtmlLoaderRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.activity.pageContent = "";
        host.activity.pageUrl = host.activity.webModeInfo.url;
        HtmlModeActivity.setTopBar(host.activity, (LinearLayout)host.activity.findViewById(R.id.topbar));
        HtmlModeActivity.setBackButton(host.activity, (ImageView)host.activity.findViewById(R.id.topbar_btn_back));
        HtmlModeActivity.setForwardButton(host.activity, (ImageView)host.activity.findViewById(R.id.topbar_btn_forward));
        HtmlModeActivity.setMoreButton(host.activity, (ImageView)host.activity.findViewById(R.id.topbar_btn_more));
        HtmlModeActivity.setRefreshButton(host.activity, (ImageView)host.activity.findViewById(R.id.topbar_btn_refresh));
        HtmlModeActivity.setStopButton(host.activity, (ImageView)host.activity.findViewById(R.id.topbar_btn_stop));
        HtmlModeActivity.setHomeButton(host.activity, (ImageView)host.activity.findViewById(R.id.topbar_btn_home));
        // The home button is hidden whichever way navEnabled is set.
        HtmlModeActivity.getHomeButton(host.activity).setVisibility(View.GONE);
        // With navigation on, back, forward, refresh and stop get click listeners, and stop and
        // more get touch listeners. With it off, stop, more and the whole top bar are hidden.
        if (host.activity.webModeInfo.navEnabled) {
            HtmlModeActivity.getBackButton(host.activity).setOnClickListener(new BackButtonClickListener(this));
            HtmlModeActivity.getForwardButton(host.activity).setOnClickListener(new ForwardButtonClickListener(this));
            HtmlModeActivity.getRefreshButton(host.activity).setOnClickListener(new RefreshButtonClickListener(this));
            HtmlModeActivity.getStopButton(host.activity).setOnClickListener(new StopButtonClickListener(this));
            HtmlModeActivity.getStopButton(host.activity).setOnTouchListener(new HtmlModeTopTouchListener(this));
            HtmlModeActivity.getMoreButton(host.activity).setOnTouchListener(new HtmlModeBottomTouchListener(this));
        } else {
            HtmlModeActivity.getStopButton(host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getMoreButton(host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getTopBar(host.activity).setVisibility(View.GONE);
        }
        // webView must be assigned here, before the settings calls below, because they all go
        // through this field.
        host.activity.webView = (WebView)host.activity.findViewById(R.id.webView1);
        host.activity.webView.getSettings().setJavaScriptEnabled(true);
        host.activity.webView.getSettings().setSaveFormData(false);
        host.activity.webView.getSettings().setSavePassword(false);
        host.activity.webView.getSettings().setSupportZoom(false);
        host.activity.webView.setScrollBarStyle(0);
        host.activity.webView.requestFocus(130);
        host.activity.webView.getSettings().setDatabaseEnabled(true);
        host.activity.webView.getSettings().setDomStorageEnabled(true);
        host.activity.webView.setWebChromeClient(new HtmlModeChromeClient(this, new WebChromeClient()));
        host.activity.webView.setOnTouchListener(new HtmlModeFocusTouchListener(this));
        host.activity.webView.setDownloadListener(new WebViewDownloadListener(this));
        host.activity.webView.getSettings().setSupportMultipleWindows(false);
        host.activity.webView.getSettings().setUseWideViewPort(true);
        host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes a JavascriptInterface bound to the activity to page scripts under the name
        // "zhuievent". This needs JavaScript enabled, as set above.
        host.activity.webView.addJavascriptInterface(new JavascriptInterface(host.activity), "zhuievent");
        host.activity.webView.setWebViewClient(new HtmlModeWebViewClient(this));
        // While this flag is set, the WebView does not fetch images from the network.
        host.activity.webView.getSettings().setBlockNetworkImage(true);
        host.activity.webView.loadUrl(host.activity.pageUrl);
        // Logs the URL under the "AppDebug" tag after loading starts.
        ApiClient.log("AppDebug", host.activity.pageUrl);
    }
}
