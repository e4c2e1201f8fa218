/*
 * Responds to the positive button of the login prompt by opening LoginActivity with isExtends set
 * to true. It reaches the activity through LogoutClickListener's parent layout and then finishes
 * that activity, so it leaves the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2407215.LoginActivity;

final class LoginNavListener implements DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        Intent intent = new Intent();
        intent.setClass(this.parent.parent.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        this.parent.parent.activity.startActivity(intent);
        this.parent.parent.activity.finish();
    }

	LoginNavListener(LogoutClickListener parent) {
		super();
		this.parent = parent;
	}
	
	private LogoutClickListener parent;

}
