/*
 * Binds a flat list of cart rows to a list view: a row with an innerItem is a product row, and a
 * row without one is a section header. getView inflates the layout matching the row type and binds
 * check state, quantity, name, spec, price and thumbnail. It then attaches per-row listeners that
 * reach back to the cart page through the adapter's cartView and items fields. Because the
 * constructor replaces the page's checkStates map, installing a new adapter clears all earlier
 * selections.
 */
package unnamed;

import cn.ralrotra.client2407215.R;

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

public final class CartItemAdapter extends BaseAdapter {
	/**
	 * CartItemTouchListener reads this field and items to update the page's focused row.
	 */
	final WeShopCartView cartView;
	BaseActivity activity;
	ArrayList<CartItem> items = new ArrayList<CartItem>();
	private LayoutInflater inflater;

	public CartItemAdapter(WeShopCartView nearShopCartView, BaseActivity baseactivity, ArrayList<CartItem> arraylist) {
		cartView = nearShopCartView;
		activity = baseactivity;
		items = arraylist;
		inflater = LayoutInflater.from(activity);
		// The map is keyed by list position, so header rows get an entry too. For example, three
		// rows give {0=false, 1=false, 2=false}.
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
		// The position doubles as the id, so ids are not stable when the list contents change.
		return (long) i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		CartViewHolder h;

		// Without a recycled view, the layout follows the row type. Header views fill only
		// checkIcon and deleteText, and product views fill every other holder field.
		if (view == null) {
			h = new CartViewHolder(cartView);
			if (((CartItem) items.get(i)).innerItem != null) {
				view = inflater.inflate(R.layout.cart_item, null);
				h.discountText = (TextView) view.findViewById(R.id.cart_item_quantity);
				h.checkIcon = (ImageView) view.findViewById(R.id.cart_item_check);
				h.leftLayout = (LinearLayout) view.findViewById(R.id.cart_item_left);
				h.rightLayout = (LinearLayout) view.findViewById(R.id.cart_item_right);
				h.thumbImage = (ImageView) view.findViewById(R.id.item_thumb);
				h.nameText = (TextView) view.findViewById(R.id.item_name);
				h.priceText = (TextView) view.findViewById(R.id.cart_item_spec);
				h.countText = (TextView) view.findViewById(R.id.item_price);
				h.totalText = (TextView) view.findViewById(R.id.cart_item_total);
				h.oldPriceText = (TextView) view.findViewById(R.id.cart_item_delete);
			} else {
				view = inflater.inflate(R.layout.cart_header, null);
				h.checkIcon = (ImageView) view.findViewById(R.id.cart_header_check);
				h.deleteText = (TextView) view.findViewById(R.id.cart_header_title);
			}
			view.setTag(h);
		} else {
			h = (CartViewHolder) view.getTag();
			// A recycled view may have the other row's layout. oldPriceText is set only for
			// product rows and deleteText only for header rows, so a null in the field the current
			// row needs means the wrong layout, and a fresh one is inflated and tagged.
			if (((CartItem) items.get(i)).innerItem != null && h.oldPriceText == null) {
				h = new CartViewHolder(cartView);
				view = inflater.inflate(R.layout.cart_item, null);
				h.discountText = (TextView) view.findViewById(R.id.cart_item_quantity);
				h.checkIcon = (ImageView) view.findViewById(R.id.cart_item_check);
				h.leftLayout = (LinearLayout) view.findViewById(R.id.cart_item_left);
				h.rightLayout = (LinearLayout) view.findViewById(R.id.cart_item_right);
				h.thumbImage = (ImageView) view.findViewById(R.id.item_thumb);
				h.nameText = (TextView) view.findViewById(R.id.item_name);
				h.priceText = (TextView) view.findViewById(R.id.cart_item_spec);
				h.countText = (TextView) view.findViewById(R.id.item_price);
				h.totalText = (TextView) view.findViewById(R.id.cart_item_total);
				h.oldPriceText = (TextView) view.findViewById(R.id.cart_item_delete);
				view.setTag(h);
			} else if (((CartItem) items.get(i)).innerItem == null && h.deleteText == null) {
				h = new CartViewHolder(cartView);
				view = inflater.inflate(R.layout.cart_header, null);
				h.checkIcon = (ImageView) view.findViewById(R.id.cart_header_check);
				h.deleteText = (TextView) view.findViewById(R.id.cart_header_title);
				view.setTag(h);
			}
		}
		CartItem cartitem = (CartItem) items.get(i);
		if (((CartItem) items.get(i)).innerItem != null) {
			if (cartitem.checked) {
				h.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.quan_icon));
			} else {
				h.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.button_checkbox));
			}
			// The quantity is shown as plain text, e.g. 3 becomes "3".
			h.discountText.setText((new StringBuilder()).append(cartitem.quantity).toString());
			h.nameText.setText(cartitem.name);
			// A null or empty spec hides the spec line. VISIBLE is set again otherwise, because a
			// recycled row may have been hidden earlier.
			if (cartitem.spec == null || "".equals(cartitem.spec)) {
				h.priceText.setVisibility(View.GONE);
			} else {
				h.priceText.setVisibility(View.VISIBLE);
				h.priceText.setText(cartitem.spec);
			}
			h.countText.setText(cartitem.innerItem.getPrice());
			// The 96dp size is converted to pixels once for the image URL and again for the
			// loader's target size.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, cartitem.imageUrl, DensityUtil.dipToPx(activity, 96F), DensityUtil.dipToPx(activity, 96F)),
					h.thumbImage, null, DensityUtil.dipToPx(activity, 96F), DensityUtil.dipToPx(activity, 96F), null, 0);
			h.totalText.setVisibility(View.GONE);
			// Listeners are rebuilt on every bind and capture position i, so a recycled view never
			// keeps a stale position.
			h.discountText.setOnTouchListener(new CartItemTouchListener(this, i));
			h.discountText.setOnClickListener(new CartQuantityClickListener(this));
			// Focus is cleared on each bind and requested again only for the row the page recorded
			// as focused. -1 means no row, so the quantity field keeps its focus across list
			// redraws.
			h.discountText.clearFocus();
			if (WeShopCartView.getFocusedPosition(cartView) != -1 && WeShopCartView.getFocusedPosition(cartView) == i)
				h.discountText.requestFocus();
			h.leftLayout.setOnClickListener(new ItemCheckClickListener(this, cartitem, i));
			h.oldPriceText.setOnClickListener(new ItemDeleteClickListener(this, cartitem, i));
			h.rightLayout.setOnClickListener(new CartItemOpenClickListener(this, cartitem));
		} else {
			if (cartitem.checked) {
				h.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.quan_icon));
			} else {
				h.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.button_checkbox));
			}
			h.deleteText.setText(cartitem.title);
			// Header rows get only a check listener on the icon, keyed by the header's position.
			h.checkIcon.setOnClickListener(new CartCheckListener(this, i));
		}
		return view;
	}
}
