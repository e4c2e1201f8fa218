/*
 * Any click on the attached view finishes the image viewer activity, and the listener keeps no
 * other state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.ImageViewerActivity;

/**
 * 图像查看器界面关闭按钮点击事件监听器
 * 
 */
public final class ImageViewerCloseListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ImageViewerCloseListener(ImageViewerActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        // 关闭页面
        activity.finish();
    }
}
