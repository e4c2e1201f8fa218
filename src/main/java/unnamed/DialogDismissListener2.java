package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

/**
 * The constructor ignores its argument. A click only dismisses the dialog.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener 
{
	public DialogDismissListener2(WeShopCommentListView commentView)
	{
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
