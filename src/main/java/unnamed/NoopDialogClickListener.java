/*
 * Dialog click listener whose onClick is empty, so its button runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.BaseActivity;

public final class NoopDialogClickListener implements DialogInterface.OnClickListener {
    public NoopDialogClickListener(BaseActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
