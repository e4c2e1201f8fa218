/*
 * Lets the user drag a floating view vertically while the activity's stop button moves with it,
 * and treats a touch that never moved as a tap that brings back the top bar. The gesture state
 * lives in HtmlModeActivity. ACTION_DOWN records the raw Y and arms dragging through
 * setPageLoaded. Each real ACTION_MOVE shifts both views, records Y again and sets the moved flag
 * through setReloadPending. ACTION_UP reads that flag and disarms. Returning false leaves every
 * event to the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.HtmlModeActivity;

final class HtmlModeBottomTouchListener implements View.OnTouchListener {
    private HtmlModeInitTask task;

    HtmlModeBottomTouchListener(HtmlModeInitTask initTask) {
        task = initTask;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setWebScrollY(task.host.activity, (int) motionEvent.getRawY());
            HtmlModeActivity.setReloadPending(task.host.activity, false);
            HtmlModeActivity.setPageLoaded(task.host.activity, true);
            break;
        case MotionEvent.ACTION_MOVE:
            // This is the offset from the last recorded Y, applied to the view's current bounds,
            // so top and bottom both shift by exactly dy.
            int dy = (int) motionEvent.getRawY() - HtmlModeActivity.getWebScrollY(task.host.activity);
            int left = HtmlModeActivity.getStopButton(task.host.activity).getLeft();
            int left2 = view.getLeft();
            int top = view.getTop() + dy;
            int right = HtmlModeActivity.getStopButton(task.host.activity).getRight();
            int right2 = view.getRight();
            int bottom = view.getBottom() + dy;
            if (HtmlModeActivity.isPageLoaded(task.host.activity)) {
                // Moves of 5 px or less are skipped without recording Y, so they accumulate. For
                // example, from a down at Y 100, a finger at 103 is ignored and one at 107 moves
                // the views by 7.
                if (Math.abs(top - view.getTop()) <= 5 && Math.abs(bottom - view.getBottom()) <= 5) {
                    break;
                }
                // Pins the view at the top edge and keeps its height.
                if (top < 0) {
                    bottom = view.getHeight() + 0;
                    top = 0;
                }
                // Pins the view at the content height. For example, with content 800, a view
                // height of 100 and a proposed bottom of 830, the bounds become 700 to 800.
                if (bottom > HtmlModeActivity.getContentHeight(task.host.activity)) {
                    bottom = HtmlModeActivity.getContentHeight(task.host.activity);
                    top = bottom - view.getHeight();
                }
                view.layout(left2, top, right2, bottom);
                HtmlModeActivity.getStopButton(task.host.activity).layout(left, top, right, bottom);
                HtmlModeActivity.setWebScrollY(task.host.activity, (int) motionEvent.getRawY());
                HtmlModeActivity.setReloadPending(task.host.activity, true);
            }
            break;
        case MotionEvent.ACTION_UP:
            // A touch counts as a tap only if it never moved the view, and the swap applies only
            // while the top bar is hidden: the top bar returns and the floating buttons go.
            if (!HtmlModeActivity.isReloadPending(task.host.activity)
                    && HtmlModeActivity.getTopBar(task.host.activity).getVisibility() != View.VISIBLE) {
                HtmlModeActivity.getTopBar(task.host.activity).setVisibility(View.VISIBLE);
                HtmlModeActivity.getStopButton(task.host.activity).setVisibility(View.GONE);
                HtmlModeActivity.getMoreButton(task.host.activity).setVisibility(View.GONE);
            }
            HtmlModeActivity.setPageLoaded(task.host.activity, false);
            break;
        default:
            break;
        }
        return false;
    }
}
