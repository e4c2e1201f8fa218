/*
 * When background notifications are on, schedules a repeating wakeup alarm that broadcasts to
 * CheckAlarmReceiver with this package's AppID. It fires at once and then every interval.
 * Destroying the service cancels the alarm, and binding returns a CheckNewBinder that wraps the
 * service.
 */
package cn.ralrotra.client2407215;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.CheckNewBinder;

public class CheckNewService extends Service {
	
	
	/**
	 * Defaults to 6 hours, that is 21600000 ms. The field is static, so a value read from
	 * preferences replaces it for the whole process and becomes the fallback on the next create.
	 */
	private static long intervalMillis = 6 * 60*60*1000;
	private AlarmManager alarmManager = null;
	private PendingIntent alarmIntent = null;
	
	private final IBinder binder = new CheckNewBinder(this);
	
	@Override
	public IBinder onBind(Intent intent){
		ApiClient.log("CheckNewService", "service onBind");
		return binder;
	}
	
	@Override
	public void onCreate(){//onCreate只被调用一次
		ApiClient.log("CheckNewService", "service create");		
		final SharedPreferences defaultsharedPreferences = getSharedPreferences("cn.ralrotra.client2407215" + "_preferences",Context.MODE_PRIVATE);
		if(defaultsharedPreferences.getBoolean("bgnotification", getString(R.string.bgnotification).equals("1")) == true) {
			ApiClient.log("CheckNewService", "startING");
			// The interval preference is a string of milliseconds; a non-numeric value throws out
			// of onCreate.
			intervalMillis = Long.parseLong(defaultsharedPreferences.getString("interval", String.valueOf(intervalMillis)));
			ApiClient.log("CheckNewService", "interval:"+intervalMillis);
			
			final Intent checkIntent = new Intent(CheckNewService.this, CheckAlarmReceiver.class);
			//为接收方添加条件，只接受自己发送的请求
			checkIntent.putExtra("AppID", "cn.ralrotra.client2407215");
			alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			// Request code 0 with FLAG_UPDATE_CURRENT yields the same pending intent each time, so
			// a second create replaces the existing alarm instead of adding one.
			alarmIntent = PendingIntent.getBroadcast(CheckNewService.this, 0, checkIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			// ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the
			// device; a start of elapsedRealtime() means the first check fires immediately.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), intervalMillis, alarmIntent);
		}else{
			ApiClient.log("CheckNewService", "service:bgnotification false");
		}
		
	}
	
	@Override
	public void onDestroy(){
		ApiClient.log("CheckNewService", "onDestroy");
		// Both fields stay null when background notifications were off at create, leaving no alarm
		// to cancel.
		if (alarmManager != null && alarmIntent != null)
			alarmManager.cancel(alarmIntent);
		super.onDestroy();
    }
	  
	
}
