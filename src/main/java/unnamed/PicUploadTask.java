/*
 * Uploads one evaluation picture in the background and records the server's reply. The constructor
 * resets the entry's progress and retry state and refreshes the grid. doInBackground compresses
 * the file and sends it with HttpClient.upload, which also gets the UI handler, the adapter and
 * the entry. On success onPostExecute adds the PicGroup to the page and sets progress to 100. On
 * failure ResetUploadRunnable marks the entry for retry, and null reaches onPostExecute.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask {
   final WeShopEvaluationView view;
   /**
    * This is set only after a successful upload; otherwise it stays null and is returned as null.
    */
   private PicGroup result;
   /**
    * The index into the adapter's list; ResetUploadRunnable reads it to find the same entry.
    */
   int position;

   public PicUploadTask(WeShopEvaluationView view, int position) {
      this.view = view;
      this.position = position;
      // Clearing showRetry and progress before the upload starts hides the remove button and shows
      // "0%" with a full overlay.
      WeShopEvaluationView.getAdapter(this.view).getEvaluationAt(this.position).showRetry = 0;
      WeShopEvaluationView.getAdapter(this.view).getEvaluationAt(this.position).progress = 0;
      WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
   }

   private PicGroup upload() {
      try {
         byte[] data = null;
         // Only kind-1 entries are read from disk and compressed; for other kinds the upload is
         // sent with null data.
         if(WeShopEvaluationView.getAdapter(this.view).getEvaluationAt(this.position).kind == 1) {
            Bitmap bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getPicPath(this.view, WeShopEvaluationView.getAdapter(this.view).getEvaluationAt(this.position).path));
            data = DensityUtil.compressBitmap(bitmap, false);
         }

         // A single JPEG part is sent under the name "Camera.jpg", with the entry's path as the
         // third argument.
         UploadFile[] files = new UploadFile[]{new UploadFile("Camera.jpg", data, "" + WeShopEvaluationView.getAdapter(this.view).getEvaluationAt(this.position).path, "image/jpeg")};
         BaseActivity activity = WeShopEvaluationView.getActivity(this.view);
         Handler handler = WeShopEvaluationView.getUiHandler(this.view);
         EvaluationAdapter adapter = WeShopEvaluationView.getAdapter(this.view);
         AlbumItem item = WeShopEvaluationView.getAdapter(this.view).getEvaluationAt(this.position);
         String url = ApiUrls.getBaseUrl(activity, "") + "/api/PicUpload." + ApiUrls.extension;
         String params = "itemId=0&picType=2" + ApiUrls.getCommonParams(activity);
         // The adapter and entry are handed to the upload call along with the handler.
         PicGroup group = new PicGroup(HttpClient.upload(activity, url, params, files, handler, adapter, item));
         this.result = group;
      } catch (Exception e) {
         e.printStackTrace();
         // The reset is posted to the UI handler, and upload then returns the still-null result.
         WeShopEvaluationView.getUiHandler(this.view).post(new ResetUploadRunnable(this));
      }

      return this.result;
   }

   @Override
   protected final Object doInBackground(Object[] params) {
      return this.upload();
   }

   @Override
   protected final void onPostExecute(Object uploaded) {
      PicGroup group = (PicGroup)uploaded;
      // a failed upload has already been marked for retry
      if(group == null) {
         return;
      }
      // Uploaded groups build up in the page's list in the order their uploads finish.
      WeShopEvaluationView.getPicGroups(this.view).add(group);
      // Setting progress to exactly 100 makes the adapter hide the percent label and the overlay.
      WeShopEvaluationView.getAdapter(this.view).getEvaluationAt(this.position).progress = 100;
      WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
   }
}
