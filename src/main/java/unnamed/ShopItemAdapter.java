/*
 * Binds each ShopItem in the list to a row view, reusing the row when one is passed in. Each row
 * gets the item's title and description, a 64 by 64 image fetched through the activity's image
 * loader, and a click handler that launches the item's first action. The activity and the item
 * list come from BaseListAdapter through the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import java.util.ArrayList;

/**
 * Rows of ShopItems: picture, title and text; a tap opens the item's first action.
 */
public class ShopItemAdapter extends BaseListAdapter {
	private View owner;

	public ShopItemAdapter(View owner, BaseActivity activity, ScrollStateListener scrollListener, ArrayList items) {
		super(activity, scrollListener, items);
		this.owner = owner;
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled one is given. Otherwise the old views are
		// reused and refilled below.
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(R.layout.shop_item_row, null);
		final ShopItem item = (ShopItem) items.get(position);
		((TextView) convertView.findViewById(R.id.item_title)).setText(item.title);
		((TextView) convertView.findViewById(R.id.item_description)).setText(item.description);
		ImageView image = (ImageView) convertView.findViewById(R.id.item_image);
		// Clearing the image first keeps a recycled row from showing the previous item's picture
		// while the new one loads.
		image.setImageDrawable(null);
		activity.imageLoader.loadImage(activity, item.imageUrl, image, null, 64, 64, "", 0);
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An item with no actions ignores the tap.
				if (item.actions.size() > 0)
					ActionLauncher.launch(activity, (ActionItem) item.actions.get(0), null);
			}
		});
		return convertView;
	}
}
