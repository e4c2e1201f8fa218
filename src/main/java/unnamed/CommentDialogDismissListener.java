/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed; the comment
 * view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.view.WeShopCommentListView;

public final class CommentDialogDismissListener implements DialogInterface.OnClickListener 
{
	public CommentDialogDismissListener(WeShopCommentListView commentView)
	{
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
