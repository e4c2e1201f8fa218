/*
 * Shows a file list screen inside BaseActivity; FileListView supplies the layout, and showFileList
 * fills the list and the title.
 */
package cn.ralrotra.client2407215;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity{
	
	/**
	 * Public and null until assigned elsewhere; showFileList needs it to be set.
	 */
	public ListView listView;
	private ArrayList fileList;
	
	@Override  
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		contentLayout.removeAllViews();
		contentLayout.addView(new FileListView(this,this));
	}
	

	/**
	 * The first entry is fileName itself, followed by each file's path, so a folder with two files
	 * gives three entries. Any exception, such as a null files array or an unset listView, is
	 * shown as a long toast instead of propagating.
	 */
	public static void showFileList(FileListActivity fileListActivity, String fileName, File[] files){
		try{
			fileListActivity.titleText.setText(fileName);
			fileListActivity.fileList = new ArrayList();
			fileListActivity.fileList.add(fileName);
			for(File f : files){//遍历files
				fileListActivity.fileList.add(f.getPath());//把文件路径存入arraylist
			}			
			fileListActivity.listView.setAdapter(new FileListAdapter(fileListActivity, fileListActivity,fileListActivity.fileList));
		}
		catch(Exception ex){
			Toast.makeText(fileListActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}	
	
	public static ArrayList getFileList(FileListActivity fileListActivity) {
		return fileListActivity.fileList;
	}


}
