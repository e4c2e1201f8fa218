/*
 * Dialog button listener that only dismisses the clicked dialog; the history view passed to the
 * constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

public final class MessageHistoryDismissListener implements DialogInterface.OnClickListener
{
	public MessageHistoryDismissListener(WeShopMessageHistroyListView listView)
	{}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
