/*
 * Hides the activity's bottom bar with a one-second fade from full to zero opacity.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2407215.HtmlModeActivity;

/**
 * 隐藏浮动栏的线程
 * 
 */
public final class HtmlModeHideRunnable implements Runnable {
    private HtmlModeActivity activity;

    public HtmlModeHideRunnable(HtmlModeActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        AlphaAnimation ani = new AlphaAnimation(1, 0);
        ani.setDuration(1000);
        HtmlModeActivity.getBottomBar(activity).startAnimation(ani);
        // The bar is set to GONE at once. Because an animation is attached, its parent keeps
        // drawing it until the fade ends.
        HtmlModeActivity.getBottomBar(activity).setVisibility(View.GONE);
    }
}
