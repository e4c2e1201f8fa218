/*
 * Turns the preview panel's arrow while the slide-in from MessageImageClickListener runs: 180
 * degrees when the animation starts and 360 when it ends. This happens only on Honeycomb (API 11)
 * and above, where View.setRotation exists. Repeats do nothing.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

final class MessageImageAnimationListener implements Animation.AnimationListener
{
	private MessageImageClickListener imageClick;

	MessageImageAnimationListener(MessageImageClickListener msgClick)
	{
		this.imageClick = msgClick;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			WeShopMessageHistroyListView.getPreviewArrow(this.imageClick.adapter.listView).setRotation(360);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{}

	@Override
	public final void onAnimationStart(Animation animation)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			WeShopMessageHistroyListView.getPreviewArrow(this.imageClick.adapter.listView).setRotation(180);
		}
	}
}
