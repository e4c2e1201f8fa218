package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An amount of money as the server writes it, with its currency symbol.
 */
public class Money implements Serializable {
	public String value = "";
	public String symbol = "";

	public Money(JSONObject json) {
		if (json != null) {
			value = json.optString("Value");
			symbol = json.optString("Symbol");
		}
	}

	public String toDisplayString() {
		return symbol + value;
	}
}
