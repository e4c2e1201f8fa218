/*
 * Shows the registration form. The base screen's content area is emptied and a RegFormView, given
 * this activity, is put in its place.
 */
package cn.ralrotra.client2407215;

import android.os.Bundle;

import unnamed.RegFormView;

public class RegActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contentLayout.removeAllViews();
		contentLayout.addView(new RegFormView(this, this));
	}
}
