/*
 * Opens ImageViewerActivity with this dialog's source id in the "SourceID" extra, then finishes
 * the dialog activity so it does not stay on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2407215.ImageViewDialogActivity;
import cn.ralrotra.client2407215.ImageViewerActivity;

/**
 * 图像查看对话框按钮点击事件监听器
 * 
 */
public final class ImageViewDialogClickListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public ImageViewDialogClickListener(ImageViewDialogActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
