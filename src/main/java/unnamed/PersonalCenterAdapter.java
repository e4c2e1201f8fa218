/*
 * Supplies the rows of one personal center tab from a list of PersonalCenterItem, reusing recycled
 * row views through a holder kept in the view's tag, and builds the user's header card. Rows and
 * header buttons both get a PersonalCenterItemClickListener bound to this adapter and the item, so
 * a row and its matching header button lead to the same handler. Pictures are fetched through the
 * activity's imageLoader; items and activity come from BaseListAdapter.
 */
package unnamed;

import android.view.Gravity;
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
import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

import java.util.ArrayList;

/**
 * The rows of a personal center tab; it also builds the user's card with its buttons.
 */
public final class PersonalCenterAdapter extends BaseListAdapter {
	/**
	 * The owning screen, handed to every holder and reachable by the click listeners through this
	 * adapter.
	 */
	final WeShopPersonalCenterView view;

	public PersonalCenterAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items) {
		super(activity, null, items);
		this.view = view;
	}

	protected View getItemView(int position, View convertView, ViewGroup parent) {
		PersonalCenterViewHolder holder;
		// A new row is inflated and its views looked up once; a recycled row brings its holder
		// back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.weshop_personal_center_item, null);
			holder = new PersonalCenterViewHolder(view);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.pc_item_avatar);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.pc_item_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.pc_item_name);
			holder.levelText = (TextView) convertView.findViewById(R.id.pc_item_level);
			holder.countText = (TextView) convertView.findViewById(R.id.pc_item_count);
			holder.balanceText = (TextView) convertView.findViewById(R.id.pc_item_balance);
			holder.topLayout = (LinearLayout) convertView.findViewById(R.id.pc_item_top);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.pc_item_bottom);
			convertView.setTag(holder);
		} else
			holder = (PersonalCenterViewHolder) convertView.getTag();
		PersonalCenterItem item = (PersonalCenterItem) items.get(position);
		holder.nameText.setText(item.name);
		holder.levelText.setText(item.level);
		holder.countText.setText(item.count);
		holder.balanceText.setText(item.balance);
		// The bottom strip shows when either text is non-empty, e.g. count "3" and balance "" give
		// 1 + 0 > 0, so it shows; both empty hides it. optString gives "" for missing keys, so the
		// lengths never meet null.
		holder.bottomLayout.setVisibility(item.count.length() + item.balance.length() > 0 ? View.VISIBLE : View.GONE);
		// Cleared before loading so a recycled row does not keep showing the previous item's
		// pictures while the new ones arrive.
		holder.avatarImage.setImageDrawable(null);
		holder.iconImage.setImageDrawable(null);
		activity.imageLoader.loadImage(activity, item.avatarUrl, holder.avatarImage, null, 0, 0, null, 0);
		activity.imageLoader.loadImage(activity, item.iconUrl, holder.iconImage, null, 0, 0, null, 0);
		// Set on every bind, not only on inflate, because a recycled row now stands for a
		// different item.
		convertView.setOnClickListener(new PersonalCenterItemClickListener(this, item));
		return convertView;
	}

	/** The user's card, with a button for each of this adapter's items. */
	public View createHeader(PersonalCenterItem user) {
		// The header is inflated fresh on each call; its holder is stored in the tag but not
		// reused here.
		View header = LayoutInflater.from(activity).inflate(R.layout.weshop_personal_center_header, null);
		PersonalCenterHeaderHolder holder = new PersonalCenterHeaderHolder(view);
		holder.avatarImage = (RoundImageView) header.findViewById(R.id.pc_avatar);
		holder.bannerImage = (LayoutImageView) header.findViewById(R.id.pc_banner);
		holder.badgeImage = (ImageView) header.findViewById(R.id.pc_badge);
		holder.nameText = (TextView) header.findViewById(R.id.pc_name);
		holder.levelText = (TextView) header.findViewById(R.id.pc_level);
		holder.phoneText = (TextView) header.findViewById(R.id.pc_phone);
		holder.addressText = (TextView) header.findViewById(R.id.pc_address);
		holder.actionLayout = (LinearLayout) header.findViewById(R.id.pc_actions);
		holder.divider = header.findViewById(R.id.pc_divider);
		header.setTag(holder);
		holder.nameText.setText(user.name);
		holder.levelText.setText(user.level);
		holder.phoneText.setText(user.phone);
		holder.addressText.setText(user.address);
		activity.imageLoader.loadImage(activity, user.avatarUrl, holder.avatarImage, null, 0, 0, null, 0);
		activity.imageLoader.loadImage(activity, user.iconUrl, holder.badgeImage, null, 0, 0, null, 0);
		// The banner view takes a list; it stays empty when the user has no banner URL.
		ArrayList banners = new ArrayList();
		if (user.bannerUrl.length() > 0)
			banners.add(user.bannerUrl);
		holder.bannerImage.setImageResource(activity, banners);
		// One button per adapter item, in list order, so the header mirrors the rows below it.
		for (int i = 0; i < items.size(); i++) {
			PersonalCenterItem item = (PersonalCenterItem) items.get(i);
			TextView button = new TextView(activity);
			button.setText(item.name);
			button.setGravity(Gravity.CENTER);
			// Padding is in pixels, 16 above and below the label.
			button.setPadding(0, 16, 0, 16);
			button.setOnClickListener(new PersonalCenterItemClickListener(this, item));
			// Zero width with weight 1 makes the buttons share the row equally, e.g. four items
			// each take a quarter.
			holder.actionLayout.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		// The divider is hidden when there are no buttons to separate.
		holder.divider.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
		return header;
	}
}
