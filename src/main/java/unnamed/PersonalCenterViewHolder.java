/*
 * Plain holder for personal center images, texts and top and bottom layouts; the constructor sets
 * none of them, so they start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

public final class PersonalCenterViewHolder
{
	ImageView avatarImage;
	LinearLayout bottomLayout;
	TextView countText;
	ImageView iconImage;
	TextView levelText;
	TextView balanceText;
	TextView nameText;
	LinearLayout topLayout;

	PersonalCenterViewHolder(WeShopPersonalCenterView paramWeShopPersonalCenterView)
	{
	}
}
