package unnamed;

import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2407215.FileListActivity;

import java.io.File;

/**
 * The file picker's content: a list of the external storage's files, folder by folder.
 */
public class FileListView extends LinearLayout {

	public FileListView(FileListActivity activity, FileListActivity context) {
		super(context);
		activity.listView = new ListView(context);
		addView(activity.listView, new LinearLayout.LayoutParams(-1, -1));
		File root = Environment.getExternalStorageDirectory();
		FileListActivity.showFileList(activity, root.getPath(), root.listFiles());
	}
}
