package unnamed;

import android.os.Bundle;

/** A screen's part that writes its state into the bundle that the host saves. */
public interface StateSavableCallback {
	void onSaveInstanceState2(Bundle outState);
}
