/*
 * A ListView whose rows come from a FriendDynamicAdapter built over result.items.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.widget.ListView;

import cn.ralrotra.client2407215.BaseActivity;

import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;

/**
 * The friends' latest posts, one row each.
 */
public class WeShopFriendDynamicView extends ListView {

	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, FriendDynamicResult result) {
		// Each call installs a new adapter and replaces the previous one.
		setAdapter(new FriendDynamicAdapter(this, activity, result.items));
	}
}
