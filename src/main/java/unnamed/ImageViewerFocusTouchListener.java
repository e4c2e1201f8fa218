/*
 * On every touch it first notifies the viewer's control bar, then on down and up gives the view
 * focus if it lacks it. Returning false leaves the touch to the view itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.ImageViewerActivity;

/**
 * 图像查看器浏览控件触屏焦点事件监听器
 * 
 */
public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        activity.controlBar.notifyTouched();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if (!view.hasFocus()) {
                view.requestFocus();
            }
            break;
        }
        return false;
    }
}
