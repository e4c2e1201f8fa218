/*
 * Shows an evaluation form with a text input, a remaining-character counter and a picture picker.
 * setData stores the activity and action, then runs EvaluationRefreshCallback. bindEvaluationData
 * finds the child views and attaches the text watcher, the add-picture listener, the submit
 * listener and the activity-result handler. It also loads the picture folders and resets the
 * selection. The static accessors take the view as their first argument, so helper classes can
 * read and replace its private state. isInputValid accepts an empty text only when picGroups is
 * not empty.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActionItem;
import unnamed.AlbumItem;
import unnamed.EvaluationActivityResultHandler;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationAddPicListener;
import unnamed.EvaluationDialogDismissListener;
import unnamed.EvaluationRefreshCallback;
import unnamed.EvaluationSubmitListener;
import unnamed.EvaluationTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates an order, or writes a comment when the action says so: a text of up to 140 characters
 * and pictures from the picker, each uploaded as soon as it is chosen.
 */
public class WeShopEvaluationView extends RelativeLayout {
	/** Action type of this screen; its param is the order's (or the commented item's) query. */
	public static final int TYPE_EVALUATION = 1201;

	/**
	 * Set by setData. It must be set before bindEvaluationData runs, because that method calls
	 * getString on it and installs the result handler on it.
	 */
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Created with no Looper argument, so it is bound to the thread that constructs the view, and
	 * helpers post to that thread through getUiHandler.
	 */
	private final Handler uiHandler = new Handler();
	private EditText inputEdit;
	private InputMethodManager inputManager;
	private TextView countText;
	/**
	 * Empty until bindEvaluationData replaces it with the result of
	 * WeShopAlbumView.pictureFolders().
	 */
	private List coverInfos = new ArrayList();
	/**
	 * setSelectedPics can replace this list object, so a reference obtained earlier from
	 * getSelectedPics may no longer be the current list.
	 */
	private ArrayList selectedPics = new ArrayList();
	private View singlePicView;
	private AdapterView picGrid;
	private View contentLayout;
	private EvaluationAdapter adapter;
	/**
	 * Its size is what lets isInputValid accept an empty text.
	 */
	private List picGroups = new ArrayList();

	public WeShopEvaluationView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_evaluation, this);
		// Kept for the helpers that reach the keyboard through getInputManager.
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void setData(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		// activity and actionItem are assigned first, so the callback can read them through the
		// static accessors.
		new EvaluationRefreshCallback(this).onCallback();
	}

	public static ActionItem getEvaluationData(WeShopEvaluationView view) {
		return view.actionItem;
	}

	public static void bindEvaluationData(WeShopEvaluationView view, ActionItem data) {
		// These lookups depend on the layout that the constructor inflated into this view.
		view.inputEdit = (EditText) view.findViewById(R.id.eval_input);
		view.countText = (TextView) view.findViewById(R.id.eval_count);
		view.singlePicView = view.findViewById(R.id.eval_single);
		view.picGrid = (AdapterView) view.findViewById(R.id.eval_grid);
		view.contentLayout = view.findViewById(R.id.eval_content);
		view.inputEdit.addTextChangedListener(new EvaluationTextWatcher(view));
		// The counter starts at the full limit: "140" replaces the "#" placeholder in the string
		// resource.
		view.countText.setText(view.activity.getString(R.string.eval_chars_left).replace("#", "140"));
		view.singlePicView.setOnClickListener(new EvaluationAddPicListener(view));
		view.findViewById(R.id.eval_submit).setOnClickListener(new EvaluationSubmitListener(view, data));
		// Replaces whatever result listener the activity held before, so activity results are
		// delivered to this screen's handler from now on.
		view.activity.activityResultListener = new EvaluationActivityResultHandler(view);
		view.coverInfos = WeShopAlbumView.pictureFolders();
		view.selectedPics.clear();
		// Clearing first means a second bind starts again from one seed entry, AlbumItem(3, null),
		// instead of adding another one.
		view.selectedPics.add(new AlbumItem(3, null));
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopEvaluationView view) {
		return view.uiHandler;
	}

	public static EditText getInputEdit(WeShopEvaluationView view) {
		return view.inputEdit;
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView view) {
		return view.inputManager;
	}

	/** Up to 140 characters; an empty text only with a picture. */
	public static boolean isInputValid(WeShopEvaluationView view) {
		// The length is measured after trimming. For example, "   " counts as 0 and is valid only
		// with a picture, while 141 characters are rejected even with pictures.
		int length = view.inputEdit.getText().toString().trim().length();
		return length <= 140 && (length > 0 || view.picGroups.size() > 0);
	}

	public static TextView getCountText(WeShopEvaluationView view) {
		return view.countText;
	}

	public static String getQueryParams(WeShopEvaluationView view) {
		return view.actionItem.actionParam;
	}

	/** The phone's picture folders, as paths. */
	public static List getCoverInfos(WeShopEvaluationView view) {
		return view.coverInfos;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView view, ArrayList pics) {
		view.selectedPics = pics;
	}

	public static View getSinglePicView(WeShopEvaluationView view) {
		return view.singlePicView;
	}

	public static AdapterView getPicGrid(WeShopEvaluationView view) {
		return view.picGrid;
	}

	public static View getContentLayout(WeShopEvaluationView view) {
		return view.contentLayout;
	}

	public static EvaluationAdapter getAdapter(WeShopEvaluationView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopEvaluationView view, EvaluationAdapter adapter) {
		view.adapter = adapter;
	}

	/** The uploaded pictures, a group each. */
	public static List getPicGroups(WeShopEvaluationView view) {
		return view.picGroups;
	}

	/**
	 * Returns the path unchanged.
	 */
	public static String getPicPath(WeShopEvaluationView view, String path) {
		return path;
	}

	public static void showAlert(WeShopEvaluationView view, BaseActivity activity, String message) {
		// The OK button is handled by EvaluationDialogDismissListener, which receives this view.
		new AlertDialog.Builder(activity).setTitle(R.string.AppName).setMessage(message)
				.setPositiveButton(R.string.ok, new EvaluationDialogDismissListener(view)).show();
	}
}
