/*
 * Inflates the checkbox list-item layout into this LinearLayout and keeps a reference to its
 * single CheckBox for callers to bind and read.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {
	public CheckBox checkBox;

	public CheckBoxItemView(ActionView paramActionView, Context paramContext) {
		super(paramContext);
		LayoutInflater.from(paramContext).inflate(R.layout.listitem_checkbox, this);
		this.checkBox = ((CheckBox)findViewById(R.id.listitem_checkbox));
	}
}
