package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A coupon (or an order option): its type, amounts, validity and state. A coupon offered by
 * another user carries the offer's log id as detailId; a coupon of one's own has 0.
 */
public class CartOption implements Serializable {
	public int id;
	public int type;
	public int detailId;
	public String title = "";
	public String detail = "";
	public String startDate = "";
	public String endDate = "";
	public boolean hasValidPeriod;
	public State state;
	public int quantity;
	public Money amount;
	public Money price;
	public Money condition;
	public ActionItem action;
	public boolean checked;

	public CartOption(JSONObject json) {
		id = json.optInt("ID");
		type = json.optInt("Type");
		detailId = json.optInt("DetailID");
		title = json.optString("Title");
		detail = json.optString("Detail");
		startDate = json.optString("StartDate");
		endDate = json.optString("EndDate");
		hasValidPeriod = startDate.length() > 0 && endDate.length() > 0;
		if (json.has("State"))
			state = new State(json.optJSONObject("State").optString("Label"));
		quantity = json.optInt("Quantity");
		amount = Money.from(json, "Amount");
		price = Money.from(json, "Price");
		condition = Money.from(json, "Condition");
		if (json.has("Action"))
			action = new ActionItem(json.optJSONObject("Action"));
	}

	static ArrayList list(JSONArray array) {
		ArrayList options = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++)
			options.add(new CartOption(array.optJSONObject(i)));
		return options;
	}

	public static class State implements Serializable {
		private String label;

		State(String label) {
			this.label = label;
		}

		public String getLabel() {
			return label;
		}
	}

	/** A sum of money as the server writes it. */
	public static class Money implements Serializable {
		public String value;

		static Money from(JSONObject json, String name) {
			if (!json.has(name))
				return null;
			Money money = new Money();
			money.value = json.optString(name);
			return money;
		}

		public String toString() {
			return value;
		}
	}
}
