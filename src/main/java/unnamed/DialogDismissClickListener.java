/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the activity argument is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.BaseActivity;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
	public DialogDismissClickListener(BaseActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
