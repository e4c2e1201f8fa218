/*
 * Shows a reminder dialog built from the extras of the launching intent, the same six keys that
 * BootReceiver puts on its alert intent. The positive button hands the rebuilt reminder to an
 * open-click listener, and the negative button uses a dismiss listener. The activity registers
 * itself with the application when created. Analytics sessions start in onResume and stop in
 * onPause, and the ndsta string resource picks the backend, or none for any other value.
 */
package cn.ralrotra.client2407215;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmDismissClickListener;
import unnamed.AlarmOpenClickListener;
import unnamed.ApiClient;
import unnamed.ZhuiReminder;

//提醒弹窗
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Keys and value types match the bundle that BootReceiver builds; an int key that is
		// absent reads as 0.
		Bundle bundle = this.getIntent().getExtras();
		ZhuiReminder TempZhuiReminder=new ZhuiReminder();
		TempZhuiReminder.scId = bundle.getInt("SCID");
		TempZhuiReminder.softId = bundle.getInt("SoftID");
		TempZhuiReminder.newLastId = bundle.getLong("NewLastID");
		TempZhuiReminder.newContent = bundle.getString("NewContent");
		TempZhuiReminder.zhuiType = bundle.getInt("ZhuiType");
		TempZhuiReminder.zhuiId = bundle.getInt("ZhuiID");
		// PushType is fixed at 0, so the log line always records 0.
		int PushType=0;
		ApiClient.log("ZhuiDebug", "Alam:PushType:"+PushType+":PushID0");
		
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.zhuitishititle)
		.setMessage(TempZhuiReminder.newContent)
		.setPositiveButton(R.string.zhuitishibtnopen, new AlarmOpenClickListener(this,TempZhuiReminder))
		.setNegativeButton(R.string.zhuitishibtncancel, new AlarmDismissClickListener(this))
		.show();
		
	}
	 @Override
		protected void onResume() {
		   super.onResume();
		   //启动session服务
		   if(getString(R.string.ndsta).equals("1")){NdAnalytics.onStartSession(this);}
		   else if(getString(R.string.ndsta).equals("2")){ApiClient.startSession(this);}
		}
		  
		@Override
		protected void onPause() {
		   super.onPause();
		   //关闭session服务
		   if(getString(R.string.ndsta).equals("1")){NdAnalytics.onStopSession(this);}
		   else if(getString(R.string.ndsta).equals("2")){ApiClient.stopSession(this);}
		}
}
