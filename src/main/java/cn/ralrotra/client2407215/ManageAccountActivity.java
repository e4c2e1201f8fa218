/*
 * Replaces the base screen's content with the account management view, which gets this activity as
 * its host.
 */
package cn.ralrotra.client2407215;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// removeAllViews drops whatever BaseActivity.onCreate added from the intent, so only the
		// account view remains.
		contentLayout.removeAllViews();
		contentLayout.addView(new ManageAccountView(this, this));
	}
}
