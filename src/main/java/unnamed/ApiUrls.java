package unnamed;

import android.content.Context;

import cn.ralrotra.client2407215.R;

import java.net.URLEncoder;

/**
 * The shop server's address, the page extension and the parameters that every request carries.
 */
public final class ApiUrls {
	public static String extension = "json";
	public static String location = "";
	public static String loginStr = "";

	/** The server address is the "server_url" setting, which defaults to the string resource. */
	public static String getBaseUrl(Context context, String server) {
		return context.getSharedPreferences(context.getPackageName() + "_preferences", 0)
				.getString("server_url", context.getString(R.string.server_url));
	}

	public static String getCommonParams(Context context) {
		return "&LoginStr=" + URLEncoder.encode(loginStr) + "&Location=" + URLEncoder.encode(location) + "&Version="
				+ URLEncoder.encode(context.getString(R.string.version_name));
	}
}
