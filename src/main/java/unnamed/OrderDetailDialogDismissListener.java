/*
 * Dialog button listener that dismisses the dialog it was called for; the page passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopOrderDetailPage;

public final class OrderDetailDialogDismissListener
	implements DialogInterface.OnClickListener
{
	public OrderDetailDialogDismissListener(WeShopOrderDetailPage paramWeShopOrderDetailPage)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int paramInt)
	{
		dialog.dismiss();
	}
}
