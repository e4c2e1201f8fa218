/*
 * Supplies rows for the chat history list from a list of ChatMessage objects. Real messages get a
 * right or left bubble layout depending on the mine flag, while a message whose userId is 0
 * becomes a load-more row. MessageHistoryRefresher fills this list and may point the adapter at it
 * before calling notifyDataSetChanged. Each bubble wires avatar taps to
 * MessageAvatarClickListener, and images of messages with goods to MessageImageClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageHistoryAdapter extends BaseAdapter
{
	/**
	 * The click listeners read this and the activity through the adapter to reach the history
	 * view.
	 */
	final WeShopMessageHistroyListView listView;
	BaseActivity activity;
	ArrayList messages;

	private LayoutInflater inflater;

	private int avatarSize;

	/**
	 * 0 is the type for the user's own messages and 1 for others; getViewTypeCount returns 2 to
	 * match.
	 */
	private int selfViewType = 0;
	private int otherViewType = 1;

	public MessageHistoryAdapter(WeShopMessageHistroyListView listView, BaseActivity activity,
	                             ArrayList messages)
	{
		this.listView = listView;
		this.activity = activity;
		this.messages = messages;
		this.inflater = LayoutInflater.from(activity);
		// The 48dp avatar size, in pixels, sets both the requested image size and the load size.
		this.avatarSize = DensityUtil.dipToPx(activity, 48.0F);
	}

	@Override
	public final int getCount()
	{
		return this.messages.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.messages.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final int getItemViewType(int position)
	{
		ChatMessage msgItem = (ChatMessage) this.messages.get(position);

		return msgItem.mine ? selfViewType : otherViewType;
	}

	@Override
	public final int getViewTypeCount()
	{
		return 2;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		ChatMessage msgItem = (ChatMessage) this.messages.get(position);

		// A userId of 0 marks the load-more placeholder that MessageHistoryRefresher keeps at
		// index 0.
		if (msgItem.userId != 0)
		{
			MessageViewHolder vh;

			// A recycled row is reused through its holder tag; a recycled load-more row has no
			// tag, so it is inflated again as a bubble.
			if (view == null || view.getTag() == null)
			{
				vh = new MessageViewHolder(this.listView);

				if (msgItem.mine)
					view = View.inflate(this.activity, R.layout.weshop_chat_item_right, null);
				else
					view = View.inflate(this.activity, R.layout.weshop_chat_item_left, null);

				vh.timeView = (TextView) view.findViewById(R.id.msg_time_txt);
				vh.avatarView = (ImageView) view.findViewById(R.id.msg_avatar);
				view.findViewById(R.id.msg_bubble);
				vh.contentView = (TextView) view.findViewById(R.id.msg_content);
				view.findViewById(R.id.msg_status);
				vh.imageView = (ImageView) view.findViewById(R.id.msg_image);

				view.setTag(vh);
			}
			else
				vh = (MessageViewHolder) view.getTag();

			this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, msgItem.avatarUrl, this.avatarSize,
					this.avatarSize), vh.avatarView, this.activity.imageOptions, this.avatarSize, this.avatarSize, null, 0);

			// Listeners are set on every bind because a recycled row would otherwise keep the
			// previous message's listener.
			vh.avatarView.setOnClickListener(new MessageAvatarClickListener(this, msgItem));

			if (msgItem.content != null && !msgItem.content.equals(""))
			{
				vh.contentView.setVisibility(View.VISIBLE);
				// Bubble text is limited to half the screen width.
				vh.contentView.setMaxWidth(this.activity.screenWidth * 1 / 2);
				vh.contentView.setText(msgItem.content);
			}
			else
				vh.contentView.setVisibility(View.GONE);

			// An empty time hides the header; MessageHistoryRefresher blanks the time of a message
			// that is within 20 minutes of the message before it.
			if (msgItem.time.equals(""))
				vh.timeView.setVisibility(View.GONE);
			else
			{
				vh.timeView.setVisibility(View.VISIBLE);
				vh.timeView.setText(msgItem.time);
			}

			// A goodsId of 0 means the message has no goods image.
			if (msgItem.goodsId == 0)
				vh.imageView.setVisibility(View.GONE);
			else
			{
				vh.imageView.setVisibility(View.VISIBLE);
				vh.imageView.setOnClickListener(new MessageImageClickListener(this, msgItem));
			}
		}
		else
		{
			// placeholder item for loading more messages
			if (!WeShopMessageHistroyListView.isLoadMoreDisabled(this.listView))
			{
				// The load-more row is inflated fresh each time and shows only its spinner; when
				// load-more is disabled, the view passed in is returned unchanged.
				view = this.inflater.inflate(R.layout.plugin_group_clubtopic_loadmore, null);
				view.findViewById(R.id.loadmoreLoading).setVisibility(View.VISIBLE);
				view.findViewById(R.id.loadmoreMessage).setVisibility(View.GONE);
				view.findViewById(R.id.loadmoreError).setVisibility(View.GONE);
				view.findViewById(R.id.padding1).setVisibility(View.GONE);
				view.findViewById(R.id.padding2).setVisibility(View.GONE);
				view.findViewById(R.id.padding3).setVisibility(View.GONE);

				view.findViewById(R.id.errorRetryBtn).setVisibility(View.GONE);

				// A tap advances the page and loads it through MessageLoadMoreClickListener.
				view.setOnClickListener(new MessageLoadMoreClickListener(this));
			}
		}

		return view;
	}
}
