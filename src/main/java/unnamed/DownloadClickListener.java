/*
 * Dialog button handler that starts the APK update. It creates a determinate horizontal progress
 * dialog and stores it on the activity for DownloadHandler to update. It then shows the dialog,
 * starts ApkDownloadThread and dismisses the prompting dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.WeShopPayActivity;

// 开始更新安装APK
public final class DownloadClickListener implements
        android.content.DialogInterface.OnClickListener {

    /**
     * ApkDownloadThread reads this for the download directory and the size fields.
     */
    final WeShopPayActivity activity;

    public DownloadClickListener(final WeShopPayActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
        WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(activity));
        // 1 is ProgressDialog.STYLE_HORIZONTAL, a bar that setProgress can fill.
        WeShopPayActivity.getDownloadDialog(activity).setProgressStyle(1);
        WeShopPayActivity.getDownloadDialog(activity).setTitle(activity.getResources().getString(R.string.promt));
        WeShopPayActivity.getDownloadDialog(activity).setMessage(
                activity.getResources().getString(R.string.download_apk));
        WeShopPayActivity.getDownloadDialog(activity).setIndeterminate(false);
        // Not cancelable by back or by an outside touch, so the user cannot dismiss it while the
        // download runs.
        WeShopPayActivity.getDownloadDialog(activity).setCancelable(false);
        WeShopPayActivity.getDownloadDialog(activity).setCanceledOnTouchOutside(false);
        WeShopPayActivity.getDownloadDialog(activity).setProgress(0);
        WeShopPayActivity.getDownloadDialog(activity).incrementProgressBy(1);
        WeShopPayActivity.getDownloadDialog(activity).show();
        // The dialog is set up before the thread starts because the thread's first message, code
        // 0, sets the dialog's maximum.
        new ApkDownloadThread(this).start();

        dialog.dismiss();
    }
}
