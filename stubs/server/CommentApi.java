package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The shop server's comment lists, approvals, picture uploads and the evaluation that finishes an
 * order; orders are kept here with just their state. Part of the server stand-in.
 */
public final class CommentApi {
	private CommentApi() {
	}

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (!path.equals("/weshop/item/WsCommentList") && !path.equals("/weshop/item/WsMyCommentList")
				&& !path.equals("/weshop/item/WsCommentApproval") && !path.equals("/api/PicUpload")
				&& !path.equals("/weshop/order/WsOrderFinish"))
			return null;
		if (user == null)
			return ShopServer.fail("Please log in");
		if (path.equals("/weshop/item/WsCommentApproval"))
			return approve(server, params, user);
		if (path.equals("/api/PicUpload"))
			return upload(server, params);
		if (path.equals("/weshop/order/WsOrderFinish"))
			return finish(server, params, user);
		// newest first: an item's comments (with self=1 only the user's), or the user's own on every item
		boolean mine = path.endsWith("MyCommentList") || "1".equals(params.get("self"));
		JSONArray found = new JSONArray();
		JSONArray all = server.data.getJSONArray("itemComments");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject comment = all.getJSONObject(i);
			if ((path.endsWith("MyCommentList") || String.valueOf(comment.getLong("ItemID")).equals(params.get("SubjectID")))
					&& (!mine || comment.getLong("UserID") == ItemApi.uid(server, user)))
				found.put(ItemApi.comment(server, comment, user));
		}
		int size = Integer.parseInt(params.get("PageSize"));
		int page = Integer.parseInt(params.get("CurrentPage"));
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < found.length() && i < page * size; i++)
			items.put(found.get(i));
		int pageCount = Math.max(1, (found.length() + size - 1) / size);
		return ShopServer.ok(new JSONObject().put("Items", items).put("PageInfo", new JSONObject().put("PageCount", pageCount).put("PageNumber", page)));
	}

	/** Each user approves a comment once; its count goes up by one. */
	private static JSONObject approve(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		JSONArray all = server.data.getJSONArray("itemComments");
		for (int i = 0; i < all.length(); i++) {
			JSONObject comment = all.getJSONObject(i);
			if (!String.valueOf(comment.getLong("CommentID")).equals(params.get("commentId")))
				continue;
			if (!comment.has("Approvers"))
				comment.put("Approvers", new JSONArray());
			JSONArray approvers = comment.getJSONArray("Approvers");
			for (int j = 0; j < approvers.length(); j++)
				if (approvers.getLong(j) == ItemApi.uid(server, user))
					return ShopServer.fail("You have approved it already");
			approvers.put(ItemApi.uid(server, user));
			comment.put("ReplyCount", comment.optInt("ReplyCount") + 1);
			return ShopServer.ok(new JSONObject(), "Approved");
		}
		return ShopServer.fail("No such comment");
	}

	/** Keeps the posted file's size; a post without a file is refused. */
	private static JSONObject upload(ShopServer server, Map<String, String> params) throws JSONException {
		String body = params.get("Body");
		int size = 0;
		if (body != null && body.indexOf("\r\n") > 0) {
			String boundary = body.substring(0, body.indexOf("\r\n"));
			int start = body.indexOf("\r\n\r\n");
			int end = body.indexOf("\r\n" + boundary, start);
			if (start > 0 && end > start)
				size = end - start - 4;
		}
		if (size == 0)
			return ShopServer.fail("No picture was sent");
		if (!server.data.has("uploadedPictures"))
			server.data.put("uploadedPictures", new JSONArray());
		JSONArray pictures = server.data.getJSONArray("uploadedPictures");
		long id = pictures.length() + 1;
		pictures.put(new JSONObject().put("ID", id).put("Size", size).put("PicType", params.get("picType")));
		return ShopServer.ok(new JSONObject().put("Pics", new JSONArray().put(new JSONObject().put("ID", id))));
	}

	/** The image URLs of the uploaded pictures in "id,id,"; unknown ids are left out. */
	static JSONArray images(ShopServer server, String picIds) throws JSONException {
		JSONArray images = new JSONArray();
		JSONArray pictures = server.data.optJSONArray("uploadedPictures");
		for (String id : (picIds == null ? "" : picIds).split(","))
			if (id.matches("\\d+") && pictures != null && Long.parseLong(id) >= 1 && Long.parseLong(id) <= pictures.length())
				images.put("/images/120x120/upload-" + id + ".png");
		return images;
	}

	/** A delivered order takes its evaluation and is finished; the evaluation also shows as a comment on the item. */
	private static JSONObject finish(ShopServer server, Map<String, String> params, JSONObject user) throws JSONException {
		JSONObject order = order(server, params.get("OrderID"));
		if (order == null)
			return ShopServer.fail("No such order");
		if (!order.getString("State").equals("Delivered"))
			return ShopServer.fail("This order cannot be evaluated now");
		String msg = params.get("msg") == null ? "" : params.get("msg").trim();
		if (msg.length() == 0 || msg.length() > 140)
			return ShopServer.fail("Please write up to 140 characters");
		JSONArray images = images(server, params.get("PicIds"));
		order.put("State", "Finished").put("Evaluation", new JSONObject().put("Content", msg).put("Images", images));
		int id = server.data.optInt("nextCommentID", 1000);
		server.data.put("nextCommentID", id + 1);
		server.data.getJSONArray("itemComments").put(new JSONObject().put("CommentID", id).put("ItemID", order.getLong("ItemID"))
				.put("UserID", ItemApi.uid(server, user)).put("UserName", user.getString("UserName")).put("Content", msg)
				.put("ReplyCommentID", 0).put("Images", images).put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
		return ShopServer.ok(new JSONObject(), "Thank you");
	}

	/** An order of the stand-in's by its id, or null. */
	public static JSONObject order(ShopServer server, String id) throws JSONException {
		JSONObject all = server.data.getJSONObject("orders");
		for (java.util.Iterator users = all.keys(); users.hasNext();) {
			JSONArray orders = all.getJSONArray((String) users.next());
			for (int i = 0; i < orders.length(); i++)
				if (String.valueOf(orders.getJSONObject(i).getLong("OrderID")).equals(id))
					return orders.getJSONObject(i);
		}
		return null;
	}
}
