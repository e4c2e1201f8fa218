package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One action of the catalog: its type decides which screen opens.
 */
public class ActionItem implements Serializable {
	public int zid;
	public int actionId;
	public int type;
	public String sourceId = "";
	public String actionParam = "";
	public String title = "";
	public String iconUrl = "";
	public boolean keepHistory;
	public boolean enabled;
	/** null when the server sends none */
	public String data;
	/** the evaluation screen writes a comment rather than an order's evaluation */
	public boolean isComment;
	/** the action that a choice of several runs */
	public boolean selected;
	/** the image viewer's menu row: 100 home, 105 refresh */
	public int uiControl;
	/** the pay list's request: the server (empty: the setting's), text after the ZID, cache time (negative: none) */
	public String site = "";
	public String zidExtra = "";
	public int cacheTime = -1;

	public ActionItem() {
	}

	public ActionItem(JSONObject json) {
		zid = json.optInt("ZID");
		actionId = json.optInt("ActionID");
		type = json.optInt("Type");
		sourceId = json.optString("SourceID");
		actionParam = json.optString("ActionParam");
		title = json.optString("Title");
		iconUrl = json.optString("IconUrl");
		keepHistory = json.optBoolean("KeepHistory");
		data = json.optString("Data", null);
		selected = json.optBoolean("Selected");
	}
}
