package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop server: a small HTTP server on loopback that serves the endpoints the app
 * calls, on its own state in memory, seeded from data.json beside it.
 */
public class ShopServer implements HttpHandler {
	private static final String DATA = "stubs/server/data.json";

	private final HttpServer http;
	private final JSONObject data;
	/** users by login string */
	private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
	private final List<String> requests = new ArrayList<String>();
	private int nextUser = 1;

	private ShopServer(int port) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), "UTF-8"));
		JSONArray seeded = data.getJSONArray("users");
		for (int i = 0; i < seeded.length(); i++)
			users.put(seeded.getJSONObject(i).getString("LoginStr"), seeded.getJSONObject(i));
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this);
		http.start();
	}

	/** Starts the server; port 0 takes a free one. */
	public static ShopServer start(int port) throws IOException, JSONException {
		return new ShopServer(port);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		http.stop(0);
	}

	/** The requests served so far, as path?query. */
	public synchronized List<String> requests() {
		return new ArrayList<String>(requests);
	}

	public static void main(String[] args) throws Exception {
		ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("shop server on " + server.url());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> params = parse(query);
		synchronized (this) {
			requests.add(path + "?" + (query == null ? "" : query));
		}
		try {
			if (path.startsWith("/images/")) {
				send(exchange, 200, "image/png", image(path));
				return;
			}
			JSONObject response;
			synchronized (this) {
				response = answer(path.replaceFirst("\\.json$", ""), params);
			}
			if (response == null)
				send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
			else
				send(exchange, 200, "application/json; charset=utf-8", response.toString().getBytes("UTF-8"));
		} catch (JSONException e) {
			send(exchange, 500, "text/plain", e.toString().getBytes("UTF-8"));
		}
	}

	private JSONObject answer(String path, Map<String, String> params) throws JSONException {
		JSONObject user = users.get(params.get("LoginStr"));
		if (path.equals("/action/ActionList"))
			return ok(new JSONObject(data.getJSONObject("catalog").toString().replace("{server}", url())));
		if (path.equals("/passport/UserRegAuto"))
			return register(params.get("DevName"));
		if (path.equals("/passport/UserLogin")) {
			JSONObject named = byName(params.get("u"));
			if (named == null || !named.getString("Password").equals(params.get("p")))
				return fail("Wrong username or password");
			return ok(new JSONObject().put("LoginStr", named.get("LoginStr")));
		}
		if (path.equals("/weshop/order/WsShopCartListSimple")) {
			if (user == null)
				return fail("Please log in");
			return ok(new JSONObject().put("Count", user.optJSONArray("Cart") == null ? 0 : user.getJSONArray("Cart").length()));
		}
		return null;
	}

	private JSONObject byName(String name) throws JSONException {
		for (JSONObject user : users.values())
			if (user.getString("UserName").equals(name))
				return user;
		return null;
	}

	private JSONObject register(String device) throws JSONException {
		int n = nextUser++;
		JSONObject user = new JSONObject();
		user.put("UserName", "guest" + n);
		user.put("Password", Long.toString(Math.abs(new java.util.Random().nextLong()) % 1000000));
		user.put("LoginStr", "L" + n + "-" + Long.toHexString(System.nanoTime()));
		user.put("Device", device);
		users.put(user.getString("LoginStr"), user);
		return ok(new JSONObject().put("LoginStr", user.get("LoginStr")).put("UserName", user.get("UserName"))
				.put("Password", user.get("Password")));
	}

	private static JSONObject ok(JSONObject payload) throws JSONException {
		return payload.put("StatusInfo", new JSONObject().put("Success", true).put("Message", ""));
	}

	private static JSONObject fail(String message) throws JSONException {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", false).put("Message", message));
	}

	/** A solid square; "/images/64x64/cart.png" is 64 pixels wide, its colour taken from the name. */
	private static byte[] image(String path) throws IOException {
		String[] parts = path.split("/");
		int size = 32;
		if (parts.length > 3 && parts[2].matches("\\d+x\\d+"))
			size = Integer.parseInt(parts[2].substring(0, parts[2].indexOf('x')));
		BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		Color colour = Color.getHSBColor((parts[parts.length - 1].hashCode() & 0xff) / 255f, 0.6f, 0.85f);
		for (int x = 0; x < size; x++)
			for (int y = 0; y < size; y++)
				image.setRGB(x, y, colour.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (query == null)
			return params;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
