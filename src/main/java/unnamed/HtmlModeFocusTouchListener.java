/*
 * Touch listener for the page view. In floating-bar mode, while the top bar is showing, any touch
 * hides it and shows the floating stop and more buttons instead. On down and up it also gives the
 * touched view focus if it lacks it. It returns false, so the view still processes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.HtmlModeActivity;

final class HtmlModeFocusTouchListener implements View.OnTouchListener {
    private HtmlModeInitTask task;

    HtmlModeFocusTouchListener(HtmlModeInitTask initTask) {
        task = initTask;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (task.host.activity.webModeInfo.useFloatingBar
                && HtmlModeActivity.getTopBar(task.host.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getTopBar(task.host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getStopButton(task.host.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getMoreButton(task.host.activity).setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if (!view.hasFocus()) {
                view.requestFocus();
            }
        default:
            break;
        }
        return false;
    }
}
