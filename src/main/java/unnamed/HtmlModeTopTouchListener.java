/*
 * Handles dragging and tapping for a floating view. A drag moves it vertically together with the
 * activity's more button, clamped to the content height. A tap without movement goes back one page
 * in the WebView or, with no history, asks whether to close the app. It shares the gesture state
 * kept in HtmlModeActivity with HtmlModeBottomTouchListener: raw Y through setWebScrollY, drag
 * arming through setPageLoaded, and the moved flag through setReloadPending.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2407215.HtmlModeActivity;
import cn.ralrotra.client2407215.R;

final class HtmlModeTopTouchListener implements View.OnTouchListener {
    /**
     * Package-visible so the exit dialog listeners can reach the host activity through it.
     */
    final HtmlModeInitTask task;

    HtmlModeTopTouchListener(HtmlModeInitTask initTask) {
        task = initTask;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // During a move this holds the candidate bottom edge of the dragged view.
        int margin;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            HtmlModeActivity.setWebScrollY(task.host.activity, (int) event.getRawY());
            HtmlModeActivity.setPageLoaded(task.host.activity, true);
            HtmlModeActivity.setReloadPending(task.host.activity, false);
            break;
        case MotionEvent.ACTION_MOVE:
            int dy = (int) event.getRawY() - HtmlModeActivity.getWebScrollY(task.host.activity);
            int left = v.getLeft();
            int right = v.getRight();
            int top = v.getTop() + dy;
            int left2 = HtmlModeActivity.getMoreButton(task.host.activity).getLeft();
            int right2 = HtmlModeActivity.getMoreButton(task.host.activity).getRight();
            margin = v.getBottom() + dy;
            if (HtmlModeActivity.isPageLoaded(task.host.activity)) {
                // Moves of 5 px or less leave the recorded Y unchanged, so they add up. For
                // example, from Y 200 a finger at 204 is ignored and one at 209 moves both views 9
                // px.
                if (Math.abs(top - v.getTop()) <= 5 && Math.abs(margin - v.getBottom()) <= 5) {
                    break;
                }
                // Pins the view to the top edge and keeps its height.
                if (top < 0) {
                    margin = v.getHeight() + 0;
                    top = 0;
                }
                // Pins the view at the content height. For example, with content 1000, a view
                // height of 80 and a proposed bottom of 1030, the bounds become 920 to 1000.
                if (margin > HtmlModeActivity.getContentHeight(task.host.activity)) {
                    margin = HtmlModeActivity.getContentHeight(task.host.activity);
                    top = margin - v.getHeight();
                }
                v.layout(left, top, right, margin);
                HtmlModeActivity.getMoreButton(task.host.activity).layout(left2, top, right2, margin);
                HtmlModeActivity.setWebScrollY(task.host.activity, (int) event.getRawY());
                HtmlModeActivity.setReloadPending(task.host.activity, true);
            }
            break;
        case MotionEvent.ACTION_UP:
            // A touch that moved the view was a drag, so it ends here without navigating.
            if (HtmlModeActivity.isReloadPending(task.host.activity)) {
                HtmlModeActivity.setPageLoaded(task.host.activity, false);
                break;
            } else if (task.host.activity.webView.canGoBack()) {
                // Returning true consumes the up event, so the view does not also handle the tap.
                task.host.activity.webView.goBack();
                return true;
            } else {
                // With no page to go back to, the user confirms. Yes goes to ExitDialogListener,
                // which ends the process; no goes to ExitDialogCancelListener.
                new AlertDialog.Builder(task.host.activity).setIcon(R.drawable.ic_tab_more_selected)
                        .setTitle(R.string.common_dialog_title).setMessage(R.string.msg_closeapp)
                        .setPositiveButton(R.string.common_yes, new ExitDialogListener(this))
                        .setNegativeButton(R.string.common_no, new ExitDialogCancelListener(this)).show();
                break;
            }
        }
        return false;
    }
}
