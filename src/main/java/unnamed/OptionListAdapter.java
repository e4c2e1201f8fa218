/*
 * Builds the rows of the options menu from OptionItem entries. Each row shows the item's label and
 * an icon looked up by name through DensityUtil.getDrawableId. Each row also gets a click listener
 * chosen by the item's action and a touch listener that knows its position. Item ids are the
 * action values, not positions. A holder stored in the row tag avoids repeated view lookups on
 * reused rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.OptionListActivity;
import cn.ralrotra.client2407215.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {

	ArrayList items;
	private LayoutInflater inflater;

	public OptionListAdapter(OptionListActivity parent, Context context,
			ArrayList items) {
		super();
		// The caller's list assigned below replaces this one and is kept by reference, not copied.
		this.items = new ArrayList();
		this.activity = parent;
		this.items = items;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * Returns the action, so two items with the same action share an id.
	 */
	public final long getItemId(int position) {
		return ((OptionItem) this.items.get(position)).action;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent){
		OptionViewHolder viewHolder = null;
		OptionItem item = (OptionItem) this.items.get(position);
		
		// A null element skips all binding, and convertView is returned as given, which may be
		// null.
		if (item != null) {
			// Only one row layout is used, so any tagged recycled view can be rebound.
			if (convertView == null || convertView.getTag() == null) {
				viewHolder = new OptionViewHolder(this);
				convertView = this.inflater.inflate(R.layout.option_list_item,
						null);
				viewHolder.label = ((TextView) convertView
						.findViewById(R.id.tv_option_list_item_title));
				viewHolder.icon = ((ImageView) convertView.findViewById(R.id.iv_option_list_item_icon));
				
				convertView.setTag(viewHolder);
			} else{
				viewHolder = (OptionViewHolder) convertView.getTag();
			}
			
			viewHolder.label.setText(item.label);
			
			// When shiftMenuIcons is set, positions 1 to 5 use the icon one number higher and
			// icon_menu1 is skipped: position 0 uses icon_menu0 and position 2 uses icon_menu3.
			// Positions above 5 keep whatever icon the row already had.
			if(this.activity.shiftMenuIcons){
				switch (position) {
				case 0:
					viewHolder.icon.setImageResource(DensityUtil
							.getDrawableId(activity, "icon_menu" + position));
					break;
				case 1:
					viewHolder.icon.setImageResource(DensityUtil.getDrawableId(
							activity, "icon_menu" + (position + 1)));
					break;
				case 2:
					viewHolder.icon.setImageResource(DensityUtil.getDrawableId(
							activity, "icon_menu" + (position + 1)));
					break;
				case 3:
					viewHolder.icon.setImageResource(DensityUtil.getDrawableId(
							activity, "icon_menu" + (position + 1)));
					break;
				case 4:
					viewHolder.icon.setImageResource(DensityUtil.getDrawableId(
							activity, "icon_menu" + (position + 1)));
					break;
				case 5:
					viewHolder.icon.setImageResource(DensityUtil.getDrawableId(
							activity, "icon_menu" + (position + 1)));
					break;
				default:
					break;
				}
			}else{
				// Otherwise each position maps directly to its own icon, so position 4 uses
				// icon_menu4.
				viewHolder.icon.setImageResource(DensityUtil
						.getDrawableId(activity, "icon_menu" + position));
			}
			
			// Actions 1 to 7 each get their own listener. Any other action sets none, so a reused
			// row keeps its previous click listener.
			switch (item.action) {
            case 1:
            	View.OnClickListener faqClickListener = new FaqClickListener(this);
            	convertView.setOnClickListener(faqClickListener);
                break;
            case 2:
            	View.OnClickListener settingsClickListener = new SettingsClickListener(this);
            	convertView.setOnClickListener(settingsClickListener);
                break;
            case 3:
            	View.OnClickListener updateClickListener = new UpdateCheckClickListener(this);
            	convertView.setOnClickListener(updateClickListener);
                break;
            case 4:
            	View.OnClickListener shareClickListener = new ShareClickListener(this);
            	convertView.setOnClickListener(shareClickListener);
            	break;
            case 5:
            	View.OnClickListener manageAccountClickListener = new ManageAccountOptionListener(this);
            	convertView.setOnClickListener(manageAccountClickListener);
            	break;
            case 6:
            	View.OnClickListener payClickListener = new PayClickListener(this);
            	convertView.setOnClickListener(payClickListener);
            	break;
            case 7:
            	View.OnClickListener logoutClickListener = new LogoutOptionListener(this);
            	convertView.setOnClickListener(logoutClickListener);
            	break;
			default:
				break;
			}
			
			// Set on every bind so the touch listener holds the row's current position, not the
			// one it was first built for.
			View.OnTouchListener touchListener = new OptionTouchListener(this, position);
			convertView.setOnTouchListener(touchListener);
			// Resets the whole list's background each time any row is bound.
			activity.optionList.setBackgroundResource(R.drawable.option_list_item_bg);
		}
		return convertView;
	}

	/**
	 * Read for shiftMenuIcons and optionList, passed to DensityUtil, and reached by the listeners
	 * through this adapter.
	 */
	final OptionListActivity activity;
}
