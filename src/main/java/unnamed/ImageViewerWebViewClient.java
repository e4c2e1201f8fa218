/*
 * WebView client for the image viewer. It shows each load error as a long toast that joins the
 * localized connection-failure text, a colon and the description WebView supplies. All other page
 * events keep the default WebViewClient behavior.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2407215.ImageViewerActivity;
import cn.ralrotra.client2407215.R;

/**
 * 网站访问辅助类，用于处理网站访问过程中的交互
 * 
 */
public final class ImageViewerWebViewClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ImageViewerWebViewClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 当网站访问出错时
     * 
     * @param view
     *            触发此事件的Web视图
     * @param errorCode
     *            错误代码
     * @param description
     *            错误描述
     * @param failingUrl
     *            访问出错的URL
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, activity.getString(R.string.err_connectionfail) + ": " + description,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Only delegates to the default implementation, and adds no page-finished handling.
     */
    public void onPageFinished(WebView view, String url) {
        // 在页面加载完成后
        super.onPageFinished(view, url);
    }
}
