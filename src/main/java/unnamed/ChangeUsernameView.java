/*
 * Builds the change-username screen. It inflates changeusername_view, passes the name and password
 * fields to a ChangeUsernameClickListener on the button, and sets the title bar text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.ChangeUsernameActivity;
import cn.ralrotra.client2407215.R;

public final class ChangeUsernameView extends RelativeLayout {
    /**
     * Package-visible, so listeners in this package that hold this view can reach the activity.
     */
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.changeusername_view, this);
        EditText username = (EditText) findViewById(R.id.changeusername_name);
        EditText password = (EditText) findViewById(R.id.changeusername_password);
        ((TextView) findViewById(R.id.changeusernamebutton)).setOnClickListener(new ChangeUsernameClickListener(this, activity, username, password));
        activity.initTitleBar(getResources().getString(R.string.changeusername), null);
    }
}
