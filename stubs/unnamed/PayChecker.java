/* Stand-in for the Alipay secure-pay client (MobileSecurePayer): it pays through the Alipay service app, which this machine lacks, so it never pays. */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;

public final class PayChecker {
	static final String SERVICE = "com.alipay.android.app";

	/** Hands the order to the Alipay service; false when that service is not installed. */
	public boolean startPay(String orderInfo, Handler handler, int what, Activity activity) {
		try {
			activity.getPackageManager().getPackageInfo(SERVICE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		activity.startActivity(new android.content.Intent().setPackage(SERVICE).putExtra("order", orderInfo));
		return true;
	}
}
