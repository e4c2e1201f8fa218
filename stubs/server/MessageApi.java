package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages between users: recent conversations with unread counts, a chat's pages and sending.
 * A user's id is its place in the server's users, from 1; a chat's id is "low-high" of the two.
 */
final class MessageApi {
	private MessageApi() {
	}

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (!path.startsWith("/weshop/message/"))
			return null;
		JSONObject chat = server.data.getJSONObject("chat");
		if (user == null)
			return ShopServer.fail("Please log in");
		JSONArray messages = chat.getJSONArray("Messages");
		int me = server.users.indexOf(user) + 1;
		if (path.equals("/weshop/message/WsMessageLastList"))
			return lastList(server, messages, me, params);
		if (path.equals("/weshop/message/WsMessageSession")) {
			// the conversations send ToUID, the order's finish view toUID
			int other = toInt(params.containsKey("ToUID") ? params.get("ToUID") : params.get("toUID"));
			if (other < 1 || other > server.users.size() || other == me)
				return ShopServer.fail("No such user");
			JSONArray images = new JSONArray();
			JSONArray goods = chat.getJSONArray("Goods");
			for (int i = 0; i < goods.length(); i++) {
				long id = goods.getJSONObject(i).getLong("GoodsID");
				if (id == toInt(params.get("ItemId")) || talksAbout(messages, me, other, id))
					images.put(goods.getJSONObject(i));
			}
			return ShopServer.ok(new JSONObject().put("SessionID", Math.min(me, other) + "-" + Math.max(me, other))
					.put("Name", server.users.get(other - 1).getString("UserName")).put("Images", images));
		}
		int other = otherOf(params.get("SessionID"), me, server.users.size());
		if (other == 0)
			return ShopServer.fail("No such chat");
		if (path.equals("/weshop/message/WsMessageHistory"))
			return history(server, messages, me, other, params);
		if (path.equals("/weshop/message/WsMessageSend")) {
			String content = params.get("Content") == null ? "" : params.get("Content").trim();
			if (content.length() == 0)
				return ShopServer.fail("The message is empty");
			messages.put(new JSONObject().put("From", me).put("To", other).put("Content", content)
					.put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("Read", false));
			return ShopServer.ok(new JSONObject());
		}
		return null;
	}

	/** At the server's start: the seeded chat users join the users, and the seeded messages name them by id. */
	static void seed(ShopServer server) throws JSONException {
		JSONObject chat = server.data.getJSONObject("chat");
		JSONArray users = chat.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++)
			if (server.byName(users.getJSONObject(i).getString("UserName")) == null)
				server.users.add(users.getJSONObject(i));
		JSONArray messages = chat.getJSONArray("Messages");
		for (int i = 0; i < messages.length(); i++) {
			JSONObject message = messages.getJSONObject(i);
			message.put("From", server.users.indexOf(server.byName(message.getString("From"))) + 1);
			message.put("To", server.users.indexOf(server.byName(message.getString("To"))) + 1);
		}
	}

	/** The latest message with each user, the newest first, with the count unread from that user. */
	private static JSONObject lastList(ShopServer server, JSONArray messages, int me, Map<String, String> params)
			throws JSONException {
		Map<Integer, JSONObject> last = new LinkedHashMap<Integer, JSONObject>();
		Map<Integer, Integer> unread = new LinkedHashMap<Integer, Integer>();
		for (int i = 0; i < messages.length(); i++) {
			JSONObject message = messages.getJSONObject(i);
			if (message.getInt("From") != me && message.getInt("To") != me)
				continue;
			int other = message.getInt("From") == me ? message.getInt("To") : message.getInt("From");
			if (!last.containsKey(other) || last.get(other).getString("Time").compareTo(message.getString("Time")) <= 0)
				last.put(other, message);
			int count = unread.containsKey(other) ? unread.get(other) : 0;
			unread.put(other, count + (message.getInt("To") == me && !message.optBoolean("Read") ? 1 : 0));
		}
		List<Integer> others = new ArrayList<Integer>(last.keySet());
		for (int i = 1; i < others.size(); i++)
			for (int j = i; j > 0 && time(last, others.get(j)).compareTo(time(last, others.get(j - 1))) > 0; j--)
				others.add(j - 1, others.remove(j));
		JSONArray items = new JSONArray();
		int size = toInt(params.get("PageSize"));
		int index = toInt(params.get("PageIndex"));
		for (int i = (index - 1) * size; i >= 0 && i < others.size() && i < index * size; i++) {
			JSONObject other = server.users.get(others.get(i) - 1);
			items.put(new JSONObject().put("UserID", others.get(i)).put("Name", other.getString("UserName"))
					.put("Icon", icon(other)).put("Unread", unread.get(others.get(i)))
					.put("Content", last.get(others.get(i)).getString("Content")).put("Time", time(last, others.get(i))));
		}
		return ShopServer.ok(new JSONObject().put("Items", items).put("PageInfo", paging(index, size, others.size())));
	}

	/** A page of the chat, the newest first; what the other user sent is read now. */
	private static JSONObject history(ShopServer server, JSONArray messages, int me, int other, Map<String, String> params)
			throws JSONException {
		List<JSONObject> chat = new ArrayList<JSONObject>();
		for (int i = messages.length() - 1; i >= 0; i--) {
			JSONObject message = messages.getJSONObject(i);
			if ((message.getInt("From") == me && message.getInt("To") == other)
					|| (message.getInt("From") == other && message.getInt("To") == me))
				chat.add(message);
		}
		int size = toInt(params.get("PageSize"));
		int index = toInt(params.get("PageIndex"));
		JSONArray page = new JSONArray();
		for (int i = (index - 1) * size; i >= 0 && i < chat.size() && i < index * size; i++) {
			JSONObject message = chat.get(i);
			JSONObject from = server.users.get(message.getInt("From") - 1);
			page.put(new JSONObject().put("UserID", message.getInt("From")).put("Mine", message.getInt("From") == me)
					.put("Avatar", icon(from)).put("Content", message.getString("Content"))
					.put("Time", message.getString("Time")).put("GoodsID", message.optLong("GoodsID")));
			if (message.getInt("To") == me)
				message.put("Read", true);
		}
		return ShopServer.ok(new JSONObject().put("Messages", page).put("PageInfo", paging(index, size, chat.size())));
	}

	private static boolean talksAbout(JSONArray messages, int me, int other, long goodsId) throws JSONException {
		for (int i = 0; i < messages.length(); i++) {
			JSONObject message = messages.getJSONObject(i);
			if (message.optLong("GoodsID") == goodsId && (message.getInt("From") == me || message.getInt("To") == me)
					&& (message.getInt("From") == other || message.getInt("To") == other))
				return true;
		}
		return false;
	}

	/** The other user of a chat id that names this user, or 0. */
	private static int otherOf(String sessionId, int me, int userCount) {
		String[] ids = sessionId == null ? new String[0] : sessionId.split("-");
		if (ids.length != 2)
			return 0;
		int low = toInt(ids[0]);
		int high = toInt(ids[1]);
		int other = low == me ? high : high == me ? low : 0;
		return other > 0 && other <= userCount && other != me ? other : 0;
	}

	private static JSONObject paging(int index, int size, int count) throws JSONException {
		return new JSONObject().put("PageIndex", index).put("PageCount", size < 1 ? 0 : (count + size - 1) / size);
	}

	private static String time(Map<Integer, JSONObject> last, int other) throws JSONException {
		return last.get(other).getString("Time");
	}

	private static String icon(JSONObject user) throws JSONException {
		return "/images/48x48/" + user.getString("UserName") + ".png";
	}

	private static int toInt(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
