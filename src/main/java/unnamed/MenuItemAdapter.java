/*
 * Adapter that renders menu-bar entries from a list of ActionItems. Each row reuses a cached
 * MenuItemHolder when the recycled view carries one; otherwise it inflates a new row and caches
 * its icon and label. Item types 100, 101, 102 and 105 each get a built-in icon, label and click
 * handler. Any other item picks an icon by its action id and title keywords, falls back to loading
 * its icon URL, and launches its own action on click. The activity and menuBar fields are
 * package-visible so that the click listeners can reach them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
	Activity activity;
	String sourceTag;
	final BaseMenuBar menuBar;
	private LayoutInflater inflater;
	/**
	 * getView casts these entries to ActionItem, so the list must hold only ActionItems or nulls.
	 */
	private ArrayList items;

	public MenuItemAdapter(BaseMenuBar menuBar, Activity activity,
			ArrayList items, String sourceTag) {
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.sourceTag = sourceTag;
		inflater = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A null entry skips all binding and returns the recycled view as it was given.
		ActionItem item = (ActionItem) items.get(position);
		int i = 0;
		if (item != null) {
			MenuItemHolder holder;
			// A recycled view is reused only when its tag is a MenuItemHolder; a different tag, no
			// tag or no view at all forces a fresh inflate.
			if ((view == null) || (view.getTag() == null)
					|| (!(view.getTag() instanceof MenuItemHolder))) {
				holder = new MenuItemHolder(this);
				view = inflater.inflate(
						2130903111, null);
				holder.icon = ((ImageView) view
						.findViewById(R.id.cmenubar_page_item_dropdown_item_img));
				holder.label = ((TextView) view
						.findViewById(2131361826));
				view.setTag(holder);
			} else {
				holder = (MenuItemHolder) view.getTag();
			}
			// The click listener is set again on every bind, so a recycled row always acts for its
			// current item.
			switch (item.type) {
			case 100:
				holder.icon.setBackgroundResource(2130837617);
				holder.label.setText(menuBar.getResources().getString(
						2131165266));
				view.setOnClickListener(new GoMainClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(2130837619);
				holder.label.setText(menuBar.getResources().getString(
						2131165242));
				view.setOnClickListener(new MenuMoreClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(2130837622);
				holder.label.setText(menuBar.getResources().getString(
						2131165241));
				view.setOnClickListener(new MenuCloseClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(2130837625);
				holder.label.setText(menuBar.getResources().getString(
						2131165342));
				view.setOnClickListener(new MenuRefreshClickListener(this));
				break;
			default:
				// The checks run in order and the first match wins. For example, action id 500
				// with a title containing none of the keywords falls through to the last 500
				// branch. Keyword tests are substring matches against localized strings. An
				// exception, such as one from a null title, is caught and leaves i at 0.
				try {
					Activity context = activity;
					int kind = item.zid;
					int actionid = item.actionId;
					String title = item.title;

					// pick a built-in icon by action id and title keywords
					if (actionid == 401) {
						i = 2130837612;
					} else if (kind == 5
							&& actionid == 1
							&& title.indexOf(context
									.getString(2131165239)) != -1) {
						i = 2130837601;
					} else if (actionid == 500
							&& title.indexOf(context
									.getString(2131165324)) != -1) {
						i = 2130837630;
					} else if (actionid == 500
							&& title.indexOf(context
									.getString(2131165240)) != -1) {
						i = 2130837615;
					} else if (actionid == 800) {
						i = 2130837613;
					} else if (actionid == 500
							&& title.indexOf(context
									.getString(2131165325)) != -1) {
						i = 2130837624;
					} else if (actionid == 500
							&& title.indexOf(context
									.getString(2131165227)) != -1) {
						i = 2130837623;
					} else if (actionid == 500
							&& title.indexOf(context
									.getString(2131165230)) != -1) {
						i = 2130837616;
					} else if (title.indexOf(context
							.getString(2131165231)) != -1
							|| title.indexOf(context
									.getString(2131165232)) != -1) {
						i = 2130837610;
					} else if (title.indexOf(context
							.getString(2131165233)) != -1) {
						i = 2130837620;
					} else if (title.indexOf(context
							.getString(2131165234)) != -1) {
						i = 2130837632;
					} else if (title.indexOf(context
							.getString(2131165235)) != -1) {
						i = 2130837631;
					} else if (actionid == 500) {
						i = 2130837634;
					} else {
						i = 0;
					}

				} catch (Exception e) {
				}
				// i is 0 when nothing matched. In that case a non-empty icon URL is loaded at 128
				// by 128 after 32x32 is swapped for 64x64, e.g. ".../32x32/a.png" becomes
				// ".../64x64/a.png". The swapped URL is written back into the item, and repeating
				// the swap on later binds changes nothing.
				if (i != 0) {
					holder.icon.setBackgroundResource(i);
				} else if (!item.iconUrl.equals("")) {
					item.iconUrl = item.iconUrl.replace("32x32",
							"64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl,
							holder.icon, null, 128, 128, null, 0);
				}
				// The item's own title becomes the label only when it is non-empty.
				if (!item.title.equals("")) {
					holder.label.setText(item.title);
				}
				view.setOnClickListener(new MenuActionClickListener(this,
						item));
			}
		}
		return view;
	}
}
