package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the maker's socket push service (string checknewmode "socket"). No push server or
 * protocol for it is known, so it receives nothing; when it stops it says so, as BootReceiver
 * expects. This build checks for new content over http instead.
 */
public class TuisongService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		sendBroadcast(new Intent("cn.ralrotra.push.destroy"));
		super.onDestroy();
	}
}
