/*
 * Drives paying for a submitted order. onCreate reads the "TID" and "toUID" extras, picks a
 * download folder and turns the comma-separated pay types into PayOption rows for the adapter.
 * Other classes work the flow through the static accessors. setPaying(true) makes the next
 * onResume ask whether the order is paid. showConfirmDialog offers the plug-in download, whose
 * steps go through sendDownloadMessage to DownloadHandler on the main looper, and installApk opens
 * the finished file.
 */
package cn.ralrotra.client2407215;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.PayDialogDismissListener;
import unnamed.DownloadClickListener;
import unnamed.DownloadHandler;
import unnamed.PayCheckDialogListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayOption;
import unnamed.PayOptionAdapter;
import unnamed.PayResult;
import unnamed.PayResultHandler2;

import java.io.File;
import java.util.ArrayList;

/**
 * Pays a submitted order: its ways to pay (extra "PayTypeList"), the UMS plug-in's download, and
 * the check whether the order (extra "TID") is paid, which leads to the finish view.
 */
public class WeShopPayActivity extends Activity {
	public int totalSize;
	public int downloadedSize;
	/**
	 * Filled in onCreate with the app's external files folder when there is one, otherwise its
	 * internal files folder.
	 */
	public String downloadDir;
	public ArrayList payOptions = new ArrayList();
	private String tids;
	private long tid;
	private long toUid;
	/** the request code that SubmitOrderTask starts this screen with */
	private int requestCode = 60234;
	/**
	 * Cleared before the question is shown, so each setPaying(true) leads to exactly one question,
	 * on the next resume.
	 */
	private boolean paying;
	private Dialog waitDialog;
	private ProgressDialog downloadDialog;
	private PayResult payResult;
	/**
	 * Made on the thread that creates the activity, the main thread, so runnables posted to it can
	 * touch views.
	 */
	private Handler handler = new Handler();
	private Handler payApi;
	private Handler downloadHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		tids = getIntent().getStringExtra("TID");
		toUid = getIntent().getLongExtra("toUID", 0);
		File dir = getExternalFilesDir(null);
		// getExternalFilesDir returns null when shared storage is not available. The private files
		// folder is used instead, so isConfirmed and the download always look in the same place.
		downloadDir = (dir != null ? dir : getFilesDir()).getPath();
		payApi = new PayResultHandler2(this);
		// Bound to the main looper, so download messages sent from any thread are handled on the
		// main thread.
		downloadHandler = new DownloadHandler(this, Looper.getMainLooper());
		String[] names = getResources().getStringArray(R.array.pay_type_names);
		// String.valueOf turns a missing extra into the text "null", which parseInt below rejects
		// with a NumberFormatException. A list such as "1, 3" splits into "1" and " 3", and trim
		// lets both parse.
		String[] types = String.valueOf(getIntent().getStringExtra("PayTypeList")).split(",");
		for (int i = 0; i < types.length; i++) {
			int type = Integer.parseInt(types[i].trim());
			// A type that has a name in pay_type_names uses it, so 2 gives names[2]. A type past
			// the end of the array shows its own text instead, for example "9".
			payOptions.add(new PayOption(this, type < names.length ? names[type] : types[i], type));
		}
		((TextView) findViewById(R.id.weshop_pay_title)).setText(getString(R.string.pay_title, tids));
		((ListView) findViewById(R.id.weshop_pay_list)).setAdapter(new PayOptionAdapter(this, this));
		findViewById(R.id.weshop_pay_done).setOnClickListener(new PayConfirmClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paying) {
			paying = false;
			// Passes 0 as the choice, where onActivityResult passes the plug-in screen's result
			// code.
			showPaidQuery(0);
		}
	}

	@Override
	protected void onActivityResult(int request, int resultCode, Intent data) {
		super.onActivityResult(request, resultCode, data);
		// the UMS plug-in's screen is back
		if (request == 0)
			showPaidQuery(resultCode);
	}

	/** Asks whether the order is paid; yes checks it with the server. */
	private void showPaidQuery(int which) {
		// The No button has a null listener, so it only closes the dialog.
		new AlertDialog.Builder(this).setIcon(R.drawable.icon_ask).setTitle(R.string.AppName).setMessage(R.string.pay_query)
				.setPositiveButton(R.string.pay_query_yes, new PayCheckDialogListener(this, which))
				.setNegativeButton(R.string.pay_query_no, null).show();
	}

	public static String getOrderIds(WeShopPayActivity a) {
		return a.tids;
	}

	public static long getOrderId(WeShopPayActivity a) {
		return a.tid;
	}

	public static String getTids(WeShopPayActivity a) {
		return a.tids;
	}

	public static long getTid(WeShopPayActivity a) {
		return a.tid;
	}

	public static long getToUid(WeShopPayActivity a) {
		return a.toUid;
	}

	public static int getRequestCode(WeShopPayActivity a) {
		return a.requestCode;
	}

	public static Handler getHandler(WeShopPayActivity a) {
		return a.handler;
	}

	/** The handler that the Alipay client reports to. */
	public static Handler getPayApi(WeShopPayActivity a) {
		return a.payApi;
	}

	public static PayResult getPayResult(WeShopPayActivity a) {
		return a.payResult;
	}

	public static void setPayResult(WeShopPayActivity a, PayResult result) {
		a.payResult = result;
	}

	public static void setPaying(WeShopPayActivity a, boolean paying) {
		a.paying = paying;
	}

	public static void setWaitDialog(WeShopPayActivity a, Dialog dialog) {
		a.waitDialog = dialog;
	}

	public void dismissWaitDialog() {
		if (waitDialog != null && waitDialog.isShowing())
			waitDialog.dismiss();
	}

	public void dismissProgress() {
		dismissWaitDialog();
	}

	/** Closes a finished download's dialog. */
	public void closeDialog() {
		if (downloadDialog != null && downloadDialog.isShowing())
			downloadDialog.dismiss();
	}

	/** Whether the UMS pay plug-in is here. */
	public static boolean isConfirmed(WeShopPayActivity a) {
		return new File(a.downloadDir, "umspay.apk").exists();
	}

	/** Offers to download the UMS pay plug-in when it is not here yet. */
	public static Dialog showConfirmDialog(WeShopPayActivity a, Context context, String message) {
		// Returns null when the file is already there, so callers must check for null before using
		// the result.
		if (isConfirmed(a))
			return null;
		return new AlertDialog.Builder(context).setIcon(R.drawable.icon_ask).setTitle(R.string.promt).setMessage(message)
				.setPositiveButton(R.string.pay_download, new DownloadClickListener(a))
				.setNegativeButton(R.string.cancel, new PayDialogDismissListener(a)).show();
	}

	public static ProgressDialog getDownloadDialog(WeShopPayActivity a) {
		return a.downloadDialog;
	}

	public static void setDownloadDialog(WeShopPayActivity a, ProgressDialog dialog) {
		a.downloadDialog = dialog;
	}

	/** Tells the download's handler: 0 started, 1 progress, 2 done, -1 failed. */
	public static void sendDownloadMessage(WeShopPayActivity a, int what) {
		// obtainMessage takes a Message from the pool that is already targeted at downloadHandler.
		Message message = a.downloadHandler.obtainMessage(what);
		// Only a failure carries data: the "error" string, read from resources.
		if (what == -1)
			message.getData().putString("error", a.getString(R.string.download_failed));
		a.downloadHandler.sendMessage(message);
	}

	/** Hands the downloaded plug-in to the package installer. */
	public static void installApk(WeShopPayActivity a, String path) {
		// The download dialog is closed first, whether or not an installer can be started.
		a.closeDialog();
		try {
			// FLAG_ACTIVITY_NEW_TASK starts the installer in its own task. The MIME type marks the
			// file as an Android package.
			a.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)),
					"application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			// If starting the installer throws, for example because no app takes the file, the
			// user is told only that the download finished.
			Toast.makeText(a, R.string.download_complete, Toast.LENGTH_LONG).show();
		}
	}
}
