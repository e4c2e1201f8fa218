/*
 * Steers loads in the around-detail WebView. Load errors become a toast posted on the view's
 * handler, and SSL errors cancel the load. A finished page gets network images turned on and its
 * cookies synced. Each navigation either goes to the taobao app for its redirect prefix, passes
 * through when the URL parser says so, or is kept from loading and handled by the parser instead.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2407215.view.WeShopAroundDetailView;

public final class AroundDetailWebViewClient extends WebViewClient {
	final WeShopAroundDetailView detailView;
	public AroundDetailWebViewClient(WeShopAroundDetailView detailView) {
		this.detailView = detailView;
	}
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// The toast is built in WebErrorToastRunnable and posted to the view's handler rather than
		// shown here.
		WeShopAroundDetailView.getHandler(detailView).post(new WebErrorToastRunnable(this, description));
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling means a page with any certificate error is never loaded, and the error is not
		// shown to the user.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		// Network images are switched back on once the page has finished loading.
		webView.getSettings().setBlockNetworkImage(false);
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(webView, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Parsed before the redirect check, so the parser runs for every URL, including redirect
		// URLs whose result is then not read.
		UrlResult result = ApiClient.parseUrl(
				WeShopAroundDetailView.getContext(detailView), url);
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// Only an activity from the package com.taobao.taobao is targeted; if none resolves,
			// nothing is started. Either way, false lets the WebView load the URL itself as well.
			for (ResolveInfo info : WeShopAroundDetailView.getContext(detailView)
					.getPackageManager().queryIntentActivities(intent, 0)) { // 是否包含taobao
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info.activityInfo.packageName);
					WeShopAroundDetailView.getContext(detailView).startActivity(intent);
					break;
				}
			}
			return false;
		} else {
			if (result.passthrough) {
				super.shouldOverrideUrlLoading(view, url);
				return false;
			}
			// An action-group result is parsed again as "actionitems:<id>"; a non-numeric value
			// makes parseInt throw NumberFormatException.
			if (result.type == UrlActionType.ACTIONGROUP) {
				int actionGroupId = Integer.parseInt(result.value);
				ApiClient.parseUrl(
						WeShopAroundDetailView.getContext(detailView), "actionitems:" + actionGroupId);
			}
		}
		// true stops the WebView from loading the URL, leaving it to the parser's handling.
		return true;
	}

}
