/*
 * Dialog button handler that closes the alarm screen by finishing the AlarmAlert activity it was
 * built with.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.AlarmAlert;

public final class AlarmDismissClickListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarm;

	public AlarmDismissClickListener(AlarmAlert alarm) {
		this.alarm = alarm;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
        	alarm.finish();
	}
}
