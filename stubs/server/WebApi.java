package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * The stand-in's web and media endpoints: how a web action shows (its page, bars and advert, from
 * data.json's "webModes" by source id, else by action id), the web pages ("webPages", by name) and
 * a short sound made here (a one-second tone as a WAV file).
 */
final class WebApi {

	static JSONObject answer(ShopServer server, String path, Map<String, String> params, JSONObject user) throws JSONException {
		if (!path.equals("/action/WebMode"))
			return null;
		// a page with a source id (the login screen's links) shows by it, others by their action id
		String source = params.get("SourceID");
		JSONObject mode = server.data.getJSONObject("webModes").optJSONObject(source != null && source.length() > 0 ? source : "" + params.get("ActionID"));
		if (mode == null)
			return ShopServer.fail("No such page");
		return ShopServer.ok(new JSONObject(mode.toString().replace("{server}", server.url())));
	}

	/** A page or the sound; null for other paths. */
	static byte[] file(ShopServer server, String path) throws IOException, JSONException {
		if (path.startsWith("/web/") && server.data.getJSONObject("webPages").has(path.substring(5)))
			return server.data.getJSONObject("webPages").getString(path.substring(5)).replace("{server}", server.url()).getBytes("UTF-8");
		if (path.equals("/media/tone.wav"))
			return tone(8000, 440);
		return null;
	}

	static String type(String path) {
		return path.endsWith(".wav") ? "audio/wav" : "text/html; charset=utf-8";
	}

	/** One second of a sine tone: 8-bit mono PCM in a WAV file. */
	static byte[] tone(int rate, int hertz) {
		byte[] wav = new byte[44 + rate];
		String[] tags = { "RIFF", "WAVE", "fmt ", "data" };
		int[] at = { 0, 8, 12, 36 };
		for (int t = 0; t < tags.length; t++)
			for (int i = 0; i < 4; i++)
				wav[at[t] + i] = (byte) tags[t].charAt(i);
		putInt(wav, 4, 36 + rate);
		putInt(wav, 16, 16);
		wav[20] = 1; // PCM
		wav[22] = 1; // mono
		putInt(wav, 24, rate);
		putInt(wav, 28, rate); // bytes per second
		wav[32] = 1; // block align
		wav[34] = 8; // bits per sample
		putInt(wav, 40, rate);
		for (int i = 0; i < rate; i++)
			wav[44 + i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * hertz * i / rate));
		return wav;
	}

	private static void putInt(byte[] b, int at, int value) {
		for (int i = 0; i < 4; i++)
			b[at + i] = (byte) (value >> (8 * i));
	}
}
