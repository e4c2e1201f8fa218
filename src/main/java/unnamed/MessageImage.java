package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A product that a chat talks about, for the preview panel.
 */
public class MessageImage implements Serializable {
	public long goodsId;
	public String imageUrl;
	public String name;
	public Money price;

	public MessageImage(JSONObject json) {
		goodsId = json.optLong("GoodsID");
		imageUrl = json.optString("ImageUrl");
		name = json.optString("Name");
		price = new Money(json.optJSONObject("Price"));
	}
}
