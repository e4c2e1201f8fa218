/*
 * Dialog button listener that only dismisses the dialog that was clicked; the cart view given to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopOrderCartView;

public final class CartDismissDialogListener implements DialogInterface.OnClickListener
{
	public CartDismissDialogListener(WeShopOrderCartView cartView)
	{}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
