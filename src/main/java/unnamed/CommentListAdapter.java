/*
 * Binds CommentItem entries of a shared list to rows of the comment list view, reusing row views
 * through a CommentViewHolder stored as the view tag. Each bind sets each field's visibility and
 * content. It switches between an approval area with a reply count, when the list view's action
 * type is 222, and a reply icon otherwise. Fresh click listeners for reply, approve, avatar and,
 * on deletable comments, delete capture the comment and its position, and reach back into the list
 * view through this adapter's commentView and activity fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.LayoutImageView;
import cn.ralrotra.client2407215.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter {

	/**
	 * This is the owning list view; listeners created here use its dialogs, inputs, handler and
	 * comment list through this field.
	 */
	final WeShopCommentListView commentView;
	
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * This is the same list given to the base class; getCount and getItem read it directly, so
	 * changes show after notifyDataSetChanged.
	 */
	ArrayList messages;

	/**
	 * Avatar width and height in pixels, computed once from 40 dp and used for both the image
	 * request and the loaded image size.
	 */
	private int avatarSize;
	
	public CommentListAdapter(WeShopCommentListView view, BaseActivity activity, ScrollStateListener scrollListener, ArrayList messages)
	{
		super(activity, scrollListener, messages);
		this.commentView = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.messages = messages;
		this.avatarSize = DensityUtil.dipToPx(activity, 40.0F);
	}
	
	@Override
	public final int getCount() {
		return this.messages.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.messages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when entries before it are
		// inserted or removed.
		return position;
	}

	@Override
	public final View getItemView(final int position, View convertView, ViewGroup parent) {
		final CommentItem message = (CommentItem)this.messages.get(position);
		// A null comment or null avatar URL skips binding, and the convertView is returned as
		// passed in.
		if (message != null && message.avatarUrl != null)
		{
			CommentViewHolder messageHolder;
			// A recycled view without a holder tag is treated like no view, and a new row is
			// inflated.
			if (convertView != null && convertView.getTag()!=null)
			{
				messageHolder = (CommentViewHolder)convertView.getTag();
			}
			else
			{
				convertView = this.inflater.inflate(R.layout.detail_comment_item, null);
				messageHolder = new CommentViewHolder(this.commentView);
				messageHolder.avatarImage = (ImageView)convertView.findViewById(R.id.item_image);
				messageHolder.nameText = (TextView)convertView.findViewById(R.id.menubar_item_text);
				messageHolder.levelImage = (ImageView)convertView.findViewById(R.id.comment_badge);
				messageHolder.timeText = (TextView)convertView.findViewById(R.id.comment_date);
				messageHolder.contentText = (TextView)convertView.findViewById(R.id.comment_content);
				messageHolder.replyImage = (ImageView)convertView.findViewById(R.id.comment_reply);
				messageHolder.deleteText = (TextView)convertView.findViewById(R.id.comment_delete);
				messageHolder.pictureView = (LayoutImageView)convertView.findViewById(R.id.comment_images);
				messageHolder.replyText = (TextView)convertView.findViewById(R.id.comment_reply_count);
				messageHolder.approveLayout = (LinearLayout)convertView.findViewById(R.id.comment_approve);

				// The holder is stored as the tag, so later binds of this view skip the
				// findViewById lookups.
				convertView.setTag(messageHolder);
			}
			
			// Each branch sets the visibility of both views because a recycled row keeps whatever
			// mode it was last bound in.
			if (WeShopCommentListView.getActionItem(this.commentView).type == 222)
			{
				messageHolder.approveLayout.setVisibility(View.VISIBLE);
				messageHolder.replyImage.setVisibility(View.GONE);
				messageHolder.replyText.setText(activity.getResources().getString(R.string.str_reply) + " " + message.replyCount);
			}
			else
			{
				messageHolder.replyImage.setVisibility(View.VISIBLE);
				messageHolder.approveLayout.setVisibility(View.GONE);
			}

			// A null or empty image list hides the picture view; only a non-empty list shows it.
			if (message.images != null && message.images.size() > 0) {
				messageHolder.pictureView.setVisibility(View.VISIBLE);
				messageHolder.pictureView.setImageResource(this.activity, message.images);
			}
			else
			{
				messageHolder.pictureView.setVisibility(View.GONE);
			}

			// An empty avatar URL hides the avatar; otherwise the image is requested at avatarSize
			// by avatarSize through ApiClient.getImageUrl.
			if (!message.avatarUrl.equals("")) {
				messageHolder.avatarImage.setVisibility(View.VISIBLE);
				this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, message.avatarUrl,
						this.avatarSize, this.avatarSize), messageHolder.avatarImage, this.activity.imageOptions, this.avatarSize,
						this.avatarSize, null, 0);
			} else {
				messageHolder.avatarImage.setVisibility(View.GONE);
			}

			// Name, time and content follow the same rule: an empty string hides the view,
			// anything else is shown.
			if (!message.userName.equals("")) {
				messageHolder.nameText.setVisibility(View.VISIBLE);
				messageHolder.nameText.setText(message.userName);
			} else {
				messageHolder.nameText.setVisibility(View.GONE);
			}

			// badgeType 0 hides the badge, 1 selects the shop badge and any other value selects
			// the user badge.
			if (message.badgeType != 0) {
				messageHolder.levelImage.setVisibility(View.VISIBLE);
				if (message.badgeType == 1) {
					messageHolder.levelImage.setImageResource(R.drawable.badge_shop);
				} else {
					messageHolder.levelImage.setImageResource(R.drawable.badge_user);
				}
			} else {
				messageHolder.levelImage.setVisibility(View.GONE);
			}

			if (!message.timeText.equals("")) {
				messageHolder.timeText.setVisibility(View.VISIBLE);
				messageHolder.timeText.setText(message.timeText);
			} else {
				messageHolder.timeText.setVisibility(View.GONE);
			}

			if (!message.content.equals("")) {
				messageHolder.contentText.setVisibility(View.VISIBLE);
				messageHolder.contentText.setText(message.content);
			} else {
				messageHolder.contentText.setVisibility(View.GONE);
			}

			// The delete button is shown and clickable only for deletable comments.
			if (message.deletable)
			{
				messageHolder.deleteText.setVisibility(View.VISIBLE);
				messageHolder.deleteText.setOnClickListener(new CommentListDeleteClickListener(this, message, position));
			}
			else
			{
				messageHolder.deleteText.setVisibility(View.GONE);
			}
				
			// Listeners are recreated on every bind so each captures the current comment, position
			// and holder, not those from an earlier use of the recycled view.
			messageHolder.replyImage.setOnClickListener(new CommentReplyClickListener(this, message, position));
			messageHolder.approveLayout.setOnClickListener(new CommentApprovalClickListener(this, message, messageHolder));		
			messageHolder.avatarImage.setOnClickListener(new CommentUserClickListener(this, message));
		}
		return convertView;
	}

}
