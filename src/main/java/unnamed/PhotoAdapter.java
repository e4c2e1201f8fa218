/*
 * Feeds the detail page's photo list. Each URL in photos becomes a screen-wide, center-cropped
 * ImageView whose height is 739/1000 of the width. Rows are inflated once and keep their ImageView
 * as the view tag. Every bind loads the URL, resized to that same box, through the activity's
 * image loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2407215.R;
import cn.ralrotra.client2407215.view.WeShopDetailPageView;

import java.util.List;

public final class PhotoAdapter extends BaseAdapter
{
  private WeShopDetailPageView pageView;
  private List<String> photos;
  private LayoutInflater inflater;

  public PhotoAdapter(WeShopDetailPageView detailPageView, List<String> photos)
  {
    this.pageView = detailPageView;
    this.photos = photos;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.pageView));
  }

  @Override
  public final int getCount()
  {
    return this.photos.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.photos.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageView imageView;
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.detail_photo, null);
      imageView = (ImageView)convertView.findViewById(R.id.detail_photo_image);
      imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.pageView).screenWidth;
      // Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080 × 739 =
      // 798120, and 798120 / 1000 = 798 px.
      imageView.getLayoutParams().height = (739 * WeShopDetailPageView.getActivity(this.pageView).screenWidth / 1000);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      convertView.setTag(imageView);
    }
    else
    {
      imageView = (ImageView)convertView.getTag();
    }
    // The requested image size and the loader's target size repeat the view's width and height
    // formulas, so all three have to change together.
    WeShopDetailPageView.getActivity(this.pageView).imageLoader
            .loadImage(WeShopDetailPageView.getActivity(this.pageView),
                    ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.pageView), (String)photos.get(position),
                            WeShopDetailPageView.getActivity(this.pageView).screenWidth,
                            WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000),
                    imageView, WeShopDetailPageView.getActivity(this.pageView).imageOptions, WeShopDetailPageView.getActivity(this.pageView).screenWidth,
                    WeShopDetailPageView.getActivity(this.pageView).screenWidth * 739 / 1000, null, 0);

    return convertView;
  }
}
