/*
 * Builds the login screen. It inflates login_view, gives the username and password fields to a
 * LoginClickListener on the login button, and sets the title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.LoginActivity;
import cn.ralrotra.client2407215.R;

public final class LoginView extends RelativeLayout {
    /**
     * LoginRunnable reaches this through parentView.activity to use preferences and the handler
     * and to finish the activity.
     */
    final LoginActivity activity;

    public LoginView(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.login_view, this);
        EditText username = (EditText) findViewById(R.id.login_username);
        EditText password = (EditText) findViewById(R.id.login_password);
        ((TextView) findViewById(R.id.loginbutton)).setOnClickListener(new LoginClickListener(this, activity, username, password));
        activity.initTitleBar(getResources().getString(R.string.login), null);
    }
}
