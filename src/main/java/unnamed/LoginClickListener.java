/*
 * On a click, reads and trims the username and password, and starts LoginRunnable on a new thread
 * with them unless either one is empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2407215.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginView parentView;
    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener(LoginView parentView, LoginActivity activity, EditText usernameField, EditText passwordField) {
        this.parentView = parentView;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    @Override
    public final void onClick(View v) {
        String username = this.usernameField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        // Trimming happens first, so input made only of spaces counts as empty and the click does
        // nothing.
        if (username == null || password == null || username.equals("") || password.equals("")) {
            return;
        }
        new Thread(new LoginRunnable(this, username, password)).start();
    }
}
