/*
 * Shows the user's details. The base screen's content area is emptied and a UserInfoLayout, given
 * this activity, is put in it.
 */
package cn.ralrotra.client2407215;

import android.os.Bundle;

import unnamed.UserInfoLayout;

public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contentLayout.removeAllViews();
		contentLayout.addView(new UserInfoLayout(this, this));
	}
}
