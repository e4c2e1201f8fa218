/*
 * Supplies the thumbnail gallery's views from the gallery view's image item list. Each view is a
 * plain ImageView sized to the gallery's image width and height. Each bind loads the item's image
 * and attaches a GalleryThumbClickListener, which reloads the gallery from page 1 with that image
 * as the target. GalleryDataUpdater points the items field at the current list before it notifies
 * changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 画廊轮播缩略图适配器
 */
public final class GalleryThumbAdapter extends BaseAdapter {
	final CListGalleryView galleryView;
	/**
	 * activity上下文
	 */
	private BaseActivity activity;

	ArrayList items;

	GalleryThumbAdapter(CListGalleryView galleryView, BaseActivity activity) {
		this.galleryView = galleryView;
		items = CListGalleryView.getImageItems(galleryView);
		this.activity = activity;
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
		ImageView imageView = null;
		// A new view is built only when none is recycled. For a null item with no recycled view,
		// the method returns null.
		if (convertView == null) {
			ImageItem image = (ImageItem) items.get(position);

			if (image == null) {
				return imageView;
			}

			imageView = new ImageView(activity);
			imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(galleryView),
					CListGalleryView.getImageHeight(galleryView)));
			imageView.setAdjustViewBounds(false);
			// CENTER draws the image unscaled in the middle of the fixed-size cell.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (ImageView) convertView;
		}

		ImageItem imageItem = (ImageItem) items.get(position);
		// A recycled view for a null item is returned as it is.
		if (imageItem == null) {
			return imageView;
		}

		String url = ApiClient.getImageUrl(activity, imageItem.imageUrl, CListGalleryView.getImageWidth(galleryView),
				CListGalleryView.getImageHeight(galleryView));
		activity.imageLoader.loadImage(activity, url, imageView, activity.imageOptions,
				CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView), null, 0);

		// Clickability and the listener are set on every bind, so a recycled view always reports
		// the item it shows now.
		imageView.setClickable(true);
		imageView.setOnClickListener(new GalleryThumbClickListener(this,
				imageItem));
		return imageView;
	}
}
