package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2407215.LoginActivity;

final class LoginNavListener implements DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        Intent localIntent = new Intent();
        localIntent.setClass(this.parent.parent.activity, LoginActivity.class);
        localIntent.putExtra("isExtends", true);
        this.parent.parent.activity.startActivity(localIntent);
        this.parent.parent.activity.finish();
    }

	LoginNavListener(LogoutClickListener parent) {
		super();
		this.parent = parent;
	}
	
	private LogoutClickListener parent;

}
