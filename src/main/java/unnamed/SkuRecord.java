package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One sold combination of an item's options. */
public class SkuRecord implements Serializable {
	public long id;
	public int stock;
	public String price;

	public SkuRecord(JSONObject json) {
		id = json.optLong("ID");
		stock = json.optInt("Stock");
		price = json.optString("Price", "0");
	}
}
