/*
 * Inflates the registration form into this layout and wires the submit button to a
 * RegSubmitListener that holds the username, password, phone and code fields. It then sets the
 * activity's title bar to the reg string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.RegActivity;

public final class RegFormView extends RelativeLayout {

    public RegFormView(final RegActivity activity1, final Context c) {
        super(c);
        // Assigned first, because the listener and the initTitleBar call below both use it.
        activity = activity1;

        // inflate must run before findViewById, or the field lookups find nothing.
        inflate(c, R.layout.register_form, this);
        final EditText usernameText = (EditText) findViewById(R.id.username);
        final EditText passwordText = (EditText) findViewById(R.id.password);
        final EditText phoneText = (EditText) findViewById(R.id.phone);
        final EditText codeText = (EditText) findViewById(R.id.auth);
        final TextView doReg = (TextView) findViewById(R.id.btnReg);
        doReg.setOnClickListener(new RegSubmitListener(this, activity, usernameText, passwordText, phoneText, codeText));
        activity.initTitleBar(getResources().getString(R.string.reg), null);
    }
    final RegActivity activity;
}
