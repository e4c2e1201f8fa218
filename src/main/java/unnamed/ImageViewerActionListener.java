/*
 * Forwards each click on its view to performAction on the viewer's control bar, and keeps no state
 * besides the activity reference.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.ImageViewerActivity;

/**
 * 图像查看器动作执行事件监听器
 * 
 */
public final class ImageViewerActionListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ImageViewerActionListener(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.controlBar.performAction();
    }
}
