/*
 * Loads an image on a background thread, shows it in an ImageView, and keeps a scaled PNG copy in
 * app-private storage keyed by a hash of the URL. A cached file is decoded directly; otherwise the
 * image is downloaded, scaled and written out. On completion the task sets the image and, when
 * advInfo.actionType is 0, makes it clickable. It then calls setCleared on the activity and
 * finally counts down the activity's ready latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2407215.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    /**
     * Package-visible so ImageItemClickListener can launch actions and hide the bar through the
     * same activity.
     */
    final HtmlModeActivity activity;
    private Context context;
    // 待显示的ImageView组件
    private ImageView imageView;
    // 图像动作项
    ArrayList items;

    // 构造加载器
    public ImageLoadTask(HtmlModeActivity activity, Context ctx, ImageView view, ArrayList actItems) {
        super();
        this.activity = activity;
        context = ctx;
        imageView = view;
        items = actItems;
    }

    // 异步加载图像
    protected Bitmap doInBackground(String... params) {
        // params[0] is the image URL, and any further params are ignored.
        return loadBitmap(params);
    }

    // 将加载好的图像显示出来
    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            imageView.setImageBitmap(result);
            if (activity.advInfo.actionType == 0) {
                imageView.setOnClickListener(new ImageItemClickListener(this));
            }
            HtmlModeActivity.setCleared(activity, true);
        }
        // The latch is counted down even when result is null, so a waiter on it is released
        // whether or not loading succeeded.
        HtmlModeActivity.getReadyLatch().countDown();
    }

    // 加载图像，缩放到屏幕宽度的60%并缓存到本地文件
    private Bitmap loadBitmap(String... params) {
        Bitmap img = null;
        FileOutputStream fos;
        try {
            String imgUrl = params[0];
            // The file name depends only on the URL hash, so a file written at one screen width is
            // reused unchanged afterwards.
            String fileName = "ZHUI_ICONCACHE_" + DensityUtil.hash(imgUrl) + ".png";
            if (activity.getFileStreamPath(fileName).exists()) {
                img = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
            } else {
                Bitmap original = HttpClient.getBitmap(context, imgUrl);
                int height = original.getHeight();
                int width = original.getWidth();
                // Integer math keeps the aspect ratio. For example, a 1080 px display and a
                // 400x300 source give 648 by 486.
                int desiredWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                int desiredHeight = desiredWidth * height / width;
                img = Bitmap.createScaledBitmap(original, desiredWidth, desiredHeight, true);
                original.recycle();
                fos = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
                // PNG is lossless, so the quality value 90 has no effect.
                img.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            }
        } catch (Exception e) {
            // A failure before scaling returns null. If only the file write fails, the scaled
            // bitmap is still returned.
            e.printStackTrace();
        }
        return img;
    }
}
