package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;

import cn.ralrotra.client2407215.LoginActivity;

public final class DensityUtil {

	/** A stable key for a URL, for cache file names. */
	public static String hash(String text) {
		return Integer.toHexString(text.hashCode());
	}

	/** A price with two decimals, "12.5" as "12.50"; what is no number stays as it is. */
	public static String formatPrice(String price) {
		try {
			return new java.text.DecimalFormat("0.00").format(Double.parseDouble(price));
		} catch (NumberFormatException e) {
			return price;
		}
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

	/** Draws the drawable at its own size. */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/** A placeholder in the format that loaded images take. */
	public static Bitmap prepareBitmap(Bitmap bitmap) {
		return bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	/** The picture as JPEG bytes, at most 1024 pixels on its longer side when reduced. */
	public static byte[] compressBitmap(Bitmap bitmap, boolean keepSize) {
		int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (!keepSize && longer > 1024)
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 1024 / longer, bitmap.getHeight() * 1024 / longer, true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return out.toByteArray();
	}

	/** A price with two decimals. */
	public static String formatPrice(double price) {
		return String.format("%.2f", price);
	}
}
