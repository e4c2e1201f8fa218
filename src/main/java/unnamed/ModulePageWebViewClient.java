/*
 * Web view client for the module page. It logs page starts, clears the loading flag and turns
 * images back on when a page finishes. It also decides for each URL whether the web view, another
 * app or the action launcher handles it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2407215.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
    private ModulePageView view;

    public ModulePageWebViewClient(ModulePageView modulePageView) {
        this.view = modulePageView;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        ApiClient.log("ZhuiDebug", "onPageFinished");
        super.onPageFinished(webView, url);
        // Network images are unblocked and loaded for the finished page. The cookie sync then
        // flushes cookies kept by the web view.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.view, false);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean result = true;
        // mailto, geo and tel links go to a VIEW intent for another app and return true, so the
        // web view stays on its page.
        if (!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:")) {
            UrlResult action = ApiClient.parseUrl(ModulePageView.getContext(this.view), url);
            // Only a passthrough result lets the web view load the URL itself (returns false). Every
            // other outcome keeps the current page.
            if (action.passthrough) {
                super.shouldOverrideUrlLoading(webView, url);
                result = false;
            } else if (action.type == UrlActionType.ACTION) {
                // The action value must be a decimal index into the stored status items; for
                // example, the value "2" launches the third item.
                ActionLauncher.launch(ModulePageView.getContext(this.view), (ActionItem) ModulePageView.getModuleData(this.view).status.items.get(Integer.parseInt(action.value)), null);
            } else if (action.type == UrlActionType.ACTIONGROUP) {
                int id = Integer.parseInt(action.value);
                // The group id is rebuilt into an actionitems URL and parsed again, and the
                // returned result is not used here.
                ApiClient.parseUrl(ModulePageView.getContext(this.view), "actionitems:" + id);
            }
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            ModulePageView.getContext(this.view).startActivity(intent);
        }
        return result;
    }
}
