/*
 * Feeds WebView load progress into the activity's window progress. WebView reports 0 to 100 while
 * Activity.setProgress takes 0 to 10000, so the value is scaled by 100; for example, 45 becomes
 * 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2407215.ImageViewerActivity;

/**
 * 图像查看器Web客户端
 * 
 */
public final class ImageViewerChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ImageViewerChromeClient(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 进度响应事件
     * 
     * @param view
     *            触发此事件的Web视图
     * @param newProgress
     *            进度
     */
    public void onProgressChanged(WebView view, int newProgress) {
        // 根据进度的变化，更新进度条显示
        activity.setProgress(newProgress * 100);
    }
}
