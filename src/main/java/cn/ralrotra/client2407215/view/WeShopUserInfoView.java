/*
 * Inflates the user-info layout; setData then fills the name, phone and level fields from a
 * UserInfoResult. The phone and level lines each put a string resource before the value.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.UserInfoResult;

/**
 * The shop account of the logged-in user: name, phone and level.
 */
public class WeShopUserInfoView extends LinearLayout {

	public WeShopUserInfoView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_userinfo, this);
	}

	/**
	 * Looks up each field on every call and returns this, so it can be chained after the
	 * constructor.
	 */
	public WeShopUserInfoView setData(BaseActivity activity, UserInfoResult userInfo, String plusParams) {
		((TextView) findViewById(R.id.weshop_userinfo_name)).setText(userInfo.userName);
		((TextView) findViewById(R.id.weshop_userinfo_phone)).setText(activity.getString(R.string.weshop_userinfo_phone) + userInfo.phone);
		((TextView) findViewById(R.id.weshop_userinfo_level)).setText(activity.getString(R.string.weshop_userinfo_level) + userInfo.level);
		return this;
	}
}
