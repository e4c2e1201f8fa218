package unnamed;

import org.json.JSONObject;

/**
 * One message of a chat. The one with userId 0 stands for the row that loads older messages.
 */
public class ChatMessage {
	public long userId;
	public boolean mine;
	public String avatarUrl = "";
	public String content = "";
	public String time = "";
	public long goodsId;

	public ChatMessage() {
	}

	public ChatMessage(JSONObject json) {
		userId = json.optLong("UserID");
		mine = json.optBoolean("Mine");
		avatarUrl = json.optString("Avatar");
		content = json.optString("Content");
		time = json.optString("Time");
		goodsId = json.optLong("GoodsID");
	}
}
