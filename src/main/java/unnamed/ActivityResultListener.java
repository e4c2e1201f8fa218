package unnamed;

import android.content.Intent;

/** A screen's view that waits for the result of an activity that its host started. */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
