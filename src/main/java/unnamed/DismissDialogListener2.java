package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopMessageLastListView;

/**
 * Click handler that only dismisses the dialog it belongs to.
 */
public final class DismissDialogListener2 implements
		DialogInterface.OnClickListener {
	/**
	 * The argument is ignored.
	 */
	public DismissDialogListener2(WeShopMessageLastListView paramLW) {
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
