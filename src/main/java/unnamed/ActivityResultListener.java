package unnamed;

import android.content.Intent;

/**
 * A screen's handler of the results that its host activity receives.
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
