/*
 * Keeps the album title in "position/total" form as the gallery selection changes, and makes the
 * activity's touch layout touchable only while the first image is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2407215.AlbumActivity;

final class AlbumSelectListener implements AdapterView.OnItemSelectedListener {
	private AlbumLayout layout;

	AlbumSelectListener(AlbumLayout layout, AlbumActivity activity) {
		this.layout = layout;
	}

	@Override
	public final void onItemSelected(AdapterView adapterView, View view,
			int position, long id) {
		if (position == 0) {
			layout.activity.touchLayout.setTouchable(true);
		} else {
			layout.activity.touchLayout.setTouchable(false);
		}
		// The position is zero-based, so selecting the third of five images shows "3/5".
		AlbumActivity.getTitleView(layout.activity).setText(
				(new StringBuilder()).append(position + 1).append("/").append(
						AlbumActivity.getPhotoPaths(layout.activity).length)
						.toString());
	}

	@Override
	public final void onNothingSelected(AdapterView adapterView) {

	}
}
