/*
 * Handles three broadcast actions, which all read the same preferences file. The push action is a
 * fixed prefix plus the preferences string resource. It turns the incoming reminder extras into a
 * status-bar notification, and tapping it opens AlarmAlert with the same extras; this happens only
 * inside the user's hour window and when background notifications are on. Boot completion and the
 * destroy action start the checker service chosen by the checknewmode resource, http or socket, if
 * background notifications are on and a saved login exists. Otherwise the application exits all
 * its activities.
 */
package cn.ralrotra.client2407215;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.ZhuiReminder;

public class BootReceiver extends BroadcastReceiver {
	/**
	 * Fetched on the first push broadcast and kept for later broadcasts handled by this receiver
	 * instance.
	 */
	private NotificationManager notificationManager = null;
    @Override
    public void onReceive(Context context, Intent intent) {
    	ApiClient.log("TuisongService", "in BootReceivce");
		ApiClient.log("TuisongService","android.cn.zhui.push"+context.getString(R.string.preferences));
    	ApiClient.log("TuisongService","intent.getAction() = "+intent.getAction());
    	// The action must match exactly, so a sender has to build it from the same prefix and
    	// preferences resource value.
    	if(intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.preferences))) {
    		if (notificationManager == null)
	    		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	        SharedPreferences defaultsharedPreferences = context.getSharedPreferences("cn.ralrotra.client2407215" + "_preferences",Context.MODE_PRIVATE);
	        
	        // Hours are stored as strings, so a non-numeric value throws NumberFormatException out
	        // of onReceive.
	        int starttime = Integer.parseInt(defaultsharedPreferences.getString("starttime", "7"));
	        // Both bounds are inclusive and only the hour is compared: with the defaults 7 and 20,
	        // 20:59 still passes while 21:00 and 06:59 return early.
	        int endtime = Integer.parseInt(defaultsharedPreferences.getString("endtime", "20"));
	        boolean vibrate = defaultsharedPreferences.getBoolean("vibrate", false);
	        //获取当前小时数
	        int hours = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
	        //判断是否在接受推送范围
	        if(hours<starttime || hours>endtime)return;//时间不在范围内,直接返回
	        //判断设置中是否允许后台通知
	        if(defaultsharedPreferences.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1")) == false) {return;}//后台通知不启用直接返回
	        
	        //定义要提醒的数据bundle
	        Bundle bundle = intent.getExtras();
	        // Without extras, no notification is posted.
	        if (bundle != null){
	        	ZhuiReminder TempZhuiReminder=new ZhuiReminder();
	    		TempZhuiReminder.scId = bundle.getInt("SCID");
	    		TempZhuiReminder.softId = bundle.getInt("SoftID");
	    		TempZhuiReminder.newLastId = bundle.getLong("NewLastID");
	    		TempZhuiReminder.newContent = bundle.getString("NewContent");
	    		TempZhuiReminder.zhuiType = bundle.getInt("ZhuiType");
	    		TempZhuiReminder.zhuiId = bundle.getInt("ZhuiID");
	                       
	        	int icon = R.drawable.icon;
	        	CharSequence tickerText = context.getString(R.string.zhuitishititle);
	        	long when = System.currentTimeMillis();
	        	// This object is replaced by the builder result below; only its defaults field is
	        	// carried over.
	        	Notification notification = new Notification(icon, tickerText, when);
	        	//系统默认提醒
	        	if(vibrate == true){
	        		// DEFAULT_ALL adds vibration and lights to the default sound.
	        		notification.defaults=Notification.DEFAULT_ALL;
	        	}
	        	else{
	        		notification.defaults=Notification.DEFAULT_SOUND;
	        	}
	        	// Auto-cancel is also set on the builder below, and that is what the posted
	        	// notification carries.
	        	notification.flags |= Notification.FLAG_AUTO_CANCEL;
	        	
	        	Intent alertIntent = new Intent(context, AlarmAlert.class);
	        	Bundle bundlenew = new Bundle();
	        	//把提醒数据放在bundle里传到页面展示
	        	bundlenew.putInt("SCID", TempZhuiReminder.scId);
	        	bundlenew.putInt("SoftID", TempZhuiReminder.softId);
	        	bundlenew.putLong("NewLastID", TempZhuiReminder.newLastId);
	        	bundlenew.putString("NewContent", TempZhuiReminder.newContent);
	        	bundlenew.putInt("ZhuiType", TempZhuiReminder.zhuiType);
	        	bundlenew.putInt("ZhuiID", TempZhuiReminder.zhuiId);
	           	alertIntent.putExtras(bundlenew);
	           	
	        	// NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP
	        	// removes activities above an existing AlarmAlert instance.
	        	alertIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
	        	// newLastId cast to int is both the request code and the notification id.
	        	// Reminders with different ids stay separate, while a repeat of the same id
	        	// replaces the earlier notification and, through FLAG_UPDATE_CURRENT, its extras.
	        	// The cast keeps only the low 32 bits, so 4294967297 becomes 1.
	        	PendingIntent contentIntent = PendingIntent.getActivity(context, (int) TempZhuiReminder.newLastId, alertIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	        	// The title is the app name and the text is the reminder content; the tap opens
	        	// the alert intent built above.
	        	notification = new Notification.Builder(context).setSmallIcon(icon).setTicker(tickerText).setWhen(when).setDefaults(notification.defaults).setAutoCancel(true).setContentTitle(context.getString(R.string.app_name)).setContentText(TempZhuiReminder.newContent).setContentIntent(contentIntent).getNotification();

	        	notificationManager.notify((int)TempZhuiReminder.newLastId, notification);				
			}
	        
    	}
    	else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) || intent.getAction().equals("cn.ralrotra.push.destroy")) {
			ApiClient.log("CheckNewService", "program start");

			
			SharedPreferences defaultsharedPreferences =  context.getSharedPreferences("cn.ralrotra.client2407215" + "_preferences",Context.MODE_PRIVATE);
			//先看bgnotification是否为true，如不为true不启动service
	        if(defaultsharedPreferences.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1")) == true) {			
				//获取登录保存的登录参数
				SharedPreferences sharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
				// An empty string means no saved login.
				String loginstr = sharedPreferences.getString("loginstr", "");
				if(!"".equals(loginstr)){
					ApiClient.log("CheckNewService", "user has login");
					// Stored in the static ApiUrls.loginStr before any service is started.
					ApiUrls.loginStr = loginstr;//将登录后的用户信息给URLS静态变量
			
					//先判断服务是否已在运行
					if(context.getString(R.string.checknewmode).equals("http")){
						// The start is skipped when main.isServiceRunning already reports a
						// service under this name.
						if(!main.isServiceRunning(context, "cn.ralrotra.client2407215.CheckNewService")){
							Intent tservice = new Intent("cn.ralrotra.client2407215.CheckNewService");
							// setPackage limits the action intent to this app, which startService
							// requires for implicit intents on newer Android versions.
							tservice.setPackage(context.getPackageName());
							context.startService(tservice);
						}
					}
					
					// A checknewmode value that is neither http nor socket starts no service.
					if(context.getString(R.string.checknewmode).equals("socket")){
						if(!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")){
							Intent tservice = new Intent("cn.ralrotra.push.TuisongService");
							tservice.setPackage(context.getPackageName());
							context.startService(tservice);
						}
					}
					
					
				}else{
					ApiClient.log("CheckNewService", "user has no login");
					//未登录退出所有
					MyApplication.instance.exit();
				}
	        }else{
	        	ApiClient.log("CheckNewService", "bgnotification is false");
	        	//当前未启用后台通知，退出所有
				MyApplication.instance.exit();
			}
    	}
    }
}
