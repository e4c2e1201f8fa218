package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The stand-in's content endpoints: module pages, detail pages (commodities, people, content) and
 * the shake, from the "modulePages", "detailPages", "personPages" and "shakePrizes" entries of data.json.
 */
final class ContentApi {
	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (path.equals("/action/ModulePage")) {
			JSONObject module = server.data.getJSONObject("modulePages").optJSONObject("" + params.get("ModuleID"));
			if (module == null)
				return ShopServer.fail("This page is no longer here");
			module = new JSONObject(module.toString().replace("{server}", server.url()));
			return withItems(ShopServer.ok(module), module.optJSONArray("Actions"));
		}
		if (path.equals("/action/Detail")) {
			JSONObject page = "200009".equals(params.get("Type"))
					? server.data.getJSONObject("personPages").optJSONObject("" + params.get("hpUid"))
					: server.data.getJSONObject("detailPages").optJSONObject("" + params.get("ActionID"));
			if (page == null)
				return ShopServer.fail("Nothing to show here");
			return ShopServer.ok(new JSONObject(page.toString().replace("{server}", server.url())));
		}
		if (path.equals("/action/Shake")) {
			JSONArray prizes = server.data.getJSONArray("shakePrizes");
			int shakes = server.data.optInt("shakesDone");
			server.data.put("shakesDone", shakes + 1);
			JSONArray won = new JSONArray().put(prizes.get(shakes % prizes.length()));
			return withItems(ShopServer.ok(new JSONObject()), won);
		}
		return null;
	}

	/** The actions offered with the status. */
	private static JSONObject withItems(JSONObject response, JSONArray items) throws JSONException {
		response.getJSONObject("StatusInfo").put("Items", items == null ? new JSONArray() : items);
		return response;
	}
}
