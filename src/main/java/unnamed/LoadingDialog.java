package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client2407215.R;

/**
 * The "loading" dialog that a task shows while it waits for the server.
 */
public class LoadingDialog {
	private ProgressDialog dialog;

	private LoadingDialog(Context context) {
		dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		if (dialog.isShowing())
			dialog.dismiss();
	}
}
