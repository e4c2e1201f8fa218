/*
 * Positive button of the notice dialog. It stores the notice's last id and check date through
 * main.getPrefs under NotifyLastID and NotifyLastCheckDate. Then, when the url is not empty, it
 * opens the url with a VIEW intent. With an empty url only the two values are stored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2407215.main;

final class UpdateOpenClickListener implements DialogInterface.OnClickListener
{
	private UpdateDialogRunnable owner;
	
	UpdateOpenClickListener(UpdateDialogRunnable owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		main.getPrefs(owner.activity).putString("NotifyLastID", owner.lastId);
		main.getPrefs(owner.activity).putString("NotifyLastCheckDate", owner.lastCheckDate);
		
		if (!owner.url.equals(""))
		{
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(owner.url));
			owner.activity.startActivity(intent);
		}
	}
}
