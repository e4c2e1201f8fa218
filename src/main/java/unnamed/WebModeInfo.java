package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How the HTML browser shows a page: its address, full screen, orientation and its bars.
 */
public class WebModeInfo implements Serializable {
	public String url = "";
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean navEnabled;
	public boolean useFloatingBar;

	public WebModeInfo(JSONObject json) {
		url = json.optString("Url");
		fullScreen = json.optBoolean("FullScreen");
		landscape = json.optBoolean("Landscape");
		portrait = json.optBoolean("Portrait");
		navEnabled = json.optBoolean("NavEnabled");
		useFloatingBar = json.optBoolean("UseFloatingBar");
	}
}
