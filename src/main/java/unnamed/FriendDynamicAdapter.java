/*
 * Builds the rows of a feed of friend posts and gives each post one of two layouts, depending on
 * whether it has images. getItemViewType returns 0 for a post with images and 1 for a post
 * without. getItemView then inflates that type's layout or reuses a recycled row with its holder.
 * bind fills the fields that both layouts share. Reuse works because getViewTypeCount and
 * getItemViewType agree, so a recycled row always carries the holder class of its own type.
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
import cn.ralrotra.client2407215.component.RoundImageView;
import cn.ralrotra.client2407215.view.WeShopFriendDynamicView;

import java.util.ArrayList;

/**
 * Rows of friend posts: a post with pictures shows them, a post without shows its extra line.
 */
public final class FriendDynamicAdapter extends BaseListAdapter {
	/**
	 * The feed view that is handed to each new holder.
	 */
	private WeShopFriendDynamicView view;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList<FriendDynamicResult.Dynamic> items) {
		// The base adapter gets no scroll listener.
		super(activity, null, items);
		this.view = view;
	}

	@Override
	public int getViewTypeCount() {
		// Two types, matching the only two values getItemViewType returns; the list requires every
		// type to lie in the range 0 to count minus 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// An empty images list selects 1, the text layout; any other list selects 0. For example,
		// ["a","b"] gives 0. The list is never null, because Dynamic initializes it and only adds
		// to it.
		return ((FriendDynamicResult.Dynamic) items.get(position)).images.isEmpty() ? 1 : 0;
	}

	protected View getItemView(int position, View convertView, ViewGroup parent) {
		FriendDynamicResult.Dynamic item = (FriendDynamicResult.Dynamic) items.get(position);
		if (getItemViewType(position) == 0) {
			FriendDynamicMediaHolder holder;
			// A non-null convertView comes from this type's own recycle pool, so the cast in the
			// else branch finds a FriendDynamicMediaHolder.
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_media, null);
				holder = new FriendDynamicMediaHolder(view);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.dynamic_content);
				holder.praiseView = (TextView) convertView.findViewById(R.id.dynamic_praise);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.dynamic_name);
				holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_actions);
				holder.picturesLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_pictures);
				holder.badgeView = (ImageView) convertView.findViewById(R.id.dynamic_badge);
				holder.imagesView = (LayoutImageView) convertView.findViewById(R.id.dynamic_images);
				// The holder is stored in the tag, so findViewById runs only once for each
				// inflated row.
				convertView.setTag(holder);
			} else
				holder = (FriendDynamicMediaHolder) convertView.getTag();
			// The shared fields are set on every call, reused rows included, so no value is left
			// over from the previous post.
			bind(item, holder.timeView, holder.contentView, holder.praiseView, holder.avatar, holder.nameView, holder.badgeView);
			// The whole list of image URLs goes to the grid view.
			holder.imagesView.setImageResource(activity, item.images);
		} else {
			FriendDynamicTextHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_text, null);
				holder = new FriendDynamicTextHolder(view);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.dynamic_content);
				holder.praiseView = (TextView) convertView.findViewById(R.id.dynamic_praise);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.dynamic_name);
				holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.dynamic_actions);
				holder.badgeView = (ImageView) convertView.findViewById(R.id.dynamic_badge);
				holder.extraView = (TextView) convertView.findViewById(R.id.dynamic_extra);
				convertView.setTag(holder);
			} else
				holder = (FriendDynamicTextHolder) convertView.getTag();
			bind(item, holder.timeView, holder.contentView, holder.praiseView, holder.avatar, holder.nameView, holder.badgeView);
			// Only rows without images show the extra text.
			holder.extraView.setText(item.extra);
		}
		return convertView;
	}

	private void bind(FriendDynamicResult.Dynamic item, TextView time, TextView content, TextView praise, ImageView avatar,
			TextView name, ImageView badge) {
		time.setText(item.time);
		content.setText(item.content);
		// The like count is formatted into the dynamic_praise string resource.
		praise.setText(activity.getString(R.string.dynamic_praise, item.praiseCount));
		name.setText(item.name);
		// Only a badge value of 1 shows the badge; 0 or any other value hides it and frees its
		// space.
		badge.setVisibility(item.badge == 1 ? View.VISIBLE : View.GONE);
		// The avatar is cleared first, so a recycled row does not show the previous post's avatar
		// while the new one loads.
		avatar.setImageDrawable(null);
		activity.imageLoader.loadImage(activity, item.avatarUrl, avatar, null, 40, 40, "", 0);
	}
}
