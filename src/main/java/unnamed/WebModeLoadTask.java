package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import cn.ralrotra.client2407215.HtmlModeActivity;
import cn.ralrotra.client2407215.PhoneGap;

/**
 * Fetches how a web action shows (its page and advert), then opens the HTML browser or, for the
 * advert splash, PhoneGap.
 */
public final class WebModeLoadTask extends Thread {
	private Context context;
	private ActionItem item;
	private boolean splash;

	public WebModeLoadTask(Context context, ActionItem item, boolean splash) {
		this.context = context;
		this.item = item;
		this.splash = splash;
	}

	public void run() {
		try {
			// the pay answer's page comes with its address; others ask the server how they show
			JSONObject json = item.data != null ? new JSONObject().put("StatusInfo", new JSONObject().put("Success", true))
					.put("WebMode", new JSONObject().put("Url", item.data)) : ApiClient.loadWebMode(context, item);
			LoadResult status = new LoadResult(json.optJSONObject("StatusInfo"));
			if (!status.success) {
				ActionLauncher.showError((Activity) context, status.message, status);
				return;
			}
			WebModeInfo info = new WebModeInfo(json.getJSONObject("WebMode"));
			final Intent intent = new Intent(context, splash ? PhoneGap.class : HtmlModeActivity.class);
			intent.putExtra("WebModeInfo", info);
			intent.putExtra("url", info.url);
			if (json.has("Adv"))
				intent.putExtra("advInfo", new AdvInfo(json.getJSONObject("Adv")));
			ActionLauncher.handler.post(new Runnable() {
				public void run() {
					context.startActivity(intent);
				}
			});
		} catch (Exception e) {
			ActionLauncher.showError((Activity) context, "" + e.getMessage(), null);
		}
	}
}
