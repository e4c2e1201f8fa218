package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2407215.BaseActivity;

/** The item page's second load after its data is shown; the page has nothing more to fetch. */
public final class DetailSecondaryTask extends AsyncTask {
	private BaseActivity activity;

	public DetailSecondaryTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return null;
	}
}
