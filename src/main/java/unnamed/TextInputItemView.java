/*
 * Inflates the comment list-item layout into this LinearLayout and exposes its icon, button, text
 * input and character counter as public fields. CharCountTextWatcher reads the input and writes
 * the counter through these fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.ActionView;

public final class TextInputItemView extends LinearLayout {
	public ImageView icon;
	public Button button;
	public EditText input;
	public TextView counter;

	public TextInputItemView(ActionView paramActionView, Context paramContext) {
		super(paramContext);
		LayoutInflater.from(paramContext).inflate(R.layout.listitem_comment, this);
		this.icon = ((ImageView) findViewById(R.id.listitem_comment_icon));
		this.button = ((Button) findViewById(R.id.listitem_comment_btn));
		this.input = ((EditText) findViewById(R.id.listitem_comment_input));
		this.counter = ((TextView) findViewById(R.id.listitem_comment_counter));
	}
}
