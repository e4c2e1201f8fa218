/*
 * Builds the change-password screen. It inflates its layout, wires the button to a
 * ChangePasswordClickListener that holds both password fields, and sets the title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.ChangePasswordActivity;
import cn.ralrotra.client2407215.R;

public final class ChangePasswordView extends RelativeLayout {
    /**
     * The click listener's runnable reads this as owner.owner.activity to reach preferences, the
     * handler and finish().
     */
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.changepassword_view, this);
        EditText oldpassword = (EditText) findViewById(R.id.oldpassword);
        EditText newpassword = (EditText) findViewById(R.id.newpassword);
        ((TextView) findViewById(R.id.changepasswordbutton)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldpassword, newpassword));
        activity.initTitleBar(getResources().getString(R.string.changepassword), null);
    }
}
