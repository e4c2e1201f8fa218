package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2407215.ImageViewerActivity;
import cn.ralrotra.client2407215.R;

/**
 * Checks that the viewer's image can be had, then shows it again; else says the connection failed.
 */
public final class CheckTask extends AsyncTask {
	private ImageViewerActivity activity;
	private String url;

	public CheckTask(ImageViewerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	protected Object doInBackground(Object[] params) {
		try {
			return Boolean.valueOf(HttpClient.getBitmap(activity, url) != null);
		} catch (Exception e) {
			return Boolean.FALSE;
		}
	}

	protected void onPostExecute(Object ok) {
		if (((Boolean) ok).booleanValue())
			activity.webView.loadUrl(url);
		else
			Toast.makeText(activity, R.string.err_connectionfail, Toast.LENGTH_LONG).show();
	}
}
