/*
 * Dialog button listener that only dismisses the dialog it belongs to; the list view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopMessageLastListView;

public final class MessageLastDialogDismissListener implements
		DialogInterface.OnClickListener {
	public MessageLastDialogDismissListener(WeShopMessageLastListView paramLW) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int paramInt) {
		dialog.dismiss();
	}
}
