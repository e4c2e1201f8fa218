/*
 * Runs as a thread. It reads the last seen id, asks the CheckNew endpoint for reminders after it,
 * and notifies only the last reminder in the array. The notification's intent carries that
 * reminder's fields as extras. The stored NewLastID then moves to that reminder's id, so the next
 * check starts there. Any exception is only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.ralrotra.client2407215.AlarmAlert;
import cn.ralrotra.client2407215.CheckAlarmReceiver;
import cn.ralrotra.client2407215.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the server for content newer than the last seen, and notifies the newest; the notification
 * opens AlarmAlert.
 */
public class CheckAlarmTask extends Thread {
	private CheckAlarmReceiver receiver;
	private Context context;

	public CheckAlarmTask(CheckAlarmReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		try {
			SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client2407215_preferences", 0);
			// The login string is refreshed from stored preferences before the URL is built; if
			// none is stored, the current value is kept.
			ApiUrls.loginStr = context.getSharedPreferences("login", 0).getString("loginstr", ApiUrls.loginStr);
			String url = ApiUrls.getBaseUrl(context, "") + "/utility/CheckNew." + ApiUrls.extension + "?LastID="
					+ prefs.getLong("NewLastID", 0) + ApiUrls.getCommonParams(context);
			JSONArray reminders = HttpClient.getJson(context, url, 0, false, false).optJSONArray("Reminders");
			if (reminders == null || reminders.length() == 0)
				return;
			// Earlier reminders in the array are skipped, and the saved id jumps past them.
			JSONObject newest = reminders.getJSONObject(reminders.length() - 1);
			Intent intent = new Intent(context, AlarmAlert.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("SCID", newest.optInt("SCID"));
			intent.putExtra("SoftID", newest.optInt("SoftID"));
			intent.putExtra("NewLastID", newest.optLong("NewLastID"));
			intent.putExtra("NewContent", newest.optString("NewContent"));
			intent.putExtra("ZhuiType", newest.optInt("ZhuiType"));
			intent.putExtra("ZhuiID", newest.optInt("ZhuiID"));
			Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.icon)
					.setTicker(context.getString(R.string.zhuitishititle)).setContentTitle(context.getString(R.string.app_name))
					.setContentText(newest.optString("NewContent")).setAutoCancel(true)
					.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
					.getNotification();
			// Vibration is on unless the user's preference turns it off.
			if (prefs.getBoolean("vibrate", true))
				notification.defaults |= Notification.DEFAULT_VIBRATE;
			// With the fixed id 1, a new reminder replaces the previous notification.
			receiver.notificationManager.notify(1, notification);
			// The id is saved only after notifying, so if an earlier step throws, the same
			// reminders are fetched again next time.
			prefs.edit().putLong("NewLastID", newest.optLong("NewLastID")).commit();
		} catch (Exception e) {
			ApiClient.log("CheckAlarmTask", "" + e);
		}
	}
}
