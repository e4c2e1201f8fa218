/*
 * On click, prepares an empty camera.jpg file under the app's external files path and asks a
 * camera app to capture a photo into it. It uses request code 1, so the result comes back to the
 * view's activity. When external storage is not mounted, it only shows a cancelable dialog with
 * the storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureClickListener
  implements View.OnClickListener
{
  private ActionView view;

  public CameraCaptureClickListener(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    String storageState = Environment.getExternalStorageState();
    if (storageState.equals("mounted"))
    {
      // the camera app writes the photo into the app's external files directory
      String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(this.view).getPackageName() + "/files/camera.jpg";
      File file = new File(path);
      try
      {
        // An existing file is reused. A failure to create it is only logged, and the capture
        // intent is still sent.
        if (!file.exists())
        {
          file.getParentFile().mkdirs();
          file.createNewFile();
        }
      }
      catch (IOException e)
      {
        ApiClient.log("AppDebug", "Could not create file. " + e);
      }
      ApiClient.log("AppDebug", path);
      Uri uri = Uri.fromFile(file);
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      intent.putExtra("output", uri);
      ActionView.getActivity(this.view).startActivityForResult(intent, 1);
    }
    else
    {
      // The message is the string resource followed directly by the raw state, such as "removed".
      new AlertDialog.Builder(ActionView.getActivity(this.view)).setMessage(ActionView.getActivity(this.view).getString(R.string.storage_not_mounted) + storageState).setCancelable(true).create().show();
    }
  }
}
