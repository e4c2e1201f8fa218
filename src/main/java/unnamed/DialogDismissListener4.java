package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

/**
 * Dialog button handler that only closes the dialog.
 */
public final class DialogDismissListener4
	implements DialogInterface.OnClickListener
{
	/**
	 * The page argument is ignored.
	 */
	public DialogDismissListener4(WeShopOrderDetailPage paramWeShopOrderDetailPage)
	{
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		paramDialogInterface.dismiss();
	}
}
