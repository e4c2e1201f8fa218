package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET against the shop server.
 */
public final class HttpClient {

	/** Returns the response body as text. */
	public static String request(Context context, String url, int cacheTime, boolean useCache, boolean flag) throws IOException {
		return new String(download(url), "UTF-8");
	}

	public static JSONObject getJson(Context context, String url, int cacheTime, boolean useCache, boolean flag) throws IOException, JSONException {
		return new JSONObject(request(context, url, cacheTime, useCache, flag));
	}

	public static Bitmap getBitmap(Context context, String url) throws IOException {
		byte[] data = download(url);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static byte[] download(String url) throws IOException {
		ApiClient.log("HttpClient", url);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		try {
			if (connection.getResponseCode() != 200)
				throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
