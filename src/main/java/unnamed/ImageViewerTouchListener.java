/*
 * Reports every touch on its view to the viewer's control bar through notifyTouched, and returns
 * false so the view still receives the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.ImageViewerActivity;

/**
 * 浏览器控制条触屏事件监听器
 * 
 */
public final class ImageViewerTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ImageViewerTouchListener(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.controlBar.notifyTouched();
        return false;
    }
}
