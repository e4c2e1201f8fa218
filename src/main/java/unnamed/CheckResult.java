package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to the item page's check toggle: the action that the other state runs next. */
public class CheckResult {
	public LoadResult status;
	public ActionItem checkAction;
	public ActionItem cartAction;

	public CheckResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new LoadResult(json.optJSONObject("StatusInfo"));
		if (json.optJSONObject("CheckAction") != null)
			checkAction = new ActionItem(json.getJSONObject("CheckAction"));
		if (json.optJSONObject("CartAction") != null)
			cartAction = new ActionItem(json.getJSONObject("CartAction"));
	}
}
