/*
 * Shows a fixed hint and, under it, a hidden text for the server's answer. bind attaches the view
 * to the activity's content, creates the shake detector with this view as its target, wires taps
 * on the answer to a helper and starts shaking through it. Each onShake runs run on a new thread,
 * which asks the server with the bound item and posts back through the handler. On a non-empty
 * success it stores the result, shows the first item's title and calls start on the detector;
 * otherwise it posts the error dialog.
 */
package cn.ralrotra.client2407215.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CShakeHelper;
import unnamed.LoadResult;
import unnamed.ShakeActionListener;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogRunnable;

/**
 * Shake the phone: the server answers with an action, shown here; a tap on it opens it.
 */
public class CShakeView extends LinearLayout implements Runnable {
	private BaseActivity activity;
	private ActionItem actionItem;
	private LoadResult data;
	private ShakeDetector shaker;
	/**
	 * Created with the view, so it posts to the looper of the constructing thread, normally the UI
	 * thread.
	 */
	private Handler handler = new Handler();
	private TextView resultView;

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		TextView hint = new TextView(context);
		hint.setText(R.string.shake_hint);
		hint.setGravity(Gravity.CENTER);
		addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		resultView = new TextView(context);
		resultView.setGravity(Gravity.CENTER);
		// Hidden until a shake brings back at least one item.
		resultView.setVisibility(View.GONE);
		addView(resultView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		activity.contentLayout.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		actionItem = item;
		shaker = new ShakeDetector(activity, this);
		CShakeHelper helper = new CShakeHelper(this);
		resultView.setOnClickListener(new ShakeActionListener(helper));
		helper.startShake();
	}

	/** A shake: asks the server on a worker thread. */
	public void onShake() {
		new Thread(this).start();
	}

	/**
	 * Any exception, including one from a null result, is logged and falls through to the error
	 * dialog. A success with no items ends there too; only a non-empty success returns early.
	 */
	public void run() {
		try {
			final LoadResult result = ApiClient.shake(activity, actionItem);
			if (result.success && result.items.size() > 0) {
				handler.post(new Runnable() {
					public void run() {
						data = result;
						resultView.setText(((ActionItem) result.items.get(0)).title);
						resultView.setVisibility(View.VISIBLE);
						shaker.start();
					}
				});
				return;
			}
		} catch (Exception e) {
			ApiClient.log("Shake", "" + e);
		}
		handler.post(new ShakeErrorDialogRunnable(this));
	}

	public static ShakeDetector getShaker(CShakeView v) {
		return v.shaker;
	}

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	public static LoadResult getData(CShakeView v) {
		return v.data;
	}
}
