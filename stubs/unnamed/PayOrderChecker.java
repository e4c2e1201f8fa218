/* Stand-in for the UnionPay plug-in's helper (UPPayAssistEx): it pays through the UnionPay plug-in app, which this machine lacks, so it never pays. */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class PayOrderChecker {
	static final String PLUGIN = "com.unionpay.uppay";

	/** Starts the plug-in with the trade number; -1 when the plug-in is not installed. */
	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		try {
			activity.getPackageManager().getPackageInfo(PLUGIN, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
		activity.startActivity(new Intent().setPackage(PLUGIN).putExtra("tn", tn).putExtra("mode", mode));
		return 0;
	}

	/** Asks the phone's app store to install the plug-in. */
	public static void installPlugin(Activity activity) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PLUGIN)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
