package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a flat cart list with two row kinds: product rows (innerItem set) and section header rows
 * (innerItem null).
 */
public final class CartItemAdapter extends BaseAdapter {
	final WeShopCartView cartView;
	BaseActivity activity;
	ArrayList<CartItem> items = new ArrayList<CartItem>();
	private LayoutInflater inflater;

	public CartItemAdapter(WeShopCartView nearShopCartView, BaseActivity baseactivity, ArrayList<CartItem> arraylist) {
		cartView = nearShopCartView;
		activity = baseactivity;
		items = arraylist;
		inflater = LayoutInflater.from(activity);
		// Replaces the view's check-state map with one false entry per position. Keys are list
		// indices, so the map only stays valid while the list is unchanged.
		cartView.checkStates = new HashMap<Integer, Boolean>();
		for (int i = 0; i < arraylist.size(); i++) {
			cartView.checkStates.put(Integer.valueOf(i), Boolean.valueOf(false));
		}
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long) i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		CartViewHolder h;

		// The row kind is chosen per position. A recycled view is reused only if its holder
		// matches that kind.
		if (view == null) {
			h = new CartViewHolder(cartView);
			if (((CartItem) items.get(i)).innerItem != null) {
				view = inflater.inflate(0x7f03008a, null);
				h.discountText = (TextView) view.findViewById(0x7f0a0204);
				h.checkIcon = (ImageView) view.findViewById(0x7f0a0200);
				h.leftLayout = (LinearLayout) view.findViewById(0x7f0a01ff);
				h.rightLayout = (LinearLayout) view.findViewById(0x7f0a00fe);
				h.thumbImage = (ImageView) view.findViewById(0x7f0a0201);
				h.nameText = (TextView) view.findViewById(0x7f0a00d8);
				h.priceText = (TextView) view.findViewById(0x7f0a0202);
				h.countText = (TextView) view.findViewById(0x7f0a0155);
				h.totalText = (TextView) view.findViewById(0x7f0a0203);
				h.countText = (TextView) view.findViewById(0x7f0a0155);
				h.oldPriceText = (TextView) view.findViewById(0x7f0a0011);
			} else {
				view = inflater.inflate(0x7f030089, null);
				h.checkIcon = (ImageView) view.findViewById(0x7f0a01fd);
				h.deleteText = (TextView) view.findViewById(0x7f0a01fe);
			}
			view.setTag(h);
		} else {
			h = (CartViewHolder) view.getTag();
			// oldPriceText is set only for product rows and deleteText only for header rows. A
			// null one marks a holder of the other kind, so a new row is inflated.
			if (((CartItem) items.get(i)).innerItem != null && h.oldPriceText == null) {
				h = new CartViewHolder(cartView);
				view = inflater.inflate(0x7f03008a, null);
				h.discountText = (TextView) view.findViewById(0x7f0a0204);
				h.checkIcon = (ImageView) view.findViewById(0x7f0a0200);
				h.leftLayout = (LinearLayout) view.findViewById(0x7f0a01ff);
				h.rightLayout = (LinearLayout) view.findViewById(0x7f0a00fe);
				h.thumbImage = (ImageView) view.findViewById(0x7f0a0201);
				h.nameText = (TextView) view.findViewById(0x7f0a00d8);
				h.priceText = (TextView) view.findViewById(0x7f0a0202);
				h.countText = (TextView) view.findViewById(0x7f0a0155);
				h.totalText = (TextView) view.findViewById(0x7f0a0203);
				h.countText = (TextView) view.findViewById(0x7f0a0155);
				h.oldPriceText = (TextView) view.findViewById(0x7f0a0011);
				view.setTag(h);
			} else if (((CartItem) items.get(i)).innerItem == null && h.deleteText == null) {
				h = new CartViewHolder(cartView);
				view = inflater.inflate(0x7f030089, null);
				h.checkIcon = (ImageView) view.findViewById(0x7f0a01fd);
				h.deleteText = (TextView) view.findViewById(0x7f0a01fe);
				view.setTag(h);
			}
		}
		CartItem cartitem = (CartItem) items.get(i);
		if (((CartItem) items.get(i)).innerItem != null) {
			if (cartitem.checked) {
				h.checkIcon.setImageDrawable(activity.getResources().getDrawable(0x7f0200b5));
			} else {
				h.checkIcon.setImageDrawable(activity.getResources().getDrawable(0x7f0200ee));
			}
			// discountText shows the quantity as plain text.
			h.discountText.setText((new StringBuilder()).append(cartitem.quantity).toString());
			h.nameText.setText(cartitem.name);
			if (cartitem.spec == null || "".equals(cartitem.spec)) {
				h.priceText.setVisibility(View.GONE);
			} else {
				h.priceText.setVisibility(View.VISIBLE);
				h.priceText.setText(cartitem.spec);
			}
			h.countText.setText(cartitem.innerItem.getPrice());
			// The image is requested and shown 96dp square, for example 288 px at density 3.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, cartitem.imageUrl, DensityUtil.dipToPx(activity, 96F), DensityUtil.dipToPx(activity, 96F)),
					h.thumbImage, null, DensityUtil.dipToPx(activity, 96F), DensityUtil.dipToPx(activity, 96F), null, 0);
			h.totalText.setVisibility(View.GONE);
			h.discountText.setOnTouchListener(new CartItemTouchListener(this, i));
			h.discountText.setOnClickListener(new CartQuantityClickListener(this));
			// Only the row the user last touched gets focus back, so focus survives rows being
			// rebuilt.
			h.discountText.clearFocus();
			// -1 means no row holds focus.
			if (WeShopCartView.getFocusedPosition(cartView) != -1 && WeShopCartView.getFocusedPosition(cartView) == i)
				h.discountText.requestFocus();
			h.leftLayout.setOnClickListener(new ItemCheckClickListener(this, cartitem, i));
			h.oldPriceText.setOnClickListener(new ItemDeleteClickListener(this, cartitem, i));
			h.rightLayout.setOnClickListener(new CartItemOpenClickListener(this, cartitem));
		} else {
			if (cartitem.checked) {
				h.checkIcon.setImageDrawable(activity.getResources().getDrawable(0x7f0200b5));
			} else {
				h.checkIcon.setImageDrawable(activity.getResources().getDrawable(0x7f0200ee));
			}
			h.deleteText.setText(cartitem.title);
			// The header check icon toggles through CartCheckListener using the row position.
			h.checkIcon.setOnClickListener(new CartCheckListener(this, i));
		}
		return view;
	}
}
