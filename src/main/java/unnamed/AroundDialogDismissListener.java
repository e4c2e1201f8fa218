/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the shop view it is
 * given is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopAroundView;

public final class AroundDialogDismissListener implements DialogInterface.OnClickListener{
	public AroundDialogDismissListener(WeShopAroundView shopView){
		
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
