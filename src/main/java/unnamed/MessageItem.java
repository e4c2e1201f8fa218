package unnamed;

import org.json.JSONObject;

/**
 * One recent conversation: the other user, the unread count and the last message.
 */
public class MessageItem {
	public long userId;
	public String name;
	public int unreadCount;
	public String content;
	public String time;
	public String icon;

	public MessageItem(JSONObject json) {
		userId = json.optLong("UserID");
		name = json.optString("Name");
		unreadCount = json.optInt("Unread");
		content = json.optString("Content");
		time = json.optString("Time");
		icon = json.optString("Icon");
	}
}
