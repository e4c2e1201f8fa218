/*
 * Closes the goods preview by sliding the panel up one screen height over 500 ms and hiding it.
 * The panel is set GONE right after the animation starts, not when it ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

final class MessageImageCloseListener implements View.OnClickListener
{
	private MessageImageClickListener imageClick;

	MessageImageCloseListener(MessageImageClickListener msgImageClick)
	{
		this.imageClick = msgImageClick;
	}

	@Override
	public final void onClick(View v)
	{
		TranslateAnimation ta = new TranslateAnimation(0, 0, 0,
				this.imageClick.adapter.activity.screenHeight * -1);

		ta.setDuration(500L);

		WeShopMessageHistroyListView.getPreviewPanel(this.imageClick.adapter.listView).startAnimation(ta);
		WeShopMessageHistroyListView.getPreviewPanel(this.imageClick.adapter.listView).setVisibility(View.GONE);
	}
}
