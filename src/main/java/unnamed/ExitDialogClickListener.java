/*
 * On a click, sets the host activity's result, calls MyApplication.instance.exit() and then ends
 * the whole process with System.exit(0), so nothing after that runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2407215.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    private StopButtonClickListener owner;

    ExitDialogClickListener(StopButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.owner.owner.host.activity.setResult(-1);
        MyApplication.instance.exit();
        System.exit(0);
    }
}
