/*
 * Downloads an APK from the configured base URL on a background thread into the activity's
 * download directory. It updates the activity's size fields and posts codes through
 * sendDownloadMessage: 0 at the start, 1 after each chunk, 2 on completion and -1 on any
 * exception. DownloadHandler turns these codes into progress-dialog updates and the install step.
 */
package unnamed;

import cn.ralrotra.client2407215.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//新apk路径
final class ApkDownloadThread extends Thread {

    private DownloadClickListener owner;

    ApkDownloadThread(final DownloadClickListener owner1) {
        super();
        owner = owner1;
    }

    @Override
    public final void run() {
        try {

            final HttpURLConnection conn = (HttpURLConnection) (new URL(
                    ApiUrls.getBaseUrl(owner.activity, "") + "/umspaysh/upload/QMJF.apk"))
                    .openConnection();
            final InputStream is = conn.getInputStream();
            // getContentLength gives -1 when the length is unknown; DownloadHandler then shows 0
            // percent.
            owner.activity.totalSize = conn.getContentLength();
            final File file = new File(owner.activity.downloadDir
                    + "/umspay.apk");
            final FileOutputStream fos = new FileOutputStream(file);
            final byte[] buffer = new byte[1024];
            int readLen = 0;
            // Reset before code 0 is sent, so a repeated download starts its progress at zero.
            owner.activity.downloadedSize = 0;
            WeShopPayActivity.sendDownloadMessage(owner.activity, 0);
            while ((readLen = is.read(buffer)) != -1) {
                fos.write(buffer, 0, readLen);
                owner.activity.downloadedSize += readLen;
                // A message is posted for every read of up to 1024 bytes, so progress updates are
                // frequent.
                WeShopPayActivity.sendDownloadMessage(owner.activity, 1);
            }
            is.close();
            fos.close();

            WeShopPayActivity.sendDownloadMessage(owner.activity, 2);
        } catch (Exception e) {
            e.printStackTrace();
            WeShopPayActivity.sendDownloadMessage(owner.activity, -1);
        }
    }
}
