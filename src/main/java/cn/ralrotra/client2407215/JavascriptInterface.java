package cn.ralrotra.client2407215;

/**
 * The HTML browser's page bridge ("zhuievent"); it offers the page no calls yet.
 */
public class JavascriptInterface {
	private HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}
}
