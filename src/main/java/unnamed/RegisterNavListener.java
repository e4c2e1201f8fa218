/*
 * Opens RegActivity from the neutral button of the login prompt, passing isExtends as true. It
 * then finishes the user info activity, reached through LogoutClickListener's parent layout, so
 * that screen leaves the back stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2407215.RegActivity;

final class RegisterNavListener
        implements android.content.DialogInterface.OnClickListener {

    public final void onClick(DialogInterface paramDialogInterface,
            int paramInt)
    {
        Intent intent = new Intent();
        intent.setClass(this.parent.parent.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.parent.parent.activity
                .startActivity(intent);
        this.parent.parent.activity.finish();
    }

	RegisterNavListener(LogoutClickListener a) {
		super();
		this.parent = a;
	}
	
	private LogoutClickListener parent;

}
