/*
 * Wraps the passed chrome client through MyWebChromeClient. It takes the detail view's activity
 * once, at construction, so alerts raised later always open on that activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.MyWebChromeClient;
import cn.ralrotra.client2407215.view.WeShopAroundDetailView;

/**
 * Shows JavaScript alerts as a native dialog on the view's activity.
 */
public final class JsAlertChromeClient extends MyWebChromeClient {
    private Activity activity;

    public JsAlertChromeClient(WeShopAroundDetailView detailView, WebChromeClient client) {
        super(client);
        activity = WeShopAroundDetailView.getActivity(detailView);
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        android.app.AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(R.string.AppName).setMessage(message).setNegativeButton(R.string.common_dialog_close, new JsAlertCancelListener(this));
        b.setCancelable(true);
        b.create();
        b.show();
        // The JsResult is cancelled right away rather than when the dialog closes, so the page
        // script goes on without waiting. Returning true stops the WebView from showing its own
        // alert.
        result.cancel();
        return true;
    }
}
