/*
 * Handles clicks on the image loaded by ImageLoadTask. When action items exist, it launches the
 * first one, removes the activity's pending retry runnable from its handler, and hides the bottom
 * bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2407215.HtmlModeActivity;

final class ImageItemClickListener implements View.OnClickListener {
    private ImageLoadTask owner;

    ImageItemClickListener(ImageLoadTask task) {
        owner = task;
    }

    public void onClick(View view) {
        if (owner.items.size() > 0) {
            ActionLauncher.launch(owner.activity, (ActionItem) owner.items.get(0), null);
            owner.activity.handler.removeCallbacks(HtmlModeActivity.getRetryRunnable(owner.activity));
            HtmlModeActivity.getBottomBar(owner.activity).setVisibility(View.GONE);
        }
    }
}
