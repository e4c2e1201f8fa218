/*
 * Handles download status messages on the given looper and maps ApkDownloadThread's codes onto the
 * activity's progress dialog. Code -1 shows the error text from the message data, 0 sets the
 * maximum to 100, 1 sets the percentage, and 2 shows a completion message and installs the
 * downloaded APK.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.WeShopPayActivity;

// 更新安装APK的处理
public final class DownloadHandler extends Handler {
    private WeShopPayActivity activity;

    public DownloadHandler(WeShopPayActivity activity1, Looper looper) {
        super(looper);
        activity = activity1;
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages are skipped while the handling thread is interrupted.
        if (!Thread.currentThread().isInterrupted()) {
            Log.i("msg what", String.valueOf(message.what));
            switch (message.what) {
                case -1:
                    String s = message.getData().getString("error");
                    WeShopPayActivity.getDownloadDialog(activity).setMessage(s);
                    break;

                case 0:
                    WeShopPayActivity.getDownloadDialog(activity).setMax(100);
                    break;

                case 1:
                    // The percentage is computed in long so large files don't overflow int. For
                    // example, 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 =
                    // 50. A non-positive total, meaning an unknown length, gives 0.
                    int j = activity.totalSize > 0 ? (int) (activity.downloadedSize * 100L / activity.totalSize) : 0;
                    WeShopPayActivity.getDownloadDialog(activity).setProgress(j);
                    break;

                case 2:
                    WeShopPayActivity.getDownloadDialog(activity).setMessage(
                            activity.getResources().getString(
                                    R.string.download_complete));
                    // This path is built the same way as ApkDownloadThread's output file, so the
                    // two must change together.
                    WeShopPayActivity.installApk(activity, (new StringBuilder())
                            .append(activity.downloadDir).append("/umspay.apk")
                            .toString());
                    break;
                default:
                    break;
            }
        }
        super.handleMessage(message);
    }
}
