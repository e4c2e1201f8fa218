/*
 * Builds the account menu. It inflates the layout, stores its ListView on the activity, fills it
 * with four labels and wires ManageAccountItemClickListener to taps on them.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.ManageAccountActivity;
import cn.ralrotra.client2407215.R;

public final class ManageAccountView extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountView(ManageAccountActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.manageaccount_view, this);
        // The list is kept on activity.listView, so the activity can reach it after construction.
        activity.listView = (ListView) findViewById(R.id.listView1);
        activity.listView.setDividerHeight(1);
        // The order of these four labels must match the position switch in
        // ManageAccountItemClickListener.
        activity.listView.setAdapter(new ArrayAdapter(activity, 17367043, new String[]{activity.getString(R.string.changeusername), activity.getString(R.string.resetpassword), activity.getString(R.string.switchaccount), activity.getString(R.string.accountdetail)}));
        activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.initTitleBar(getResources().getString(R.string.manageaccount), null);
    }
}
