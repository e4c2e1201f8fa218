/*
 * Dialog button handler that leaves the alarm screen for the main activity, passing the reminder's
 * fields along as extras, then finishes the alarm activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2407215.AlarmAlert;
import cn.ralrotra.client2407215.main;

public final class AlarmOpenClickListener implements DialogInterface.OnClickListener {

	private AlarmAlert alarm;
	private ZhuiReminder info;
	
	public AlarmOpenClickListener(AlarmAlert alarm, ZhuiReminder info) {
		this.alarm = alarm;
		this.info = info;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		Intent in = new Intent(alarm, main.class);
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);						
		// Each reminder field goes under a fixed key string, so anything reading these extras
		// depends on those exact spellings.
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", info.scId);
		bundle.putInt("SoftID", info.softId);
		bundle.putLong("NewLastID", info.newLastId);
		bundle.putString("NewContent", info.newContent);
		bundle.putInt("ZhuiType", info.zhuiType);
		bundle.putInt("ZhuiID", info.zhuiId);
		in.putExtras(bundle);					
		alarm.startActivity(in);
        	// Finishing after startActivity removes the alarm screen from the back stack, so
        	// leaving main does not return to it.
        	alarm.finish();
	}
	
}
