/*
 * Parses a comment from server JSON; missing fields become 0, false or empty strings.
 * replyTargetId starts as a copy of userId but is its own field.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A comment; replyTargetId is its author, whom a reply to it answers. */
public class CommentItem implements Serializable {
	public long commentId;
	public long userId;
	public long replyTargetId;
	public String userName;
	public String avatarUrl;
	public int badgeType;
	public String timeText;
	public String content;
	public boolean deletable;
	public ArrayList images;
	public int replyCount;

	public CommentItem(JSONObject json) {
		commentId = json.optLong("CommentID");
		userId = json.optLong("UserID");
		replyTargetId = userId;
		userName = json.optString("UserName");
		avatarUrl = json.optString("AvatarUrl");
		badgeType = json.optInt("BadgeType");
		timeText = json.optString("Time");
		content = json.optString("Content");
		deletable = json.optBoolean("Deletable");
		// Images goes through ItemDetail.strings, which receives null when the array is absent.
		images = ItemDetail.strings(json.optJSONArray("Images"));
		replyCount = json.optInt("ReplyCount");
	}
}
