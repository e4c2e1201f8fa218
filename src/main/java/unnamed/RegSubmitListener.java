/*
 * On submit, reads and trims the four form fields. When username and password are non-empty, it
 * starts a new thread running UserRegisterRunnable with all four values; phone and code may be
 * empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2407215.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
    /**
     * Passed on to UserRegisterRunnable through this listener.
     */
    final RegFormView view;
    private EditText usernameText;
    private EditText passwordText;
    private EditText phoneText;
    private EditText codeText;

    RegSubmitListener(final RegFormView regFormView1, final RegActivity activity1, EditText usernameText1, EditText passwordText1, EditText phoneText1, EditText codeText1) {
        super();
        view = regFormView1;
        usernameText = usernameText1;
        passwordText = passwordText1;
        phoneText = phoneText1;
        codeText = codeText1;
    }

    @Override
    public final void onClick(final View v) {

        final String username = usernameText.getText().toString().trim();
        final String password = passwordText.getText().toString().trim();
        final String phone = phoneText.getText().toString().trim();
        final String authcode = codeText.getText().toString().trim();

        // Only username and password are required; trim makes whitespace-only input such as "  "
        // count as empty, and then nothing happens.
        if (username != null && password != null
                && !username.equals("") && !password.equals("")) {
            //注册账户
            final Thread t = new Thread(new UserRegisterRunnable(this,
                    username, password, phone, authcode));
            // Registration runs on its own thread, so the click handler returns at once.
            t.start();
        }

    }
}
