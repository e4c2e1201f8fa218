/*
 * Supplies the banner gallery's item views from the gallery view's shop item list. An item whose
 * promotion has type 1 gets the promotion layout, with image, title, price and struck-through
 * original price. Every other item falls through to the plain banner layout, with image, title and
 * description. A recycled view is reused only when its tag holds the holder type that its branch
 * needs, so the two layouts can share one recycler. GalleryDataUpdater later points the items
 * field at the gallery's current list and notifies the change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 画廊广告轮播适配器
 */
public final class GalleryBannerAdapter extends BaseAdapter {
	private CListGalleryView galleryView;
	/**
	 * activity上下文
	 */
	private BaseActivity activity;

	/**
	 * 布局填充器
	 */
	private LayoutInflater inflater;

	/**
	 * Package-private so that GalleryDataUpdater can point it at the gallery view's current list
	 * before it calls notifyDataSetChanged.
	 */
	ArrayList items;

	GalleryBannerAdapter(CListGalleryView galleryView, BaseActivity activity) {
		this.galleryView = galleryView;
		items = CListGalleryView.getShopItems(galleryView);
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Set once the promotion branch has filled the view. While it is false the plain banner
		// layout is used, which covers items with no promotion, promotion type 0 and any type
		// other than 1.
		boolean tagReturn = false;

		ShopItem bannerItem = (ShopItem) items.get(position);
		if (bannerItem.promotion != null && bannerItem.promotion.type != 0) {
			BannerViewHolder holder = null;

			switch (bannerItem.promotion.type) {
			case 1:
				// The view is rebuilt when it is new, untagged or tagged with the plain banner
				// holder, because the two layouts have different child views.
				if (view == null || view.getTag() == null
						|| !(view.getTag() instanceof BannerViewHolder)) {
					holder = new BannerViewHolder(this);
					view = inflater.inflate(R.layout.gallery_promotion_item,
							null);
					holder.image = (ImageView) view.findViewById(R.id.gallery_image);
					holder.title = (TextView) view.findViewById(R.id.item_name);
					holder.price = (TextView) view.findViewById(R.id.promotion_price);
					holder.originalPrice = (TextView) view
							.findViewById(R.id.promotion_original_price);
					// The title takes three fifths of the screen width; for example, 720 * 3 / 5 =
					// 432 px on a 720 px wide screen.
					holder.title.getLayoutParams().width = activity.screenWidth * 3 / 5;
					view.setTag(holder);
				} else {
					holder = (BannerViewHolder) view.getTag();
				}

				// An empty string hides a field. The fields are compared with equals, so they must
				// be non-null.
				if (!bannerItem.promotion.detail.imageUrl.equals("")) {
					holder.image.setVisibility(View.VISIBLE);
					// The image is square, with both sides set to the gallery's image width, and
					// it is requested at that width with a height of 0.
					holder.image.getLayoutParams().width = CListGalleryView.getImageWidth(galleryView);
					holder.image.getLayoutParams().height = CListGalleryView.getImageWidth(galleryView);
					activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity,
							bannerItem.promotion.detail.imageUrl, CListGalleryView.getImageWidth(galleryView), 0), holder.image,
							activity.imageOptions, CListGalleryView.getImageWidth(galleryView), 0, null, 0);
				} else {
					holder.image.setVisibility(View.GONE);
				}
				if (!bannerItem.promotion.detail.title.equals("")) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.setText(Html.fromHtml(bannerItem.promotion.detail.title));
				} else {
					holder.title.setVisibility(View.GONE);
				}
				if (!bannerItem.promotion.detail.price.equals("")) {
					holder.price.setVisibility(View.VISIBLE);
					// The price_mode string selects the format. Value 0 puts the currency symbol
					// before the raw price, value 2 formats the price with DensityUtil and appends
					// a fixed suffix, and any other value formats the price and puts the symbol
					// before it.
					if (activity.getString(
							R.string.price_mode).equals("0")) {
						holder.price.setText(activity.getString(R.string.currency_symbol) + bannerItem.promotion.detail.price);
					} else if (activity.getString(
							R.string.price_mode).equals("2")) {
						String ordinaryPrice = DensityUtil
								.formatPrice(bannerItem.promotion.detail.price);
						holder.price.setText(ordinaryPrice + "\u5186");
					} else {
						String ordinaryPrice = DensityUtil
								.formatPrice(bannerItem.promotion.detail.price);
						holder.price.setText(activity.getString(R.string.currency_symbol) + ordinaryPrice);
					}
				} else {
					holder.price.setVisibility(View.GONE);
				}
				// The original price is hidden when it is empty or is the string "0".
				if (!bannerItem.promotion.detail.originalPrice.equals("0")
						&& !bannerItem.promotion.detail.originalPrice.equals("")) {
					holder.originalPrice.setVisibility(View.VISIBLE);
					holder.originalPrice.setText(activity
							.getString(R.string.currency_symbol)
							+ bannerItem.promotion.detail.originalPrice);
					// The strike-through flag is added to the paint's other flags.
					holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					holder.originalPrice.setVisibility(View.GONE);
				}
				tagReturn = true;
				break;
			}
		}

		if (!tagReturn) {
			ApiClient.log("大图轮播列表 view new");
			GalleryViewHolder holder = null;
			// Uses the same reuse rule as the promotion branch, checked against GalleryViewHolder.
			// The minimum sizes hold the cell at the gallery's image width before the image loads.
			if (view == null || view.getTag() == null
					|| !(view.getTag() instanceof GalleryViewHolder)) {
				holder = new GalleryViewHolder(this);
				view = inflater.inflate(R.layout.gallery_banner_item, null);
				holder.image = (ImageView) view.findViewById(R.id.gallery_image);
				holder.image.setMinimumHeight(CListGalleryView.getImageWidth(galleryView));
				holder.image.setMinimumWidth(CListGalleryView.getImageWidth(galleryView));
				holder.title = (TextView) view.findViewById(R.id.gallery_title);
				holder.description = (TextView) view.findViewById(R.id.gallery_description);
				view.setTag(holder);
			} else {
				holder = (GalleryViewHolder) view.getTag();
			}
			// Unlike the promotion image, the banner image always loads, at the gallery's image
			// width and height.
			String imgUrl = ApiClient.getImageUrl(activity, bannerItem.imageUrl, CListGalleryView.getImageWidth(galleryView),
					CListGalleryView.getImageHeight(galleryView));
			activity.imageLoader.loadImage(activity, imgUrl, holder.image, activity.imageOptions,
					CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView), null, 0);
			if (bannerItem.title.equals("")) {
				holder.title.setVisibility(View.GONE);
			} else {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(bannerItem.title));
			}
			if (bannerItem.description.equals("")) {
				holder.description.setVisibility(View.GONE);
			} else {
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setText(Html.fromHtml(bannerItem.description));
			}

		}
		return view;
	}
}
