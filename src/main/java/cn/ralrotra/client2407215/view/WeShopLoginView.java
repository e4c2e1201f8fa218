/*
 * A login form with phone and code inputs, a send-code button, a login button and two link
 * buttons. The constructor inflates the layout and attaches all five listeners. setData then
 * supplies the activity and the keyboard manager. The listeners read the inputs, the send button,
 * the handler and the keyboard manager through the static accessors, and report problems with
 * showMessage.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.EmptyDialogClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.PrimaryLinkClickListener;
import unnamed.SecondaryLinkClickListener;
import unnamed.SendCodeClickListener;

/**
 * Login with a phone number and the code that the server sends to it.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private EditText phoneInput;
	private EditText codeInput;
	private TextView sendCodeButton;
	/**
	 * Bound to the thread that constructs the view; listeners post UI updates to it through
	 * getUiHandler.
	 */
	private Handler uiHandler = new Handler();
	private InputMethodManager inputManager;

	public WeShopLoginView(Context context) {
		super(context);
		// The layout is attached to this view, so the findViewById calls below find its children.
		inflate(context, R.layout.weshop_login, this);
		phoneInput = (EditText) findViewById(R.id.weshop_login_phone);
		codeInput = (EditText) findViewById(R.id.weshop_login_code);
		sendCodeButton = (TextView) findViewById(R.id.weshop_login_send);
		// Kept in a field so that the send-code listener can later change the button through
		// getSendCodeButton.
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.weshop_login_button).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.weshop_login_agreement).setOnClickListener(new PrimaryLinkClickListener(this));
		findViewById(R.id.weshop_login_help).setOnClickListener(new SecondaryLinkClickListener(this));
	}

	/**
	 * Returns this so it can be chained after the constructor. Until it is called, the activity
	 * and inputManager are null, so a tap on any button before setData sees null through the
	 * accessors.
	 */
	public WeShopLoginView setData(BaseActivity activity) {
		this.activity = activity;
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		return this;
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static TextView getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.uiHandler;
	}

	public static InputMethodManager getInputManager(WeShopLoginView view) {
		return view.inputManager;
	}

	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		// The OK button uses EmptyDialogClickListener, which receives this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.AppName).setMessage(message)
				.setPositiveButton(R.string.ok, new EmptyDialogClickListener(view)).show();
	}
}
