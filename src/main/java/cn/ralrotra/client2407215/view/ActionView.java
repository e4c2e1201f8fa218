/*
 * Builds a form from a FormResult inside a scroll view and submits what the user enters. bind
 * installs this view's hooks on the activity and runs an ActionViewUpdater; the public static
 * addRow, finishRows and addRows add rows, link dependent spinners and offer the actions as a
 * dialog. Input rows are recorded in formFields and check box picks in checkedParams; collect
 * turns both into query parameters, and submit reads any chosen file and photo into memory before
 * handing everything to an ActionRequestThread. Camera and file results come back through
 * handleActivityResult and set the URIs that submit uploads.
 */
package cn.ralrotra.client2407215.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActionCallback;
import unnamed.ActionCardItemView;
import unnamed.ActionDialogClickListener;
import unnamed.ActionItem;
import unnamed.ActionParamPair;
import unnamed.ActionRequestThread;
import unnamed.FormResult;
import unnamed.ActionRow;
import unnamed.ActionSubmitClickListener;
import unnamed.ActionViewLoadTask;
import unnamed.ActionViewUpdater;
import unnamed.ActionViewResultListener;
import unnamed.CameraCaptureClickListener;
import unnamed.CharCountTextWatcher;
import unnamed.CheckBoxChangeListener;
import unnamed.CheckBoxItemView;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.FormField;
import unnamed.FormValuesCollector;
import unnamed.FormOption;
import unnamed.ImageViewClickListener;
import unnamed.CardImageClickListener;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.OpenFileListClickListener;
import unnamed.SilentEditorActionListener;
import unnamed.SpinnerSelectListener;
import unnamed.TextInputItemView;
import unnamed.UploadFile;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * A server form: its rows (text, check boxes, spinners, images, camera, file, cards) and its
 * buttons, which submit the values to /action/Result.
 */
public class ActionView extends LinearLayout {
	/**
	 * Bound to the thread that built the view; showEmpty uses it to rebuild from a worker thread.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private FormResult data;
	private LinearLayout container;
	private LoadingDialog progressDialog;
	private ActionViewLoadTask loader;
	private boolean ready;
	/**
	 * ActionParamPair entries that collect appends after every field; cleared on each rebuild.
	 */
	private ArrayList checkedParams = new ArrayList();
	/**
	 * One entry per text, edit, number or select row; check, image, camera, file and card rows add
	 * none.
	 */
	private ArrayList formFields = new ArrayList();
	/**
	 * When set, submit uploads this file as application/octet-stream, and photoUri likewise as
	 * image/jpeg.
	 */
	private Uri imageUri;
	private Uri photoUri;
	private ImageHolder imageHolder = new ImageHolder();
	private Button fileButton;
	private View photoPickView;
	private View photoPreview;
	private ImageView photoImage;
	/**
	 * Read by both isResultStored and isPending, written by setResultStored and setLoading.
	 */
	private Boolean resultStored = Boolean.FALSE;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;

	/** The file row's preview and its remove button. */
	public static class ImageHolder {
		public ImageView imageView;
		public Button removeButton;
	}

	public ActionView(Context context) {
		super(context);
		ScrollView scroll = new ScrollView(context);
		container = new LinearLayout(context);
		container.setOrientation(VERTICAL);
		container.setPadding(8, 8, 8, 8);
		scroll.addView(container);
		// -1 is MATCH_PARENT, so the scroll fills this layout in both directions.
		addView(scroll, new LinearLayout.LayoutParams(-1, -1));
	}

	public void bind(BaseActivity activity, ActionItem item, FormResult result, int mode) {
		this.activity = activity;
		this.actionItem = item;
		this.data = result;
		// A loading dialog and a load task are made afresh on each bind.
		progressDialog = LoadingDialog.create(activity);
		loader = new ActionViewLoadTask(this);
		// From here on the activity's result, module and state callbacks are objects built on this
		// view, replacing any set before.
		activity.activityResultListener = new ActionViewResultListener(this);
		activity.moduleCallback = new ActionCallback(this, result);
		activity.stateCallback = new FormValuesCollector(this);
		new ActionViewUpdater(this).run();
	}

	/**
	 * Shows only the result's message, through the activity.
	 */
	public void showResult(LoadResult result) {
		activity.showMessage(result.message);
	}

	/** Request 1 brings the camera's photo, request 3 the file that the picker returned. */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// The photo is read back from a fixed camera.jpg path under external storage, so a camera
		// row must have been built to provide photoImage and the two views swapped here.
		if (requestCode == 1) {
			File file = new File(Environment.getExternalStorageDirectory(), "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
			photoUri = Uri.fromFile(file);
			photoImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			photoPickView.setVisibility(GONE);
			photoPreview.setVisibility(VISIBLE);
		} else if (requestCode == 3 && data != null) {
			// The picker's "path" extra names the file; a file row must exist for the button and
			// preview used below.
			File file = new File(data.getStringExtra("path"));
			imageUri = Uri.fromFile(file);
			fileButton.setText(file.getName());
			imageHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			imageHolder.removeButton.setVisibility(VISIBLE);
		}
	}

	/**
	 * getContext, getActivity and getHostActivity all return the activity given to bind.
	 */
	public static BaseActivity getContext(ActionView v) {
		return v.activity;
	}

	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static BaseActivity getHostActivity(ActionView v) {
		return v.activity;
	}

	public static FormResult getData(ActionView v) {
		return v.data;
	}

	public static void setResult(ActionView v, FormResult result) {
		v.data = result;
	}

	public static ActionItem getActionItem(ActionView v) {
		return v.actionItem;
	}

	public static LoadingDialog getProgressDialog(ActionView v) {
		return v.progressDialog;
	}

	public static LoadingDialog getLoadingDialog(ActionView v) {
		return v.progressDialog;
	}

	/**
	 * getRetryRunnable and getLoadMoreTask both return the same load task.
	 */
	public static Runnable getRetryRunnable(ActionView v) {
		return v.loader;
	}

	public static Runnable getLoadMoreTask(ActionView v) {
		return v.loader;
	}

	public static void setReady(ActionView v, boolean ready) {
		v.ready = ready;
	}

	public static boolean isReady(ActionView v) {
		return v.ready;
	}

	/** A reload that succeeded builds the form again; it is called off the UI thread. */
	public static void showEmpty(final ActionView v) {
		v.handler.post(new Runnable() {
			public void run() {
				// Clearing the lists before the updater runs keeps fields of the old form out of
				// collect.
				v.container.removeAllViews();
				v.formFields.clear();
				v.checkedParams.clear();
				new ActionViewUpdater(v).run();
			}
		});
	}

	public static LinearLayout getContainer(ActionView v) {
		return v.container;
	}

	public static ArrayList getCheckedParams(ActionView v) {
		return v.checkedParams;
	}

	public static ArrayList getFormFields(ActionView v) {
		return v.formFields;
	}

	public static void setImageUri(ActionView v, Uri uri) {
		v.imageUri = uri;
	}

	public static ImageHolder getImageHolder(ActionView v) {
		return v.imageHolder;
	}

	public static void setPhotoUri(ActionView v, Uri uri) {
		v.photoUri = uri;
	}

	public static View getPhotoPickView(ActionView v) {
		return v.photoPickView;
	}

	public static View getPhotoPreview(ActionView v) {
		return v.photoPreview;
	}

	public static boolean isResultStored(ActionView v) {
		return v.resultStored.booleanValue();
	}

	public static void setResultStored(ActionView v, Boolean stored) {
		v.resultStored = stored;
	}

	public static boolean isPending(ActionView v) {
		return v.resultStored.booleanValue();
	}

	public static void setLoading(ActionView v, boolean stored) {
		v.resultStored = Boolean.valueOf(stored);
	}

	public static void setPendingRequestCode(ActionView v, int code) {
		v.pendingRequestCode = code;
	}

	public static void setPendingResultCode(ActionView v, int code) {
		v.pendingResultCode = code;
	}

	public static void setPendingData(ActionView v, Intent data) {
		v.pendingData = data;
	}

	public static int getPendingId(ActionView v) {
		return v.pendingRequestCode;
	}

	public static int getPendingType(ActionView v) {
		return v.pendingResultCode;
	}

	public static Intent getPendingData(ActionView v) {
		return v.pendingData;
	}

	/**
	 * The title is a plain TextView placed above the row's input.
	 */
	private TextView addTitle(LinearLayout container, String title) {
		TextView text = new TextView(activity);
		text.setText(title);
		container.addView(text);
		return text;
	}

	/** Builds one row by its type. */
	public static void addRow(ActionView v, LinearLayout container, ActionRow row, int index) {
		// The text row's button submits only when the form has actions; otherwise it is hidden.
		if (row.type.equals("text")) {
			TextInputItemView item = new TextInputItemView(v, v.activity);
			item.icon.setVisibility(GONE);
			item.input.setHint(row.title);
			item.input.addTextChangedListener(new CharCountTextWatcher(v, item));
			item.input.setOnEditorActionListener(new SilentEditorActionListener(v));
			item.input.setText(row.value);
			if (v.data.actions.size() > 0)
				item.button.setOnClickListener(new ActionSubmitClickListener(v, v.data));
			else
				item.button.setVisibility(GONE);
			v.formFields.add(new FormField(row, item.input));
			container.addView(item);
		} else if (row.type.equals("edit") || row.type.equals("number")) {
			v.addTitle(container, row.title);
			EditText edit = new EditText(v.activity);
			edit.setSingleLine(true);
			edit.setText(row.value);
			// Both types give a single-line field; number also sets a numeric input type.
			if (row.type.equals("number"))
				edit.setInputType(InputType.TYPE_CLASS_NUMBER);
			edit.setOnEditorActionListener(new SilentEditorActionListener(v));
			v.formFields.add(new FormField(row, edit));
			container.addView(edit);
		} else if (row.type.equals("check")) {
			v.addTitle(container, row.title);
			// One box per option, tagged with its FormOption; these rows add no FormField, so
			// their values reach collect only through checkedParams.
			for (int i = 0; i < row.options.size(); i++) {
				FormOption option = (FormOption) row.options.get(i);
				CheckBoxItemView item = new CheckBoxItemView(v, v.activity);
				item.checkBox.setText(option.text);
				item.checkBox.setTag(option);
				item.checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(v, row));
				container.addView(item);
			}
		} else if (row.type.equals("select")) {
			v.addTitle(container, row.title);
			Spinner spinner = new Spinner(v.activity);
			ArrayList labels = new ArrayList();
			// The spinner shows option texts; collect maps the chosen position back to the
			// option's value, so with options Red/r and Blue/b, picking Blue sends b.
			for (int i = 0; i < row.options.size(); i++)
				labels.add(((FormOption) row.options.get(i)).text);
			ArrayAdapter adapter = new ArrayAdapter(v.activity, R.layout.spinner_item, labels);
			adapter.setDropDownViewResource(R.layout.spinner_item);
			spinner.setAdapter(adapter);
			v.formFields.add(new FormField(row, spinner));
			container.addView(spinner);
		} else if (row.type.equals("image")) {
			v.addTitle(container, row.title);
			ImageView image = new ImageView(v.activity);
			// The image comes from the row's sourceId through the activity's shared loader.
			v.activity.imageLoader.loadImage(v.activity, row.sourceId, image, null, 0, 0, null, 0);
			image.setOnClickListener(new ImageViewClickListener(v, row));
			container.addView(image, new LinearLayout.LayoutParams(-2, -2));
		} else if (row.type.equals("camera")) {
			// The view keeps one set of camera references, so they point at the last camera row
			// built; the preview stays hidden until a photo arrives.
			Button pick = new Button(v.activity);
			pick.setText(row.title);
			pick.setOnClickListener(new CameraCaptureClickListener(v));
			LinearLayout preview = new LinearLayout(v.activity);
			v.photoImage = new ImageView(v.activity);
			// Sizes given here are pixels.
			preview.addView(v.photoImage, new LinearLayout.LayoutParams(96, 96));
			Button remove = new Button(v.activity);
			remove.setText(R.string.form_remove);
			remove.setOnClickListener(new ClearPhotoClickListener(v));
			preview.addView(remove);
			preview.setVisibility(GONE);
			v.photoPickView = pick;
			v.photoPreview = preview;
			container.addView(pick);
			container.addView(preview);
		} else if (row.type.equals("file")) {
			LinearLayout line = new LinearLayout(v.activity);
			// As with the camera row, the file button and image holder refer to the last file row
			// built; the remove button appears once a file is chosen.
			v.fileButton = new Button(v.activity);
			v.fileButton.setText(row.title);
			v.fileButton.setOnClickListener(new OpenFileListClickListener(v));
			line.addView(v.fileButton);
			v.imageHolder.imageView = new ImageView(v.activity);
			line.addView(v.imageHolder.imageView, new LinearLayout.LayoutParams(96, 96));
			v.imageHolder.removeButton = new Button(v.activity);
			v.imageHolder.removeButton.setText(R.string.form_remove);
			v.imageHolder.removeButton.setOnClickListener(new ClearImageClickListener(v));
			v.imageHolder.removeButton.setVisibility(GONE);
			line.addView(v.imageHolder.removeButton);
			container.addView(line);
		} else if (row.type.equals("card")) {
			ActionCardItemView card = new ActionCardItemView(v, v.activity);
			TextView title = new TextView(v.activity);
			title.setText(row.title);
			card.headerBar.addView(title);
			TextView value = new TextView(v.activity);
			value.setText(row.value);
			card.footerBar.addView(value);
			// With no sourceId the card shows no image; its button is hidden in every case.
			if (row.sourceId.length() > 0) {
				v.activity.imageLoader.loadImage(v.activity, row.sourceId, card.image, null, 0, 0, null, 0);
				card.image.setOnClickListener(new CardImageClickListener(v, row));
			} else
				card.image.setVisibility(GONE);
			card.button.setVisibility(GONE);
			container.addView(card);
		}
	}

	/** A spinner row with a parent reloads its options when the parent's choice changes. */
	public static void finishRows(ActionView v) {
		// Every pair of fields is checked: a child naming a parent spinner gives that spinner a
		// listener, and if several children name the same parent, the last one set replaces the
		// others.
		for (int i = 0; i < v.formFields.size(); i++) {
			FormField child = (FormField) v.formFields.get(i);
			for (int j = 0; j < v.formFields.size(); j++) {
				FormField parent = (FormField) v.formFields.get(j);
				if (child.row.parent.length() > 0 && child.row.parent.equals(parent.row.name) && parent.view instanceof Spinner)
					((Spinner) parent.view).setOnItemSelectedListener(new SpinnerSelectListener(v, child, parent));
			}
		}
	}

	/** Other modes offer the actions in a dialog, with "More" while pages are left, and "Close". */
	public static void addRows(ActionView v, LinearLayout container, FormResult data) {
		// Two actions on a page that is not the last give Action1, Action2, More, Close; the
		// listener receives this same array along with the data.
		ArrayList titles = new ArrayList();
		for (int i = 0; i < data.actions.size(); i++)
			titles.add(((ActionItem) data.actions.get(i)).title);
		if (!data.lastPage)
			titles.add(v.activity.getString(R.string.menu_more));
		// Close is always the last item.
		titles.add(v.activity.getString(R.string.menu_close));
		CharSequence[] items = (CharSequence[]) titles.toArray(new CharSequence[0]);
		new AlertDialog.Builder(v.activity).setItems(items, new ActionDialogClickListener(v, data, items)).show();
	}

	/** A button submits its action with the values of the rows. */
	public static void launchItem(ActionView v, Context context, ActionItem item, ArrayList rows) {
		// Only fields whose row is in rows are sent, though check box pairs always are.
		v.submit(item, v.collect(rows));
	}

	public static void submitAction(ActionView v, BaseActivity activity, ActionItem item, String params) {
		// params is appended after the collected fields, for example "&name=Bob" followed by
		// "&page=2".
		v.submit(item, v.collect(v.data.rows) + params);
	}

	private void submit(ActionItem item, String params) {
		// The dialog is dismissed here if a file cannot be read, and otherwise handed to the
		// request thread.
		LoadingDialog dialog = LoadingDialog.create(activity);
		dialog.show();
		ArrayList files = new ArrayList();
		try {
			// The picked file is added before the photo; a read failure stops the submit and shows
			// the exception's message.
			if (imageUri != null)
				files.add(upload(imageUri, "application/octet-stream"));
			if (photoUri != null)
				files.add(upload(photoUri, "image/jpeg"));
		} catch (IOException e) {
			dialog.dismiss();
			activity.showMessage(e.getMessage());
			return;
		}
		// When there are no files, null is passed rather than an empty array.
		UploadFile[] uploads = files.size() == 0 ? null : (UploadFile[]) files.toArray(new UploadFile[0]);
		new ActionRequestThread(uploads, activity, item, params, null, dialog).start();
	}

	private static UploadFile upload(Uri uri, String mime) throws IOException {
		File file = new File(uri.getPath());
		// The whole file is read into memory; the stream is closed even when reading fails.
		byte[] bytes = new byte[(int) file.length()];
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try {
			in.readFully(bytes);
		} finally {
			in.close();
		}
		return new UploadFile(file.getName(), bytes, file.getPath(), mime);
	}

	/** "&name=value" for each field of the rows; check boxes give their kept "a,b," values. */
	private String collect(ArrayList rows) {
		StringBuilder params = new StringBuilder();
		for (int i = 0; i < formFields.size(); i++) {
			FormField field = (FormField) formFields.get(i);
			if (!rows.contains(field.row))
				continue;
			String value = null;
			// Text comes from EditText fields and the chosen option's value from spinners; a
			// spinner without options sends nothing.
			if (field.view instanceof EditText)
				value = ((EditText) field.view).getText().toString();
			else if (field.view instanceof Spinner && field.options.size() > 0)
				value = ((FormOption) field.options.get(((Spinner) field.view).getSelectedItemPosition())).value;
			if (value != null)
				params.append("&").append(field.row.name).append("=").append(URLEncoder.encode(value));
		}
		for (int i = 0; i < checkedParams.size(); i++) {
			ActionParamPair pair = (ActionParamPair) checkedParams.get(i);
			params.append("&").append(pair.key).append("=").append(URLEncoder.encode(pair.value));
		}
		return params.toString();
	}
}
