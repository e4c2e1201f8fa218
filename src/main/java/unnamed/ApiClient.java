package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The shop server's calls, link parsing and logging.
 */
public final class ApiClient {

	public static void log(String message) {
		Log.i("Shop", message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	/** Server image paths are relative to the server's address. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || !url.startsWith("/"))
			return url;
		return ApiUrls.getBaseUrl(context, "") + url;
	}

	/** Links in the home page: "action:N" is the Nth action, "actiongroup:N" the group with id N. */
	public static UrlResult parseUrl(Context context, String url) {
		UrlResult result = new UrlResult();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
		result.value = url.substring(colon + 1);
		if (scheme.equals("action"))
			result.type = UrlActionType.ACTION;
		else if (scheme.equals("actiongroup"))
			result.type = UrlActionType.ACTIONGROUP;
		else
			result.passthrough = scheme.equals("http") || scheme.equals("https");
		return result;
	}

	public static HomeState getHomeState(Context context) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/action/ActionList." + ApiUrls.extension + "?"
				+ ApiUrls.getCommonParams(context);
		return new HomeState(HttpClient.request(context, url, 0, false, false));
	}

	/** The app's own usage sessions (string ndsta "2"), reported to the shop server. */
	public static void initSession(Context context) {
		reportSession(context, "init");
	}

	public static void startSession(Context context) {
		reportSession(context, "start");
	}

	public static void stopSession(Context context) {
		reportSession(context, "stop");
	}

	private static void reportSession(final Context context, final String action) {
		final String url = ApiUrls.getBaseUrl(context, "") + "/utility/Session." + ApiUrls.extension + "?Action=" + action
				+ ApiUrls.getCommonParams(context);
		new Thread() {
			public void run() {
				try {
					HttpClient.request(context, url, 0, false, false);
				} catch (IOException e) {
					log("Session", "" + e);
				}
			}
		}.start();
	}

	static ArrayList parseActions(JSONArray array) {
		ArrayList items = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}

	/** A server form, with its rows and buttons. */
	public static ActionResult2 loadAction(Context context, int zid, int actionId, String sourceId, String actionParam,
			ActionItem item, boolean useCache) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/action/FormShow." + ApiUrls.extension + "?ActionID=" + actionId
				+ "&ZID=" + zid + ApiUrls.getCommonParams(context);
		if (sourceId != null && sourceId.length() > 0)
			url = url + "&SourceID=" + sourceId;
		if (actionParam != null)
			url = url + actionParam;
		return new ActionResult2(HttpClient.request(context, url, 0, useCache, false));
	}
}
