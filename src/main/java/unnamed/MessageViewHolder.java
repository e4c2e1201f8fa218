/*
 * Keeps a chat row's time, avatar, content and goods image views in the row's tag, so
 * MessageHistoryAdapter can rebind a recycled row without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

public final class MessageViewHolder
{
	ImageView avatarView;
	TextView timeView;
	TextView contentView;
	ImageView imageView;

	MessageViewHolder(WeShopMessageHistroyListView listView)
	{}
}
