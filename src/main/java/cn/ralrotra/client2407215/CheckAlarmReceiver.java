/*
 * Receives the repeating alarm broadcast scheduled by CheckNewService and starts a CheckAlarmTask
 * thread, passing it this receiver and the context. The task starts only when background
 * notifications are enabled, the AppID extra equals this package name, a usable network exists and
 * the current hour is inside the stored window. Each check that fails returns early, at most
 * writing a log line. The context and a NotificationManager are stored on the instance before any
 * check runs.
 */
package cn.ralrotra.client2407215;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.CheckAlarmTask;

//未启用后台通知时不执行检查
public class CheckAlarmReceiver extends BroadcastReceiver {
	public static int receivedCount = 0;
	public NotificationManager notificationManager = null;
	private Context context = null;
	
	@Override
	public void onReceive(Context context, Intent intent){
		// Kept in a field because the network checks below go through this.context.
		this.context = context;
		ApiClient.log("CheckNewService", "CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		//先判断是否启用后台通知
		SharedPreferences defaultsharedPreferences = context.getSharedPreferences("cn.ralrotra.client2407215"+ "_preferences",Context.MODE_PRIVATE);
		if(defaultsharedPreferences.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1")) == true) {
			//再判断AppID是否为本应用的请求
			String AppID = "";
			// When there is no bundle, getString throws, and the catch turns that into an early
			// return, the same as a null AppID.
			try{
				Bundle bundle = intent.getExtras();
				AppID = bundle.getString("AppID");
				if(AppID == null){
					ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
					return;
				}else{
					 // Broadcasts carrying another package's AppID are ignored, so only alarms
					 // built by CheckNewService get through.
					 if (AppID!=null&&!AppID.equals("cn.ralrotra.client2407215")){
				     	ApiClient.log("CheckNewService", "CheckAlarmReceiver:Extras:AppID:"+AppID);
				     	return;
					 }
				}
			}catch(Exception ex){
				return;				
			}
						
			//再判断是否在接收推送范围内
			//从配置文件取出时间开始结束段
			int starttime = Integer.parseInt(defaultsharedPreferences.getString("starttime", "7"));
			int endtime = Integer.parseInt(defaultsharedPreferences.getString("endtime", "20"));
			ApiClient.log("CheckNewService", "starttime:"+starttime+",endtime"+endtime);
			//获取当前小时数,作为当前时间
			int hours = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
		    //判断网络是接连接
			ConnectivityManager conMan = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
			TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            //判断网络是否连接
			boolean netWork= false;
            //判断运营商及网络是否有数据网络支持等
            NetworkInfo infoNet = conMan.getActiveNetworkInfo();
			// No active network, or background data switched off, counts as offline.
			if(infoNet==null || (!conMan.getBackgroundDataSetting())) {
				netWork= false;
			}else{
			    int netType = infoNet.getType();
			    int netSubtype = infoNet.getSubtype();
			    // Wi-Fi needs only a connection; mobile data also needs a subtype above 0 and no
			    // roaming; any other network type counts as offline.
			    if (netType == ConnectivityManager.TYPE_WIFI) {
			    	netWork = infoNet.isConnected();//wifi是否连接
		        }else if (netType == ConnectivityManager.TYPE_MOBILE
		                && netSubtype > 0  && !tm.isNetworkRoaming()) {//运营商是否允许
		        	netWork = infoNet.isConnected();
		        }else{
		        	netWork= false;
		        };
			}
			if(netWork == false){
				//当前无网络，不需要执行请求
				ApiClient.log("CheckNewService", "Network not connect");
				return;
			}
			// Inclusive window: with 7 to 20, hour 20 runs the task, while hour 6 or 21 only logs
			// Time error.
			if(hours>=starttime && hours<=endtime){
				//新建线程执行请求
				new CheckAlarmTask(this, context).start();
			}
			else{
				ApiClient.log("CheckNewService", "Time error");
			}
		}
	}

}
