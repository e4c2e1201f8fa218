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

	/** Turns the item page's check on with the cart's check action. */
	public static CheckResult check(Context context, String params) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/item/WsCartCheck." + ApiUrls.extension + "?" + params + ApiUrls.getCommonParams(context);
		return new CheckResult(HttpClient.request(context, url, 0, false, false));
	}

	/** Turns the check of the shop's check id off. */
	public static CheckResult fetchCheckResult(Context context, long checkId) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/item/WsCartCheckCancel." + ApiUrls.extension + "?CheckID=" + checkId
				+ ApiUrls.getCommonParams(context);
		return new CheckResult(HttpClient.request(context, url, 0, false, false));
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
	public static ReceiverAddress getReceiverAddress(Context context) throws IOException, JSONException {
		return new ReceiverAddress(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/user/WsReceiverList."
				+ ApiUrls.extension + "?" + ApiUrls.getCommonParams(context), 0, false, false));
	}

	/** Saves an existing address under its id. */
	public static LoadResult saveReceiver(Context context, ReceiverInfo info) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/user/WsReceiverEdit." + ApiUrls.extension + "?ReceiverId=" + info.id
				+ "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId + "&postCode="
				+ URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address) + "&receiverName="
				+ URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber) + "&areaCode="
				+ URLEncoder.encode(info.areaCode) + "&phoneNumber=" + URLEncoder.encode(info.phoneNumber) + "&phoneExt="
				+ URLEncoder.encode(info.phoneExt) + "&IsDefault=" + info.isDefault
				+ ApiUrls.getCommonParams(context);
		return new LoadResult(HttpClient.getJson(context, url, 0, false, false).optJSONObject("StatusInfo"));
	}

	/** The regions of a level of the tree; level 1 is the provinces. */
	public static CityListResponse loadCityList(Context context, int level) throws IOException, JSONException {
		return new CityListResponse(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/user/WsCityList."
				+ ApiUrls.extension + "?Level=" + level + ApiUrls.getCommonParams(context), 0, false, false));
	}

	/** The regions under the region with this code. */
	public static CityListResponse fetchCityList(Context context, String code) throws IOException, JSONException {
		return new CityListResponse(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/user/WsCityList."
				+ ApiUrls.extension + "?Code=" + URLEncoder.encode(code) + ApiUrls.getCommonParams(context), 0, false, false));
	}

	/** A page of the shops around in the category (0 = all) whose name or address has the keyword. */
	public static ShopListResult fetchShops(Context context, long categoryId, String keyword, int pageNo, int pageSize)
			throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/shoploc/WsLocShops." + ApiUrls.extension + "?cid=" + categoryId
				+ "&keywords=" + java.net.URLEncoder.encode(keyword) + "&CurrentPage=" + pageNo + "&PageSize=" + pageSize
				+ ApiUrls.getCommonParams(context);
		return new ShopListResult(HttpClient.request(context, url, 0, false, false));
	}

	public static FriendDynamicResult getFriendDynamics(Context context, int pageNo, int pageSize) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/friend/WsFriendDynamics." + ApiUrls.extension + "?CurrentPage="
				+ pageNo + "&PageSize=" + pageSize + ApiUrls.getCommonParams(context);
		return new FriendDynamicResult(HttpClient.request(context, url, 0, false, false));
	}

	public static UserInfoResult getUserInfo(Context context) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/user/WsUserInfo." + ApiUrls.extension + "?"
				+ ApiUrls.getCommonParams(context);
		return new UserInfoResult(HttpClient.request(context, url, 0, true, false));
	}

	/** The personal center's first page; the action's parameters choose it. */
	public static HomePage getHomePage(Context context, String actionParam, int pageIndex, int pageSize) throws IOException, JSONException {
		return loadHomePage(context, ApiUrls.getBaseUrl(context, "") + "/weshop/user/WsPersonalCenter." + ApiUrls.extension
				+ "?" + actionParam, pageIndex, pageSize);
	}

	/** A page of the personal center at the address, whose query has begun. */
	public static HomePage loadHomePage(Context context, String url, int pageIndex, int pageSize) throws IOException, JSONException {
		return new HomePage(HttpClient.request(context, url + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize
				+ ApiUrls.getCommonParams(context), 0, true, false));
	}
	/** A module page by its id; params go on the query as they are. */
	public static ModuleInfo fetchModulePage(Context context, String moduleUrl, String params) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/action/ModulePage." + ApiUrls.extension + "?ModuleID="
				+ URLEncoder.encode(moduleUrl) + params + ApiUrls.getCommonParams(context);
		return new ModuleInfo(HttpClient.request(context, url, 0, false, false));
	}

	/** The detail page of an action: a commodity, a person (type 200009) or a content page. */
	public static DetailResult loadDetail(Context context, int zid, int actionId, String sourceId, String actionParam, int page,
			int flag, String key, String filter, int pageSize, ActionItem item, boolean useCache) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/action/Detail." + ApiUrls.extension + "?ZID=" + zid + "&ActionID="
				+ actionId + "&Type=" + item.type + actionParam + ApiUrls.getCommonParams(context);
		return new DetailResult(HttpClient.request(context, url, 0, false, false));
	}

	/** What a shake brings: its actions are the status's items. */
	public static LoadResult shake(Context context, ActionItem item) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/action/Shake." + ApiUrls.extension + "?ZID=" + item.zid + "&ActionID="
				+ item.actionId + item.actionParam + ApiUrls.getCommonParams(context);
		return new LoadResult(HttpClient.getJson(context, url, 0, false, false).optJSONObject("StatusInfo"));
	}

	/** A server form, with its rows and buttons. */
	public static FormResult loadAction(Context context, int zid, int actionId, String sourceId, String actionParam,
			ActionItem item, boolean useCache) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/action/FormShow." + ApiUrls.extension + "?ActionID=" + actionId
				+ "&ZID=" + zid + ApiUrls.getCommonParams(context);
		if (sourceId != null && sourceId.length() > 0)
			url = url + "&SourceID=" + sourceId;
		if (actionParam != null)
			url = url + actionParam;
		return new FormResult(HttpClient.request(context, url, 0, useCache, false));
	}


	public static MessageListResult loadLastMessages(Context context, int pageSize, int pageIndex) throws IOException, JSONException {
		return new MessageListResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/message/WsMessageLastList."
				+ ApiUrls.extension + "?PageSize=" + pageSize + "&PageIndex=" + pageIndex + ApiUrls.getCommonParams(context), 0, true, false));
	}

	/** The params are action 240's: "&ToUID=..&ItemId=..". */
	public static MessageSession openMessageSession(Context context, String params) throws IOException, JSONException {
		return new MessageSession(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/message/WsMessageSession."
				+ ApiUrls.extension + "?" + params + ApiUrls.getCommonParams(context), 0, true, false));
	}

	public static MessageHistoryResult getMessageHistory(Context context, String sessionId, int pageSize, int pageIndex)
			throws IOException, JSONException {
		return new MessageHistoryResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/message/WsMessageHistory."
				+ ApiUrls.extension + "?SessionID=" + URLEncoder.encode(sessionId) + "&PageSize=" + pageSize + "&PageIndex=" + pageIndex
				+ ApiUrls.getCommonParams(context), 0, true, false));
	}

	public static LoadResult sendMessage(Context context, String sessionId, String content) throws IOException, JSONException {
		return new LoadResult(HttpClient.getJson(context, ApiUrls.getBaseUrl(context, "") + "/weshop/message/WsMessageSend."
				+ ApiUrls.extension + "?SessionID=" + URLEncoder.encode(sessionId) + "&Content=" + URLEncoder.encode(content)
				+ ApiUrls.getCommonParams(context), 0, true, false).optJSONObject("StatusInfo"));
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

	/** The shops of a map action, each with its place. */
	public static ListResult fetchMapShops(Context context, String actionParam) throws IOException, JSONException {
		return new ListResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/shoploc/WsMapShops."
				+ ApiUrls.extension + "?" + actionParam + ApiUrls.getCommonParams(context), 0, false, false));
	}

	/** A static map picture of the point (in microdegrees) at the server's path. */
	public static String buildUrl(Context context, String path, int latitudeE6, int longitudeE6) {
		return getImageUrl(context, path, 0, 0) + "?Center=" + latitudeE6 / 1E6 + "," + longitudeE6 / 1E6;
	}

	/** How a web action shows: {WebMode, Adv (optional)}. */
	public static org.json.JSONObject loadWebMode(Context context, ActionItem item) throws IOException, JSONException {
		return HttpClient.getJson(context, ApiUrls.getBaseUrl(context, "") + "/action/WebMode." + ApiUrls.extension + "?ActionID="
				+ item.actionId + "&SourceID=" + item.sourceId + ApiUrls.getCommonParams(context), 0, false, false);
	}

	public static CartResponse getShopCartList(Context context) throws IOException, JSONException {
		return new CartResponse(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/order/WsShopCartList."
				+ ApiUrls.extension + "?" + ApiUrls.getCommonParams(context), 0, false, false));
	}

	/** Sets the count of a cart row; 0 deletes the row. */
	public static LoadResult updateCartItem(Context context, long cartId, int count) throws IOException, JSONException {
		String url = ApiUrls.getBaseUrl(context, "") + "/weshop/order/WsShopCartEdit." + ApiUrls.extension + "?CartID=" + cartId
				+ "&Num=" + count + ApiUrls.getCommonParams(context);
		return new LoadResult(HttpClient.getJson(context, url, 0, false, false).optJSONObject("StatusInfo"));
	}

	/** The checked cart rows by shop, with the options that each shop offers. */
	public static org.json.JSONObject loadOrderCart(Context context, String cartIds) throws IOException, JSONException {
		return HttpClient.getJson(context, ApiUrls.getBaseUrl(context, "") + "/weshop/order/WsOrderCartConfirm." + ApiUrls.extension
				+ "?cartId=" + cartIds + ApiUrls.getCommonParams(context), 0, false, false);
	}

	/** One order of the cart rows, to the receiver, with the chosen option of each shop (-1 = none). */
	public static OrderSubmitResult submitOrderCart(Context context, String cartIds, long receiverId, String optionIds)
			throws IOException, JSONException {
		return new OrderSubmitResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/order/WsOrderCartSubmit."
				+ ApiUrls.extension + "?cartId=" + cartIds + "&ReceiverId=" + receiverId + "&optionIds=" + optionIds
				+ ApiUrls.getCommonParams(context), 0, false, false));
	}

	public static FreightResult calculateFreight(Context context, long freightId, int count, long receiverId, long skuId)
			throws IOException, JSONException {
		return new FreightResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/order/WsOrderFreight."
				+ ApiUrls.extension + "?FreightID=" + freightId + "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuId=" + skuId
				+ ApiUrls.getCommonParams(context), 0, false, false));
	}

	/** The coupons that an order may use; the action's parameter gives the order's amount. */
	public static UsableCouponListResult getUseCouponList(Context context, String actionParam, int pageNo, int pageSize)
			throws IOException, JSONException {
		return new UsableCouponListResult(HttpClient.request(context, ApiUrls.getBaseUrl(context, "") + "/weshop/coupon/WsUseCouponList.json?"
				+ actionParam + "&CurrentPage=" + pageNo + "&PageSize=" + pageSize + ApiUrls.getCommonParams(context), 0, false, false));
	}

	/** A page of the list that the request's action names; a thumb's id goes as TargetID. */
	public static ListResult fetchList(Context context, PageItem request, String keyword, int page, int pageSize, String filter)
			throws IOException, JSONException {
		ActionItem item = request.action;
		String url = ApiUrls.getBaseUrl(context, "") + "/action/List." + ApiUrls.extension + "?ZID=" + item.zid + "&ActionID="
				+ item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId) + "&TargetID=" + request.targetId + "&Keyword="
				+ URLEncoder.encode(keyword) + "&CurrentPage=" + page + (pageSize > 0 ? "&PageSize=" + pageSize : "") + "&"
				+ item.actionParam + filter + ApiUrls.getCommonParams(context);
		return new ListResult(HttpClient.request(context, url, 0, false, false));
	}

	/** The pictures that a grid picture's link names; a link that starts with "/" is on the shop server. */
	public static ListResult fetchLink(Context context, String link) throws IOException, JSONException {
		String url = link.startsWith("/") ? ApiUrls.getBaseUrl(context, "") + link : link;
		return new ListResult(HttpClient.request(context, url + ApiUrls.getCommonParams(context), 0, false, false));
	}

	/** A page of the user's orders; the action's param carries the FilterType. */
	public static org.json.JSONObject getMyOrders(Context context, String actionParam, int pageNo, int pageSize) throws IOException, JSONException {
		return HttpClient.getJson(context, ApiUrls.getBaseUrl(context, "") + "/weshop/order/WsMyOrderList." + ApiUrls.extension + "?CurrentPage="
				+ pageNo + "&PageSize=" + pageSize + "&" + actionParam + ApiUrls.getCommonParams(context), 0, false, false);
	}

	public static OrderDetailData loadOrderDetail(cn.ralrotra.client2407215.BaseActivity activity, String actionParam) throws IOException, JSONException {
		return new OrderDetailData(HttpClient.getJson(activity, ApiUrls.getBaseUrl(activity, "") + "/weshop/order/WsOrderDetail."
				+ ApiUrls.extension + "?" + actionParam + ApiUrls.getCommonParams(activity), 0, false, false));
	}

	public static LogisticInfo getLogisticInfo(Context context, String actionParam) throws IOException, JSONException {
		return new LogisticInfo(HttpClient.getJson(context, ApiUrls.getBaseUrl(context, "") + "/weshop/order/WsOrderLogistic."
				+ ApiUrls.extension + "?" + actionParam + ApiUrls.getCommonParams(context), 0, false, false));
	}

	/** A progress dialog that shows at once. */
	public static android.app.ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
		return android.app.ProgressDialog.show(context, title, message, true, cancelable);
	}

	/** A message with an OK button. */
	public static void showAlert(Context context, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(cn.ralrotra.client2407215.R.string.ok, null).show();
	}
}
