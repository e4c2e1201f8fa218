/*
 * Builds a text field and a send button from a layout, and routes the button's tap to a listener
 * object built on this view, which can reach the owner's send listener, the input method manager
 * and the field through the static accessors.
 */
package cn.ralrotra.client2407215.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2407215.R;

import unnamed.SendMessageClickListener;

/**
 * A message input with its send button; the owner's send listener sends the text.
 */
public class MySendMessage extends LinearLayout {
	/** Sends the typed text. */
	public interface OnSendListener {
		void onSend();
	}

	/**
	 * Null until setSendListener is called.
	 */
	private OnSendListener sendListener;
	private InputMethodManager inputManager;
	private EditText inputView;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating into this view makes the layout's views its children, so the findViewById
		// calls below find them.
		inflate(context, R.layout.my_send_message, this);
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputView = (EditText) findViewById(R.id.send_input);
		findViewById(R.id.send_button).setOnClickListener(new SendMessageClickListener(this));
	}

	public void setSendListener(OnSendListener listener) {
		sendListener = listener;
	}

	public static OnSendListener getSendListener(MySendMessage m) {
		return m.sendListener;
	}

	public static InputMethodManager getInputManager(MySendMessage m) {
		return m.inputManager;
	}

	public static EditText getInputView(MySendMessage m) {
		return m.inputView;
	}
}
