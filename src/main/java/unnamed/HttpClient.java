/*
 * Fetches data over HttpURLConnection. download opens a GET with a 10 s connect timeout and a 20 s
 * read timeout. body requires status 200 and reads the whole response into memory. request,
 * getJson and getBitmap turn those bytes into UTF-8 text, a JSON object or a bitmap. upload sends
 * a multipart POST with the same timeouts, reads the reply through the same body method, and can
 * report progress for each chunk to an AlbumItem through a Handler.
 */
package unnamed;

import android.os.Handler;
import android.widget.BaseAdapter;
import java.io.OutputStream;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET against the shop server.
 */
public final class HttpClient {

	/** Returns the response body as text. */
	public static String request(Context context, String url, int cacheTime, boolean useCache, boolean flag) throws IOException {
		// The bytes are decoded as UTF-8 whatever charset the response declares.
		return new String(download(url), "UTF-8");
	}

	public static JSONObject getJson(Context context, String url, int cacheTime, boolean useCache, boolean flag) throws IOException, JSONException {
		return new JSONObject(request(context, url, cacheTime, useCache, flag));
	}

	public static Bitmap getBitmap(Context context, String url) throws IOException {
		byte[] data = download(url);
		// BitmapFactory returns null when the bytes are not a decodable image, so the result can
		// be null.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static byte[] download(String url) throws IOException {
		ApiClient.log("HttpClient", url);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Both timeouts are in milliseconds.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		return body(connection, url);
	}

	/** The response's body; a status other than 200 throws. */
	private static byte[] body(HttpURLConnection connection, String url) throws IOException {
		try {
			// Any status other than 200 raises an IOException with the code and URL, even another
			// success code such as 204.
			if (connection.getResponseCode() != 200)
				throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// Reads 4096-byte blocks until read returns -1.
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} finally {
			// Runs on both success and failure, so every connection is released.
			connection.disconnect();
		}
	}

	/** Posts the files as a multipart form to the URL with the query; returns the response body. */
	public static String upload(Context context, String url, String query, UploadFile[] files) throws IOException {
		return upload(context, url, query, files, null, null, null);
	}

	/** Posts the files as a multipart form; the item's progress, if any, follows the bytes sent. Returns the response body. */
	public static String upload(Context context, String url, String query, UploadFile[] files, Handler handler,
			final BaseAdapter adapter, AlbumItem item) throws IOException {
		ApiClient.log("HttpClient", url + "?" + query);
		// The boundary is based on the current time; the multipart format needs it to appear
		// nowhere inside any file's bytes.
		String boundary = "----form" + System.currentTimeMillis();
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + query).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		// When an item is given, the notifier refreshes the adapter on the handler's thread after
		// each chunk.
		Runnable notifier = new Runnable() {
			public void run() {
				adapter.notifyDataSetChanged();
			}
		};
		OutputStream out = connection.getOutputStream();
		for (int i = 0; i < files.length; i++) {
			// A file with null data is sent as an empty part.
			byte[] data = files[i].data == null ? new byte[0] : files[i].data;
			// Parts are named file0, file1 and so on, in array order.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file" + i + "\"; filename=\"" + files[i].name
					+ "\"\r\nContent-Type: " + files[i].mime + "\r\n\r\n").getBytes("UTF-8"));
			for (int sent = 0; sent < data.length; sent += 4096) {
				out.write(data, sent, Math.min(4096, data.length - sent));
				if (item == null)
					continue;
				// Progress is bytes sent so far times 99 divided by the size, computed as a long
				// to avoid overflow, so it never passes 99. For 10000 bytes it gives 40, 81, then
				// 99. A non-null item also needs a non-null handler and adapter.
				item.progress = (int) ((sent + Math.min(4096, data.length - sent)) * 99L / data.length);
				handler.post(notifier);
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The closing boundary ends with a trailing "--".
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		// The reply is read only after every part is written; a status other than 200 throws.
		return new String(body(connection, url), "UTF-8");
	}
}
