package unnamed;

import org.json.JSONObject;

/** The row that stands at a list's end while its next page loads. */
public class ImageLoadingItem extends ImageItem {
	public ImageLoadingItem() {
		super(new JSONObject());
	}
}
