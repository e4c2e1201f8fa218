package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The home catalog that the launcher loads: its actions, groups, menu, settings and notice.
 */
public class HomeState {
	public LoadResult status;
	public ArrayList actions;
	public ArrayList groups = new ArrayList();
	public ArrayList menus;
	public Settings settings = new Settings();
	public boolean hideAccount;
	/** the pages that the phone login's links open */
	public String primarySourceId = "";
	public String secondarySourceId = "";
	public String noticeId = "";
	public String noticeUrl = "";
	public String noticeContent = "";

	public static class Settings {
		/** 0: a tap on the banner opens the first action. */
		public int mode;
		public int channel;
		public boolean showBadge;
		public boolean enabled;
		/** When set, home is this web page instead of the list. */
		public String homeUrl = "";
		public String bannerUrl = "";
	}

	public HomeState(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		actions = ApiClient.parseActions(json.optJSONArray("Actions"));
		menus = ApiClient.parseActions(json.optJSONArray("Menus"));
		JSONArray groupArray = json.optJSONArray("Groups");
		for (int i = 0; groupArray != null && i < groupArray.length(); i++)
			groups.add(new ActionGroup(groupArray.getJSONObject(i)));
		JSONObject s = json.optJSONObject("Settings");
		if (s != null) {
			settings.mode = s.optInt("Mode");
			settings.channel = s.optInt("Channel");
			settings.showBadge = s.optBoolean("ShowBadge");
			settings.enabled = s.optBoolean("Enabled");
			settings.homeUrl = s.optString("HomeUrl");
			settings.bannerUrl = s.optString("BannerUrl");
		}
		hideAccount = json.optBoolean("HideAccount");
		primarySourceId = json.optString("PrimarySourceID");
		secondarySourceId = json.optString("SecondarySourceID");
		JSONObject notice = json.optJSONObject("Notice");
		if (notice != null) {
			noticeId = notice.optString("ID");
			noticeUrl = notice.optString("Url");
			noticeContent = notice.optString("Content");
		}
	}
}
