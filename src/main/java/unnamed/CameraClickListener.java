/*
 * Starts the camera for a new album photo when there is room and external storage is mounted, and
 * otherwise reports why not. The capture path is written into the album view before launch, so the
 * host activity can read it when the result with request code 50001 comes back.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener {
    private AlbumHost host;

    public CameraClickListener(AlbumHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // With fewer than 10 list entries a capture is allowed, and at 10 the shake animation
        // plays instead. Since the adapter counts one entry fewer, this keeps the shown photos to
        // at most 9.
        if (WeShopAlbumView.getItems(this.host.albumView).size() < 10) {
            String sdStatus = Environment.getExternalStorageState();
            if (sdStatus.equals("mounted")) {
                WeShopAlbumView.setCameraPath(this.host.albumView, String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath()) + File.separatorChar + "Android/data/" + WeShopAlbumView.getHostActivity(this.host.albumView).getPackageName() + "/files/camera.jpg");
                File file = new File(WeShopAlbumView.getCameraPath(this.host.albumView));
                try {
                    // The file and its parent folders are created ahead of time so the camera app
                    // has a target. A failure here is only logged, and the launch still goes
                    // ahead.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                } catch (IOException e) {
                    ApiClient.log("ZhuiDebug", "Could not create file. " + e);
                }
                ApiClient.log("ZhuiDebug", WeShopAlbumView.getCameraPath(this.host.albumView));
                Uri uri = Uri.fromFile(file);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("output", uri);
                WeShopAlbumView.getHostActivity(this.host.albumView).startActivityForResult(intent, 50001);
                return;
            }
            new AlertDialog.Builder(WeShopAlbumView.getHostActivity(this.host.albumView)).setMessage(String.valueOf(WeShopAlbumView.getHostActivity(this.host.albumView).getString(R.string.storage_not_mounted)) + sdStatus).setCancelable(true).create().show();
            return;
        }
        WeShopAlbumView.getShakeView(this.host.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(this.host.albumView));
    }
}
