/*
 * Inflates the card list-item layout into this LinearLayout and keeps direct references to its
 * header bar, footer bar, image and button, so callers can fill and wire them without repeated
 * lookups.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.ActionView;

public final class ActionCardItemView extends LinearLayout {
	public RelativeLayout headerBar;
	public RelativeLayout footerBar;
	public ImageView image;
	public Button button;

	public ActionCardItemView(ActionView paramActionView, Context paramContext) {
		super(paramContext);
		// Inflating with this view as the root attaches the layout's views as children, which is
		// what lets the findViewById calls below find them.
		LayoutInflater.from(paramContext).inflate(R.layout.listitem_card, this);
		this.headerBar = ((RelativeLayout)findViewById(R.id.listitem_card_header));
		this.footerBar = ((RelativeLayout)findViewById(R.id.listitem_card_footer));
		this.image = ((ImageView)findViewById(R.id.listitem_card_img));
		this.button = ((Button)findViewById(R.id.listitem_card_btn));
	}
}
