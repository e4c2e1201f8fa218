/*
 * List adapter for nearby shops. It binds each ShopInfo into a row inflated from weshop_shopitem
 * and reuses rows through an AroundShopViewHolder kept in the row's tag. It reads the very list it
 * was given, so callers that add to or clear that list must call notifyDataSetChanged afterwards.
 * Each field is reset when its value is empty, so a recycled row shows nothing from the shop it
 * held before.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.component.RoundImageView;
import cn.ralrotra.client2407215.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter {

	@Override
	public final Object getItem(int position) {
		return shops.get(position);
	}

	private BaseActivity activity;
	/**
	 * The caller's list replaces this one in the constructor.
	 */
	private ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
	private LayoutInflater inflater;
	private WeShopAroundView shopView;
	AroundShopAdapter(WeShopAroundView shopView,BaseActivity activity,
			ScrollStateListener scrollListener, ArrayList<ShopInfo> shops, ListView listView) {
		super(activity, scrollListener, shops);
		this.shopView = shopView;
		this.activity = activity;
		this.shops = shops;
		this.inflater = (LayoutInflater) activity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return shops.size();
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so an id changes whenever the list order changes.
		return position;
	}

	@Override
	protected final View getItemView(int position, View convertView, ViewGroup parent) {
		AroundShopViewHolder holder;
		// The instanceof check keeps a row tagged with another type from being cast; such a row is
		// dropped and a fresh one is inflated.
		if (convertView != null && convertView.getTag() != null
				&& (convertView.getTag() instanceof AroundShopViewHolder)) {
			holder = (AroundShopViewHolder) convertView.getTag();
		} else {
			// Inflated with a null parent, so the layout params of the item's root are not
			// resolved against the list.
			convertView = inflater.inflate(R.layout.weshop_shopitem, null);
			holder = new AroundShopViewHolder(shopView);
			holder.logo = (RoundImageView) convertView.findViewById(R.id.logo_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.address_text);
			holder.hoursText = (TextView) convertView.findViewById(R.id.time_text);
			holder.distanceText = (TextView) convertView
					.findViewById(R.id.distance_text);			
			convertView.setTag(holder);
		}
		ShopInfo shop = shops.get(position);
		// A null entry leaves the row as it was inflated or as it was last bound.
		if (shop != null) {
			// Fields must be non-null, since equals on null throws. An empty value empties the
			// reused row's image or text.
			if (!shop.logoUrl.equals("")) {
				// The logo is requested at 70 by 70 through the activity's image loader.
				activity.imageLoader.loadImage(activity, shop.logoUrl,
						holder.logo, null, 70, 70, "", 0);				
			} else {
				holder.logo.setImageDrawable(null);
			}
			if (!shop.address.equals("")) {
				holder.addressText.setText(shop.address);
			} else {
				holder.addressText.setText("");
			}
			if (!shop.hours.equals("")) {
				holder.hoursText.setText("营业时间: " + shop.hours);
			} else {
				// Missing hours show the same label with a placeholder instead of a bare label.
				holder.hoursText.setText("营业时间: " + "暂无");
			}
			if (!shop.distance.equals("")) {
				holder.distanceText.setText(shop.distance);
			} else {
				holder.distanceText.setText("");
			}
			// Type 1 shows the name badge on red. Every other value hides the badge but keeps its
			// space, since INVISIBLE still takes part in layout.
			switch (shop.discountType) {  //目前不区分活动和折扣,只显示有无折扣
			case 1: //折扣
				holder.nameText.setText("折");
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setBackgroundColor(shopView.getResources()
						.getColor(R.color.red));
				break;
			default:
				holder.nameText.setVisibility(View.INVISIBLE);
				break;
			}
		}
		return convertView;
	}
}
