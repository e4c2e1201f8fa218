package unnamed;

import org.json.JSONObject;

/** The row that stands at a list's end while its next page loads. */
public class ShopLoadingItem extends ShopItem {
	public ShopLoadingItem() {
		super(new JSONObject());
	}
}
