package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Which page of a list a response holds, and how many there are.
 */
public class PageInfo implements Serializable {
	public int pageIndex;
	public int pageCount;

	public PageInfo(JSONObject json) {
		if (json != null) {
			pageIndex = json.optInt("PageIndex");
			pageCount = json.optInt("PageCount");
		}
	}
}
