/*
 * Loads the ad image in the background. It reads an app-private cache file if one exists;
 * otherwise it downloads the image, scales it to 60 percent of the screen width and caches it as
 * PNG. On the UI thread the bitmap goes into the ad image view, action type 0 gets a click
 * listener, and the loaded flag is set. The ad-load latch is counted down even when loading fails,
 * so StartupRunnable's wait always ends.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2407215.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoader extends AsyncTask {

    private Context context;

    /**
     * Holds action items, not strings; AdClickListener casts the first element to ActionItem.
     */
    ArrayList urls;

    private ImageView imageView;

    final PhoneGap phoneGap;

    @Override
    protected final Object doInBackground(final Object[] args) {
        // The args are the one-element URL array that AdLayoutRunnable passes to execute.
        final String[] uris = (String[]) args;
        return loadBitmap(uris);
    }

    @Override
    protected final void onPostExecute(final Object result1) {
        final Bitmap result = (Bitmap) result1;
        if (result != null) {
            imageView.setImageBitmap(result);
            if (phoneGap.adConfig.actionType == 0) {
                imageView.setOnClickListener(new AdClickListener(this));
            }
            PhoneGap.setAdLoaded(phoneGap, true);
        }
        // Counted down whether or not a bitmap arrived, so a failed load cannot block the startup
        // thread forever.
        PhoneGap.getAdLoadLatch().countDown();
    }

    public AdImageLoader(final PhoneGap phoneGap1, final Context c, final ImageView imageView1,
            final ArrayList urls1) {
        super();
        phoneGap = phoneGap1;
        context = c;
        imageView = imageView1;
        urls = urls1;
    }

    private Bitmap loadBitmap(final String... args) {
        Bitmap bitmap = null;
        try {
            final String url = args[0];
            // The cache file name comes from a hash of the URL, so each distinct URL maps to its
            // own file in the app's files directory.
            final String cacheKey = "ZHUI_ICONCACHE_" + DensityUtil.hash(url)
                    + ".png";
            if (phoneGap.getFileStreamPath(cacheKey).exists()) {
                bitmap = BitmapFactory.decodeFile(phoneGap
                        .getFileStreamPath(cacheKey).getAbsolutePath());
            } else {
                final Bitmap bm = HttpClient.getBitmap(
                        context, url);
                // 获得图片的宽高
                final int height = bm.getHeight();
                final int width = bm.getWidth();
                // The target width is 60 percent of the display width, and the height keeps the
                // aspect ratio. For example, on a 720 px screen a 400x200 image becomes 432x216
                // (432*200/400).
                final int newWidth = phoneGap.getWindowManager().getDefaultDisplay()
                        .getWidth() * 60 / 100;
                final int newHeight = (height * newWidth) / width;
                bitmap = Bitmap.createScaledBitmap(bm, newWidth, newHeight,
                        true);
                // The original is recycled once the scaled copy exists; only the scaled bitmap is
                // cached and returned.
                bm.recycle();
                final FileOutputStream os = phoneGap.openFileOutput(
                        cacheKey, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
                os.close();
            }
        } catch (final Exception e) {
            // Exceptions are swallowed. A failure before scaling, such as a null download, returns
            // null; a failure while writing the cache still returns the scaled bitmap.
            e.printStackTrace();
        }

        return bitmap;
    }
}
