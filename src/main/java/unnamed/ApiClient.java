package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.net.URLEncoder;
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

	/** Drops the item from the user's favourites. */
	public static FavResult removeFavorite(Context context, long itemId, long groupId) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/item/WsUserFavDel." + ApiUrls.extension + "?ItemId=" + itemId + "&gid="
				+ groupId + ApiUrls.getCommonParams(context);
		return new FavResult(HttpClient.request(context, url, 0, false, false));
	}

	/** A comment on the subject (an item), or a reply to a user's comment when those ids are not 0. */
	public static PostResult postComment(Context context, long subjectId, String content, long replyUserId, long replyCommentId,
			long shopId, String picIds, String query) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/item/WsCommentAdd." + ApiUrls.extension + "?SubjectID=" + subjectId
				+ "&Content=" + URLEncoder.encode(content, "UTF-8") + "&ReplyUserID=" + replyUserId + "&ReplyCommentID=" + replyCommentId
				+ "&ShopID=" + shopId + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + query + ApiUrls.getCommonParams(context);
		return new PostResult(HttpClient.request(context, url, 0, false, false));
	}

	public static LoadResult deleteComment(Context context, long commentId) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/item/WsCommentDel." + ApiUrls.extension + "?CommentID=" + commentId
				+ ApiUrls.getCommonParams(context);
		return new LoadResult(HttpClient.getJson(context, url, 0, false, false).optJSONObject("StatusInfo"));
	}

	/** A page of the comments that the params name (an item's, with "&self=1" only the user's own). */
	public static CommentPage getComments(Context context, String params, int page, int pageSize) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/item/WsCommentList." + ApiUrls.extension + "?CurrentPage=" + page
				+ "&PageSize=" + pageSize + params + ApiUrls.getCommonParams(context);
		return new CommentPage(HttpClient.request(context, url, 0, false, false));
	}

	/** A page of the user's own comments on every item. */
	public static CommentPage getMyComments(Context context, String params, int page, int pageSize) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/item/WsMyCommentList." + ApiUrls.extension + "?CurrentPage=" + page
				+ "&PageSize=" + pageSize + params + ApiUrls.getCommonParams(context);
		return new CommentPage(HttpClient.request(context, url, 0, false, false));
	}
}
