package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * The shop server's receiver addresses, kept per user, and its region tree (province, city,
 * district), seeded from data.json's "receivers" and "regions".
 */
final class AddressApi {
	private AddressApi() {
	}

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		JSONArray regions = server.data.getJSONArray("regions");
		if (path.equals("/weshop/user/WsCityList")) {
			JSONArray level = regions;
			if (params.containsKey("Code")) {
				JSONObject parent = find(regions, "Code", params.get("Code"), true);
				if (parent == null)
					return ShopServer.fail("No such region");
				level = parent.optJSONArray("Children");
			}
			JSONArray cities = new JSONArray();
			for (int i = 0; level != null && i < level.length(); i++) {
				JSONObject region = level.getJSONObject(i);
				cities.put(new JSONObject().put("Name", region.getString("Name")).put("ID", region.getInt("ID")).put("Code", region.getString("Code")));
			}
			return ShopServer.ok(new JSONObject().put("Cities", cities));
		}
		if (!path.startsWith("/weshop/user/WsReceiver"))
			return null;
		if (user == null)
			return ShopServer.fail("Please log in");
		JSONObject all = server.data.getJSONObject("receivers");
		if (!all.has(user.getString("UserName")))
			all.put(user.getString("UserName"), new JSONArray());
		JSONArray list = all.getJSONArray(user.getString("UserName"));
		if (path.equals("/weshop/user/WsReceiverList"))
			return ShopServer.ok(new JSONObject().put("Receivers", list));
		boolean add = path.equals("/weshop/user/WsReceiverAdd");
		if (!add && !path.equals("/weshop/user/WsReceiverEdit"))
			return null;
		JSONObject receiver = add ? new JSONObject() : find(list, "ReceiverID", params.get("ReceiverId"), false);
		if (receiver == null)
			return ShopServer.fail("No such address");
		JSONObject province = find(regions, "ID", params.get("Province"), false);
		JSONObject city = province == null ? null : find(province.optJSONArray("Children"), "ID", params.get("City"), false);
		JSONObject district = city == null ? null : find(city.optJSONArray("Children"), "ID", params.get("District"), false);
		String address = value(params, "address"), name = value(params, "receiverName");
		if (district == null)
			return ShopServer.fail("Please choose a region from the list");
		if (address.length() == 0 || name.length() == 0)
			return ShopServer.fail("The address and the receiver's name are needed");
		if (!value(params, "mobileNumber").matches("1\\d{10}"))
			return ShopServer.fail("A mobile number has 11 digits and starts with 1");
		if (!value(params, "postCode").matches("\\d{6}"))
			return ShopServer.fail("A postcode has 6 digits");
		if ("true".equals(params.get("IsDefault")))
			for (int i = 0; i < list.length(); i++)
				list.getJSONObject(i).put("IsDefault", false);
		receiver.put("ProvinceID", province.getInt("ID")).put("CityID", city.getInt("ID")).put("DistrictID", district.getInt("ID"))
				.put("Address", address).put("ReceiverName", name).put("MobileNumber", params.get("mobileNumber"))
				.put("PostCode", params.get("postCode")).put("IsDefault", "true".equals(params.get("IsDefault")))
				.put("AreaCode", value(params, "areaCode")).put("PhoneNumber", value(params, "phoneNumber"))
				.put("PhoneExt", value(params, "phoneExt")).put("FullAddress", province.getString("Name") + " "
						+ city.getString("Name") + " " + district.getString("Name") + " " + address);
		if (!add)
			return ShopServer.ok(new JSONObject(), "The address is saved");
		int id = 0;
		for (Iterator keys = all.keys(); keys.hasNext();) {
			JSONArray receivers = all.getJSONArray((String) keys.next());
			for (int i = 0; i < receivers.length(); i++)
				id = Math.max(id, receivers.getJSONObject(i).getInt("ReceiverID"));
		}
		list.put(receiver.put("ReceiverID", id + 1));
		return ShopServer.ok(new JSONObject().put("ReceiverID", id + 1), "The address is added");
	}

	private static String value(Map<String, String> params, String name) {
		return params.get(name) == null ? "" : params.get(name).trim();
	}

	/** The entry of the list (deep: or of a list under it) whose field has that value. */
	private static JSONObject find(JSONArray list, String field, String value, boolean deep) throws JSONException {
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject entry = list.getJSONObject(i);
			if (entry.optString(field).equals(value))
				return entry;
			JSONObject below = deep ? find(entry.optJSONArray("Children"), field, value, true) : null;
			if (below != null)
				return below;
		}
		return null;
	}
}
