/*
 * Plain holder for the personal center header's images, text fields, action layout and divider.
 * The constructor sets none of these fields, so they start null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.component.LayoutImageView;
import cn.ralrotra.client2407215.component.RoundImageView;
import cn.ralrotra.client2407215.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder
{
	RoundImageView avatarImage;
	LayoutImageView bannerImage;
	ImageView badgeImage;
	TextView addressText;
	TextView levelText;
	TextView nameText;
	TextView phoneText;
	LinearLayout actionLayout;
	View divider;

	PersonalCenterHeaderHolder(WeShopPersonalCenterView paramWeShopPersonalCenterView)
	{
	}
}
