/*
 * Opens the account screen that matches the tapped row of the account list, always with the
 * boolean extra "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2407215.ChangePasswordActivity;
import cn.ralrotra.client2407215.ChangeUsernameActivity;
import cn.ralrotra.client2407215.LoginActivity;
import cn.ralrotra.client2407215.ManageAccountActivity;
import cn.ralrotra.client2407215.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountView owner;

    ManageAccountItemClickListener(ManageAccountView owner, ManageAccountActivity activity) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
        Intent intent = new Intent();
        // Positions follow the row order set in ManageAccountView. 0 is change username and 1 is
        // reset password. 2 is switch account, which opens LoginActivity, and 3 is account detail,
        // which opens UserInfoActivity. Reordering either side breaks the mapping.
        switch (arg2) {
            case 0:
                intent.setClass(this.owner.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                intent.setClass(this.owner.activity, ChangePasswordActivity.class);
                break;
            case 2:
                intent.setClass(this.owner.activity, LoginActivity.class);
                break;
            case 3:
                intent.setClass(this.owner.activity, UserInfoActivity.class);
                break;
        }
        intent.putExtra("isExtends", true);
        this.owner.activity.startActivity(intent);
    }
}
