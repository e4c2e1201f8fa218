/*
 * Turns the shared list of MessageItem objects into recent-message rows. getItemView inflates a
 * row only when the recycled view has no cached holder, and stores the child views in a
 * MessageLastViewHolder tag. It then fills in the name, unread badge, content, formatted time and
 * icon, and attaches a click listener for that item. Time parsing and output formats come from the
 * owning WeShopMessageLastListView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class MessageListAdapter extends BaseListAdapter {
	private LayoutInflater inflater;
	/**
	 * This is the same list instance that AppendItemsRunnable appends to, so count and item
	 * lookups read it live.
	 */
	private List items;
	private WeShopMessageLastListView listView;
	BaseActivity activity;

	public MessageListAdapter(WeShopMessageLastListView listView,
			BaseActivity activity, ScrollStateListener scrollListener,
			List items) {
		super(activity, scrollListener, items);
		this.listView = listView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row position serves as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public final View getItemView(int position, View view,
			ViewGroup parent) {
		MessageLastViewHolder holder = null;
		MessageItem item = (MessageItem) this.items.get(position);
		// Rows whose userId is 0 are not bound, and the given view, possibly null, is returned
		// unchanged.
		if (((MessageItem) this.items.get(position)).userId != 0L) {
			// A recycled view without a holder tag is inflated again rather than reused.
			if ((view == null) || (view.getTag() == null)) {
				view = this.inflater.inflate(R.layout.weshop_message_last_item, null);
				holder = new MessageLastViewHolder(this.listView);
				holder.iconView = ((ImageView) view
						.findViewById(R.id.item_image));
				holder.titleView = ((TextView) view
						.findViewById(R.id.message_name));
				holder.badgeView = ((TextView) view
						.findViewById(R.id.message_badge));
				holder.contentView = ((TextView) view
						.findViewById(R.id.message_content));
				holder.timeView = ((TextView) view
						.findViewById(R.id.message_time));
				view.setTag(holder);
			} else {
				holder = (MessageLastViewHolder) view
						.getTag();
			}
			holder.titleView.setText(item.name);
			// Zero hides the badge but keeps its space. Counts above 99 are capped, e.g. 150 shows
			// "99+" while 42 shows "42".
			if (item.unreadCount == 0)
				holder.badgeView.setVisibility(View.INVISIBLE);
			else {
				holder.badgeView.setVisibility(View.VISIBLE);
				if (item.unreadCount > 99)
					holder.badgeView.setText("99+");
				else
					holder.badgeView.setText(""
							+ item.unreadCount);
			}
			holder.contentView.setText(item.content);
			try {
				// A null or empty time leaves whatever text a recycled row already had. A parse
				// failure is logged and the row is still bound.
				if ((item.time != null)
						&& (!item.time.equals(""))) {
					String timeText = WeShopMessageLastListView.getOutputDateFormat(this.listView)
							.format(
									WeShopMessageLastListView.getInputDateFormat(this.listView)
											.parse(item.time));
					holder.timeView.setText(timeText);
				}
			} catch (ParseException localParseException) {
				localParseException.printStackTrace();
			}
			this.activity.imageLoader.loadImage(this.activity, ApiClient
					.getImageUrl(this.activity, item.icon, 0, 0),
					holder.iconView, null, 0, 0, null, 0);
			// A fresh listener on each bind ties the click to this row's current item.
			view.setOnClickListener(new MessageItemClickListener(this,
					item));
		}
		return view;
	}
}
