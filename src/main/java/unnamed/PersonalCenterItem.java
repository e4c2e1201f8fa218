package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One entry of the personal center: the user's own card, a header button or a row of a tab.
 */
public class PersonalCenterItem implements Serializable {
	public ActionItem action;
	/** the tabs' list address, with its query begun */
	public String url;
	public String name;
	public String phone;
	public String level;
	public String address;
	public String avatarUrl;
	public String iconUrl;
	public String bannerUrl;
	public String count;
	public String balance;

	public PersonalCenterItem(JSONObject json) {
		JSONObject a = json.optJSONObject("Action");
		action = a == null ? new ActionItem() : new ActionItem(a);
		url = json.optString("Url");
		name = json.optString("Name");
		phone = json.optString("Phone");
		level = json.optString("Level");
		address = json.optString("Address");
		avatarUrl = json.optString("AvatarUrl");
		iconUrl = json.optString("IconUrl");
		bannerUrl = json.optString("BannerUrl");
		count = json.optString("Count");
		balance = json.optString("Balance");
	}
}
