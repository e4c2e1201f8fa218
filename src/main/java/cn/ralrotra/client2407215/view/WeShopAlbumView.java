/*
 * Builds a picture picker from one folder's image files. setData fills parallel lists of paths and
 * tick flags for the grid, and an ordered items list of chosen pictures for the row adapter.
 * Toggling a grid cell or returning from the camera updates items, then refreshes both adapters,
 * the counter and the done button together. The done button returns items to the hosting activity
 * and finishes it. pictureFolders and pictureFiles scan storage and need no instance.
 */
package cn.ralrotra.client2407215.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2407215.BaseActivity;
import cn.ralrotra.client2407215.R;

import unnamed.ActivityResultListener;
import unnamed.AlbumAdapter;
import unnamed.AlbumHost;
import unnamed.AlbumItem;
import unnamed.ApiClient;
import unnamed.CameraClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The picture picker (action 200007): the pictures of one folder of the phone to tick, the chosen
 * ones in a row (a tap drops one), up to nine, and the camera. It returns 50000 with "SelectedPics".
 */
public class WeShopAlbumView extends LinearLayout implements ActivityResultListener {
	public static final int MAX_PICTURES = 9;

	/** The folder's pictures and whether each is chosen. */
	public static class Selection {
		/**
		 * Parallel lists: checked.get(i) tells whether ids.get(i) is in items.
		 */
		public List ids = new ArrayList();
		public List checked = new ArrayList();
	}

	private BaseActivity activity;
	/** the chosen pictures, then the "add" cell */
	private ArrayList items;
	private Selection selection = new Selection();
	private BaseAdapter gridAdapter;
	private AlbumAdapter listAdapter;
	private TextView countLabel;
	private TextView doneButton;
	private String cameraPath;
	private View shakeView;
	private Animation shakeAnimation;

	public WeShopAlbumView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_album, this);
		// Moves 12 pixels right and back; CycleInterpolator(3) repeats the swing three times
		// within the 400 ms.
		shakeAnimation = new TranslateAnimation(0, 12, 0, 0);
		shakeAnimation.setDuration(400);
		shakeAnimation.setInterpolator(new CycleInterpolator(3));
	}

	public void setData(BaseActivity activity, String folder, ArrayList selected) {
		this.activity = activity;
		// A non-empty list passed in is used as given and edited in place; an empty or null one is
		// replaced by a list holding only the add cell.
		items = selected != null && selected.size() > 0 ? selected : new ArrayList();
		if (items.size() == 0)
			items.add(new AlbumItem(3, null));
		List files = pictureFiles(folder);
		for (int i = 0; i < files.size(); i++) {
			selection.ids.add(files.get(i));
			// Pictures passed in as selected start ticked.
			selection.checked.add(Boolean.valueOf(indexOf((String) files.get(i)) >= 0));
		}
		GridView grid = (GridView) findViewById(R.id.album_grid);
		gridAdapter = new PictureGridAdapter();
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				toggle(position);
			}
		});
		shakeView = findViewById(R.id.album_selected);
		listAdapter = new AlbumAdapter(this);
		((GridView) shakeView).setAdapter(listAdapter);
		countLabel = (TextView) findViewById(R.id.album_count);
		doneButton = (TextView) findViewById(R.id.album_done);
		countLabel.setText(listAdapter.getCount() + "/" + MAX_PICTURES);
		updateCount(this, listAdapter.getCount());
		findViewById(R.id.album_camera).setOnClickListener(new CameraClickListener(new AlbumHost(this)));
		doneButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent data = new Intent();
				// items goes out as given, so every element must be Parcelable.
				data.putParcelableArrayListExtra("SelectedPics", items);
				WeShopAlbumView.this.activity.setResult(50000, data);
				WeShopAlbumView.this.activity.finish();
			}
		});
		activity.activityResultListener = this;
	}

	/** A tick adds the picture before the "add" cell; a tenth only shakes the row. */
	private void toggle(int position) {
		String path = (String) selection.ids.get(position);
		if (((Boolean) selection.checked.get(position)).booleanValue()) {
			selection.checked.set(position, Boolean.FALSE);
			// indexOf gives the position in items, and remove(int) removes by that position, not
			// by object.
			items.remove(indexOf(path));
		} else if (items.size() > MAX_PICTURES) {
			shakeView.startAnimation(shakeAnimation);
			return;
		} else {
			selection.checked.set(position, Boolean.TRUE);
			// Inserting at size - 1 keeps the add cell last.
			items.add(items.size() - 1, new AlbumItem(1, path));
		}
		changed();
	}

	private int indexOf(String path) {
		for (int i = 0; i < items.size(); i++)
			if (path.equals(((AlbumItem) items.get(i)).id))
				return i;
		return -1;
	}

	private void changed() {
		gridAdapter.notifyDataSetChanged();
		listAdapter.notifyDataSetChanged();
		countLabel.setText(listAdapter.getCount() + "/" + MAX_PICTURES);
		updateCount(this, listAdapter.getCount());
	}

	/** The camera's picture is kept under a name of its own, since each capture writes the same file. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The same room rule as toggle applies: nothing is added once items holds more than nine
		// entries.
		if (requestCode != 50001 || resultCode != Activity.RESULT_OK || items.size() > MAX_PICTURES)
			return;
		// cameraPath must be set through setCameraPath first, since the copy goes into its parent
		// folder.
		File copy = new File(new File(cameraPath).getParentFile(), "camera-" + System.currentTimeMillis() + ".jpg");
		try {
			InputStream in = new FileInputStream(cameraPath);
			OutputStream out = new FileOutputStream(copy);
			byte[] buffer = new byte[8192];
			int n;
			// read returns -1 at the end of the stream, which ends the loop; the copy moves in 8
			// KB chunks.
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			in.close();
			out.close();
		} catch (IOException e) {
			ApiClient.log("Album", "" + e);
			// On a failed copy nothing is added and the view is left as it was.
			return;
		}
		items.add(items.size() - 1, new AlbumItem(1, copy.getPath()));
		changed();
	}

	/** The folders of the camera's pictures that hold any. */
	public static List pictureFolders() {
		List folders = new ArrayList();
		File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		File[] subs = dcim.listFiles();
		List candidates = new ArrayList();
		candidates.add(dcim);
		// listFiles gives null when DCIM is missing or unreadable; then only DCIM itself is
		// checked.
		if (subs != null)
			candidates.addAll(Arrays.asList(subs));
		// Plain files among the entries drop out, since listing a file gives no children; only one
		// level below DCIM is searched.
		for (int i = 0; i < candidates.size(); i++)
			if (pictureFiles(((File) candidates.get(i)).getPath()).size() > 0)
				folders.add(((File) candidates.get(i)).getPath());
		return folders;
	}

	static List pictureFiles(String folder) {
		List paths = new ArrayList();
		// A null folder, a missing one or a plain file all give an empty list.
		File[] files = folder == null ? null : new File(folder).listFiles();
		if (files == null)
			return paths;
		// File ordering compares paths, so the grid follows name order.
		Arrays.sort(files);
		for (int i = 0; i < files.length; i++) {
			// Lower-casing makes the extension test case-blind: IMG_1.JPG passes as img_1.jpg.
			String name = files[i].getName().toLowerCase();
			if (files[i].isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")))
				paths.add(files[i].getPath());
		}
		return paths;
	}

	/** The folder's pictures; a chosen one is framed. */
	private class PictureGridAdapter extends BaseAdapter {
		public int getCount() {
			return selection.ids.size();
		}

		public Object getItem(int position) {
			return selection.ids.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled ImageView when the grid hands one back.
			ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
			// Square cells a quarter of the screen width: 1080 px gives 270 by 270.
			int size = activity.screenWidth / 4;
			image.setLayoutParams(new GridView.LayoutParams(size, size));
			// The 4 px padding lets the background colour show as a frame around a ticked picture.
			image.setPadding(4, 4, 4, 4);
			image.setBackgroundColor(((Boolean) selection.checked.get(position)).booleanValue() ? Color.rgb(0x2e, 0x7d, 0x32) : Color.TRANSPARENT);
			activity.imageLoader.display(activity, (String) selection.ids.get(position), image, null, size, size, null, 5);
			return image;
		}
	}

	public static ArrayList getItems(WeShopAlbumView view) {
		return view.items;
	}

	public static Selection getSelection(WeShopAlbumView view) {
		return view.selection;
	}

	public static BaseAdapter getGridAdapter(WeShopAlbumView view) {
		return view.gridAdapter;
	}

	public static BaseAdapter getListAdapter(WeShopAlbumView view) {
		return view.listAdapter;
	}

	public static TextView getCountLabel(WeShopAlbumView view) {
		return view.countLabel;
	}

	/** The done button tells how many are chosen. */
	public static void updateCount(WeShopAlbumView view, int count) {
		// Replaces every "#" in the done label with the count.
		view.doneButton.setText(view.activity.getString(R.string.album_done).replace("#", String.valueOf(count)));
	}

	public static BaseActivity getHostActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static View getShakeView(WeShopAlbumView view) {
		return view.shakeView;
	}

	public static Animation getShakeAnimation(WeShopAlbumView view) {
		return view.shakeAnimation;
	}
}
