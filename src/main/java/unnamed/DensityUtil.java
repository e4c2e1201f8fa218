package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.ralrotra.client2407215.LoginActivity;

public final class DensityUtil {

	/** A stable key for a URL, for cache file names. */
	public static String hash(String text) {
		return Integer.toHexString(text.hashCode());
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** True with a login; else it opens the login screen. */
	public static boolean checkLogin(Context context) {
		if (ApiUrls.loginStr.length() > 0)
			return true;
		context.startActivity(new Intent(context, LoginActivity.class));
		return false;
	}

	/** A price with two decimals. */
	public static String formatPrice(double price) {
		return String.format("%.2f", price);
	}
}
