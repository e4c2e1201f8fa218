/*
 * Tests connectivity through ConnectivityManager's active network. check() returns true when that
 * network exists and is connected; otherwise it shows a long toast and returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.ralrotra.client2407215.R;

/**
 * Whether the phone is online; says so when it is not.
 */
public final class NetworkChecker {
	private Activity activity;

	public NetworkChecker(Activity activity) {
		this.activity = activity;
	}

	public final boolean check() {
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network, or one that exists but is not yet connected, counts as offline.
		if (info != null && info.isConnected())
			return true;
		Toast.makeText(activity, R.string.network_none, Toast.LENGTH_LONG).show();
		return false;
	}
}
