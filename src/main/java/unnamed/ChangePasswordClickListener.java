/*
 * On a click of the change-password button, starts ChangePasswordRunnable on a new thread so the
 * network call runs off the UI thread. The runnable reads the two fields and the owner from this
 * listener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2407215.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordView owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordClickListener(ChangePasswordView owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
        this.owner = owner;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new ChangePasswordRunnable(this)).start();
    }
}
