/*
 * Loads one icon bitmap off the UI thread and shows it in the given ImageView. The background step
 * reads the url from the first parameter and uses a cached PNG in app-private storage if one
 * exists; otherwise it downloads, scales and caches the image. onPostExecute sets the bitmap, adds
 * a click listener when the settings mode is 0 and flags icons as loaded. It counts down the
 * shared latch every time, even when loading failed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2407215.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
	final main activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;
	
	@Override
	protected final Object doInBackground(Object params[])
	{
		return loadIcon((String[])params);
	}
	
	@Override
	protected final void onPostExecute(Object result)
	{
		Bitmap bitmap = (Bitmap)result;
		if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			if (main.getState(activity).settings.mode == 0)
				imageView.setOnClickListener(new IconClickListener(this));
			main.setIconsLoaded(activity, true);
		}
		main.getLatch().countDown();
	}
	
	public IconLoadTask(main activity, Context context, ImageView banner, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		imageView = banner;
		this.items = items;
	}
	
	private Bitmap loadIcon(String... params)
	{
		Bitmap bitmap = null;
		try
		{
			String url = params[0];
			// The cache file name comes from DensityUtil.hash(url), so the same url reuses the
			// same file.
			String filename = "ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";
			if (activity.getFileStreamPath(filename).exists())
				bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
			else
			{
				Bitmap source = HttpClient.getBitmap(context, url);
				int height = source.getHeight();
				int width = source.getWidth();
				// The width is 60% of the screen width and the height keeps the aspect ratio,
				// using integer division. For example, a 720 px screen gives 432, and a 200x100
				// source becomes 432x216.
				int maxWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				int newHeight = height * maxWidth / width;
				bitmap = Bitmap.createScaledBitmap(source, maxWidth, newHeight, true);
				source.recycle();
				// Mode 0 is MODE_PRIVATE, and the PNG is written before onPostExecute runs.
				FileOutputStream out = activity.openFileOutput(filename, 0);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The result is null when any step failed; onPostExecute then leaves the image as it was
		// but still counts down the latch.
		return bitmap;
	}
}
