/*
 * Opens the secondary source link from the login screen when one is configured.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.MyApplication;
import cn.ralrotra.client2407215.view.WeShopLoginView;

public final class SecondaryLinkClickListener implements View.OnClickListener {
    private WeShopLoginView loginView;

    public SecondaryLinkClickListener(WeShopLoginView loginView)
    {
        this.loginView = loginView;
    }

    public final void onClick(View paramView)
    {
        // A null or empty secondarySourceId only shows the no-link toast; otherwise an action with
        // actionId 20, type 10 and that source id is launched with a null third argument.
        if ((MyApplication.secondarySourceId != null) && (!MyApplication.secondarySourceId.equals("")))
        {
            ActionItem action = new ActionItem();
            action.actionId = 20;
            action.type = 10;
            action.sourceId = MyApplication.secondarySourceId;
            ActionLauncher.launch(WeShopLoginView.getActivity(this.loginView), action, null);
        }
        else
        {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.weshop_login_link_none), Toast.LENGTH_SHORT).show();
        }
    }
}
