/*
 * Simple holder for one string key and its string value, both assigned once by the constructor.
 */
package unnamed;

import cn.ralrotra.client2407215.view.ActionView;

public final class ActionParamPair {
	public String key;
	public String value;

	public ActionParamPair(ActionView paramActionView, String paramString1, String paramString2) {
		this.key = paramString1;
		this.value = paramString2;
	}
}
