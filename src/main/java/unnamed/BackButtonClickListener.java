package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2407215.R;

/** Goes back in the page's history; at the first page it asks to close the app. */
final class BackButtonClickListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	BackButtonClickListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		if (owner.host.activity.webView.canGoBack()) {
			owner.host.activity.webView.goBack();
			return;
		}
		new AlertDialog.Builder(owner.host.activity).setIcon(R.drawable.ic_tab_more_selected).setTitle(R.string.common_dialog_title)
				.setMessage(R.string.msg_closeapp).setPositiveButton(R.string.common_yes, new QuitDialogClickListener(this))
				.setNegativeButton(R.string.common_no, null).show();
	}
}
