/*
 * Backs the file picker's list with one TextView row per path string, set up again on each getView
 * call. A row's click either reloads the picker through FileListActivity.showFileList or ends the
 * activity with the chosen path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2407215.FileListActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Row 0 is the folder shown, a tap goes up from it; a folder row opens that folder, and a file row
 * returns its path to the screen that asked for a file.
 */
public class FileListAdapter extends BaseAdapter {
	private FileListActivity activity;
	private Context context;
	private ArrayList paths;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList paths) {
		this.activity = activity;
		this.context = context;
		this.paths = paths;
	}

	public int getCount() {
		return paths.size();
	}

	public Object getItem(int position) {
		return paths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled TextView is reused as it is; its text, size, padding and click listener are
		// all set again below.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		final File file = new File((String) paths.get(position));
		row.setText(position == 0 ? ".." : file.getName() + (file.isDirectory() ? "/" : ""));
		row.setTextSize(18);
		row.setPadding(12, 16, 12, 16);
		final boolean up = position == 0;
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				File folder = up ? file.getParentFile() : file;
				// Row 0 moves to the parent folder. A null parent, as at the root, or a path that
				// is not a folder falls through: the up row then does nothing, while a file row
				// returns its path as the "path" extra with RESULT_OK.
				if (folder != null && folder.isDirectory()) {
					FileListActivity.showFileList(activity, folder.getPath(), folder.listFiles());
				} else if (!up) {
					activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
					activity.finish();
				}
			}
		});
		return row;
	}
}
