/*
 * Shows a goods preview when a message's image is tapped. It takes the first entry in the history
 * view's image list with the message's goodsId, makes the preview image square, loads it, fills in
 * the title and price, and slides the panel down from above the screen. Each open sets a new
 * MessageImageCloseListener on the close button.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

final class MessageImageClickListener implements View.OnClickListener
{
	/**
	 * The animation and close listeners reach the view and the activity through this adapter.
	 */
	final MessageHistoryAdapter adapter;
	private ChatMessage message;

	MessageImageClickListener(MessageHistoryAdapter adapter, ChatMessage msgItem)
	{
		this.adapter = adapter;
		this.message = msgItem;
	}

	@Override
	public final void onClick(View v)
	{
		// With no image list, or no entry with a matching goodsId, the tap does nothing.
		if (WeShopMessageHistroyListView.getImages(this.adapter.listView) != null)
		{
			for (Object entry : WeShopMessageHistroyListView.getImages(this.adapter.listView))
			{
				MessageImage image = (MessageImage) entry;

				if (image.goodsId != this.message.goodsId)
					continue;

				// The side of the square is three fifths of the screen width; e.g. a 1080 px
				// screen gives 648.
				int width = this.adapter.activity.screenWidth * 3 / 5;
				WeShopMessageHistroyListView.getPreviewImageView(this.adapter.listView).getLayoutParams().width = width;
				WeShopMessageHistroyListView.getPreviewImageView(this.adapter.listView).getLayoutParams().height = width;
				WeShopMessageHistroyListView.getPreviewImageView(this.adapter.listView).setScaleType(
						ImageView.ScaleType.FIT_XY);

				this.adapter.activity.imageLoader.loadImage(this.adapter.activity, ApiClient.getImageUrl(this.adapter.activity, image.imageUrl, width, width),
						WeShopMessageHistroyListView.getPreviewImageView(this.adapter.listView), this.adapter.activity.imageOptions,
						width, width, null, 0);

				WeShopMessageHistroyListView.getPreviewTitleView(this.adapter.listView).setText(image.name);
				WeShopMessageHistroyListView.getPreviewPriceView(this.adapter.listView).setText(image.price.toDisplayString());

				WeShopMessageHistroyListView.getPreviewPanel(this.adapter.listView).setVisibility(View.VISIBLE);

				// The panel starts one screen height above its place and moves down into position
				// over 500 ms.
				TranslateAnimation ta = new TranslateAnimation(0, 0, this.adapter.activity.screenHeight * -1,
						0);

				ta.setAnimationListener(new MessageImageAnimationListener(this));
				ta.setDuration(500L);

				WeShopMessageHistroyListView.getPreviewPanel(this.adapter.listView).startAnimation(ta);
				WeShopMessageHistroyListView.getPreviewCloseView(adapter.listView).setOnClickListener(new MessageImageCloseListener(this));

				// Only the first matching image is shown.
				break;
			}
		}
	}
}
