/*
 * Handles the positive button of the exit dialog built by HtmlModeTopTouchListener. It sets the
 * host activity's result to OK, asks the application to exit, and then ends the process.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.HtmlModeActivity;
import cn.ralrotra.client2407215.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    private HtmlModeTopTouchListener listener;

    ExitDialogListener(HtmlModeTopTouchListener touchListener) {
        listener = touchListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        listener.task.host.activity.setResult(HtmlModeActivity.RESULT_OK);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
