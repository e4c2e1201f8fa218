package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

/**
 * Adapter over the message list shared with the list view. New items appear only after
 * notifyDataSetChanged.
 */
public final class MessageListAdapter extends BaseListAdapter {
	private LayoutInflater inflater;
	private List items;
	private WeShopMessageLastListView listView;
	BaseActivity activity;

	public MessageListAdapter(WeShopMessageLastListView paramLW,
			BaseActivity paramBaseActivity, ListStyle paramListStyle,
			List paramList) {
		super(paramBaseActivity, paramListStyle, paramList);
		this.listView = paramLW;
		this.activity = paramBaseActivity;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = paramList;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// The row position doubles as the id, so ids are not stable across inserts.
		return paramInt;
	}

	@Override
	public final View getItemView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		MessageLastViewHolder holder = null;
		MessageItem localMessageItem = (MessageItem) this.items.get(paramInt);
		// Rows are bound only for items with a nonzero userId. Otherwise the passed-in view is
		// returned as is.
		if (((MessageItem) this.items.get(paramInt)).userId != 0L) {
			// A recycled view without a holder tag is treated like a new one and inflated again.
			if ((paramView == null) || (paramView.getTag() == null)) {
				paramView = this.inflater.inflate(2130903196, null);
				holder = new MessageLastViewHolder(this.listView);
				holder.iconView = ((ImageView) paramView
						.findViewById(2131361890));
				holder.titleView = ((TextView) paramView
						.findViewById(2131362436));
				holder.badgeView = ((TextView) paramView
						.findViewById(2131362437));
				holder.contentView = ((TextView) paramView
						.findViewById(2131362439));
				holder.timeView = ((TextView) paramView
						.findViewById(2131362438));
				// The tag stores the holder so later recycles skip the findViewById lookups.
				paramView.setTag(holder);
			} else {
				holder = (MessageLastViewHolder) paramView
						.getTag();
			}
			holder.titleView.setText(localMessageItem.name);
			// Zero unread hides the badge with View.INVISIBLE, which keeps its layout space so
			// rows stay aligned. Counts above 99 are capped, e.g. 150 shows "99+" and 7 shows "7".
			if (localMessageItem.unreadCount == 0)
				holder.badgeView.setVisibility(4);
			else {
				holder.badgeView.setVisibility(0);
				if (localMessageItem.unreadCount > 99)
					holder.badgeView.setText("99+");
				else
					holder.badgeView.setText(""
							+ localMessageItem.unreadCount);
			}
			holder.contentView.setText(localMessageItem.content);
			try {
				// An empty or null time leaves the time text untouched. A value the input format
				// can't parse is only logged.
				if ((localMessageItem.time != null)
						&& (!localMessageItem.time.equals(""))) {
					String str = WeShopMessageLastListView.getOutputDateFormat(this.listView)
							.format(
									WeShopMessageLastListView.getInputDateFormat(this.listView)
											.parse(localMessageItem.time));
					holder.timeView.setText(str);
				}
			} catch (ParseException localParseException) {
				localParseException.printStackTrace();
			}
			// Both size arguments are 0 here and in the image URL request.
			this.activity.imageLoader.loadImage(this.activity, ApiClient
					.getImageUrl(this.activity, localMessageItem.icon, 0, 0),
					holder.iconView, null, 0, 0, null, 0);
			// A new listener per bind makes the click act on the item bound last, not the one the
			// row was first made for.
			paramView.setOnClickListener(new MessageItemClickListener(this,
					localMessageItem));
		}
		return paramView;
	}
}
