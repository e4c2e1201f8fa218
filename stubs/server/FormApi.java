package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The stand-in's server forms: /action/FormShow serves a form (the seeded "forms", or one that
 * shows a kept submission), /action/Catalog the options of a dependent spinner, and /action/Result
 * keeps what a form sent, with the files of a multipart request.
 */
final class FormApi {
	/** the form that shows a kept submission; its SourceID is the submission's index */
	private static final int SENT_FORM = 2403;
	private static final String[] COMMON = { "LoginStr", "Location", "Version", "ActionID", "ZID", "SourceID", "Body" };

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (path.equals("/action/FormShow")) {
			if (Integer.parseInt(params.get("ActionID")) == SENT_FORM)
				return sent(server, Integer.parseInt(params.get("SourceID")));
			JSONObject form = server.data.getJSONObject("forms").optJSONObject(params.get("ActionID"));
			return form == null ? ShopServer.fail("No such form") : ShopServer.ok(new JSONObject(form.toString()));
		}
		if (path.equals("/action/Catalog")) {
			JSONObject catalog = server.data.getJSONObject("catalogs").optJSONObject(params.get("CataLogID"));
			JSONArray items = catalog == null ? null : catalog.optJSONArray(params.get("CataValue"));
			return items == null ? ShopServer.fail("No options for this choice") : ShopServer.ok(new JSONObject().put("Items", items));
		}
		if (path.equals("/action/Result"))
			return keep(server, params);
		return null;
	}

	private static JSONObject keep(ShopServer server, Map<String, String> params) throws JSONException {
		Map<String, String> values = new TreeMap<String, String>(params);
		for (String key : COMMON)
			values.remove(key);
		JSONArray files = new JSONArray();
		String body = params.get("Body");
		if (body != null && body.indexOf("\r\n") > 0) {
			String boundary = body.substring(0, body.indexOf("\r\n"));
			for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
				int name = part.indexOf("filename=\"");
				int start = part.indexOf("\r\n\r\n");
				if (name < 0 || start < 0)
					continue;
				String content = part.substring(start + 4, part.length() - 2);
				files.put(new JSONObject().put("Name", part.substring(name + 10, part.indexOf('"', name + 10)))
						.put("Size", content.length()).put("Content", content));
			}
		}
		if (!server.data.has("formSubmissions"))
			server.data.put("formSubmissions", new JSONArray());
		JSONArray kept = server.data.getJSONArray("formSubmissions");
		kept.put(new JSONObject().put("ActionID", params.get("ActionID")).put("Values", new JSONObject(values)).put("Files", files));
		JSONObject result = new JSONObject().put("ZID", 1).put("ActionID", SENT_FORM).put("Type", 2400).put("Title", "Sent")
				.put("SourceID", Integer.toString(kept.length() - 1)).put("KeepHistory", true);
		return ShopServer.ok(new JSONObject().put("Actions", new JSONArray().put(result)), "Thank you");
	}

	/** A kept submission as cards: one per value, one per file. */
	private static JSONObject sent(ShopServer server, int index) throws JSONException {
		JSONArray kept = server.data.optJSONArray("formSubmissions");
		if (kept == null || index < 0 || index >= kept.length())
			return ShopServer.fail("No such submission");
		JSONObject submission = kept.getJSONObject(index);
		JSONArray rows = new JSONArray();
		JSONObject values = submission.getJSONObject("Values");
		TreeSet<String> names = new TreeSet<String>();
		for (Iterator keys = values.keys(); keys.hasNext();)
			names.add((String) keys.next());
		for (String key : names)
			rows.put(new JSONObject().put("Type", "card").put("Title", key).put("Value", values.getString(key)));
		JSONArray files = submission.getJSONArray("Files");
		for (int i = 0; i < files.length(); i++)
			rows.put(new JSONObject().put("Type", "card").put("Title", "File")
					.put("Value", files.getJSONObject(i).getString("Name") + " (" + files.getJSONObject(i).getInt("Size") + " bytes)"));
		return ShopServer.ok(new JSONObject().put("Mode", 0).put("Rows", rows).put("Content", "Form " + (index + 1) + " is kept."));
	}
}
