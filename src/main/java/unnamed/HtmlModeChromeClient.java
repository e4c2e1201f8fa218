/*
 * Serves HtmlModeActivity by turning page file-upload requests into a system chooser and
 * JavaScript alerts into native dialogs. Each openFileChooser variant stores the page's
 * ValueCallback in the activity and starts a GET_CONTENT chooser with request code 1. The wrapped
 * WebChromeClient is handed to the MyWebChromeClient constructor.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2407215.HtmlModeActivity;
import cn.ralrotra.client2407215.MyWebChromeClient;
import cn.ralrotra.client2407215.R;

final class HtmlModeChromeClient extends MyWebChromeClient {
    private HtmlModeInitTask task;

    HtmlModeChromeClient(HtmlModeInitTask initTask, WebChromeClient client) {
        super(client);
        task = initTask;
    }

    /**
     * Both the accept type and the capture hint are ignored, and only images are offered.
     */
    @Override
    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        // Any callback already stored is overwritten, as in the two-argument variant, unlike the
        // one-argument variant below.
        HtmlModeActivity.setFilePathCallback(task.host.activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        task.host.activity.startActivityForResult(
                Intent.createChooser(i, task.host.activity.getString(R.string.choose_file)), 1);
    }

    @Override
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setFilePathCallback(task.host.activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        task.host.activity.startActivityForResult(
                Intent.createChooser(i, task.host.activity.getString(R.string.choose_file)), 1);
    }

    @Override
    public void openFileChooser(ValueCallback uploadMsg) {
        // A chooser starts only when no callback is stored. Otherwise this request's callback is
        // not kept, and the chooser offers any type under a different title.
        if (HtmlModeActivity.getFilePathCallback(task.host.activity) == null) {
            HtmlModeActivity.setFilePathCallback(task.host.activity, uploadMsg);
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            task.host.activity.startActivityForResult(
                    Intent.createChooser(i, task.host.activity.getString(R.string.img_film_title)), 1);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Shows the alert text in a dialog that cannot be cancelled by back or outside touch. Its
        // close button uses JsAlertCancelListener.
        AlertDialog.Builder b = new AlertDialog.Builder(task.host.activity).setTitle(R.string.common_dialog_title)
                .setMessage(message).setNegativeButton(R.string.common_dialog_close, new JsAlertCancelListener(this));
        b.setCancelable(false);
        b.create();
        b.show();
        // The JsResult is cancelled at once rather than when the dialog closes, so the script does
        // not wait for the user. Returning true tells WebView the alert was handled.
        result.cancel();
        return true;
    }
}
