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
	final JSONObject data;
	final List<JSONObject> users = new ArrayList<JSONObject>();
	/** the logged-in users by login string */
	private final Map<String, JSONObject> sessions = new HashMap<String, JSONObject>();
	private JSONObject update;
	private final List<String> requests = new ArrayList<String>();
	private int nextUser = 1;

	private ShopServer(int port) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA)), "UTF-8"));
		JSONArray seeded = data.getJSONArray("users");
		for (int i = 0; i < seeded.length(); i++) {
			users.add(seeded.getJSONObject(i));
			sessions.put(seeded.getJSONObject(i).getString("LoginStr"), seeded.getJSONObject(i));
		}
		MessageApi.seed(this);
		update = data.getJSONObject("update");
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

	/** The version that the update check offers. */
	public synchronized void setLatestVersion(String version) throws JSONException {
		update.put("Version", version);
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
		if ("POST".equals(exchange.getRequestMethod())) params.put("Body", new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1"));
		synchronized (this) {
			requests.add(path + "?" + (query == null ? "" : query));
		}
		try {
			if (path.startsWith("/images/")) {
				send(exchange, 200, "image/png", image(path));
				return;
			}
			if (path.equals("/help/faq.html")) {
				send(exchange, 200, "text/html; charset=utf-8", data.getString("faq").getBytes("UTF-8"));
				return;
			}
			byte[] file = WebApi.file(this, path); if (file != null) { send(exchange, 200, WebApi.type(path), file); return; }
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
		JSONObject user = sessions.get(params.get("LoginStr"));
		if (path.equals("/action/ActionList"))
			return ok(new JSONObject(data.getJSONObject("catalog").toString().replace("{server}", url())));
		if (path.equals("/utility/Update")) {
			if (update.getString("Version").equals(params.get("Version")))
				return fail("You have the latest version");
			return ok(new JSONObject(update.toString().replace("{server}", url())));
		}
		if (path.equals("/utility/Session"))
			return ok(new JSONObject());
		if (path.equals("/passport/UserRegAuto")) {
			int n = nextUser++;
			return register("guest" + n, Long.toString(Math.abs(new java.util.Random().nextLong()) % 1000000), "");
		}
		if (path.equals("/passport/UserReg")) {
			if (byName(params.get("u")) != null)
				return fail("That username is taken");
			return register(params.get("u"), params.get("p"), params.get("Phone"));
		}
		if (path.equals("/passport/UserLogin")) {
			JSONObject named = byName(params.get("u"));
			if (named == null || !named.getString("Password").equals(params.get("p")))
				return fail("Wrong username or password");
			return ok(new JSONObject().put("LoginStr", logIn(named)));
		}
		JSONObject item = ItemApi.answer(this, path, params, user); if (item != null) return item;
		JSONObject coupon = CouponApi.answer(this, path, params, user); if (coupon != null) return coupon;
		JSONObject addresses = AddressApi.answer(this, path, params, user); if (addresses != null) return addresses;
		JSONObject shops = ShopApi.answer(this, path, params, user); if (shops != null) return shops;
		JSONObject account = UserApi.answer(this, path, params, user); if (account != null) return account;
		JSONObject content = ContentApi.answer(this, path, params, user); if (content != null) return content;
		JSONObject form = FormApi.answer(this, path, params, user); if (form != null) return form;
		JSONObject messages = MessageApi.answer(this, path, params, user); if (messages != null) return messages;
		JSONObject comments = CommentApi.answer(this, path, params, user); if (comments != null) return comments;
		JSONObject map = MapApi.answer(this, path, params, user); if (map != null) return map;
		JSONObject web = WebApi.answer(this, path, params, user); if (web != null) return web;
		JSONObject orders = OrderApi.answer(this, path, params, user); if (orders != null) return orders;
		JSONObject lists = ListApi.answer(this, path, params, user); if (lists != null) return lists;
		JSONObject myOrders = MyOrderApi.answer(this, path, params, user); if (myOrders != null) return myOrders;
		JSONObject pay = PayApi.answer(this, path, params, user); if (pay != null) return pay;
		if (user == null)
			return fail("Please log in");
		if (path.equals("/utility/CheckNew")) {
			// each reminder goes to each user once
			JSONArray reminders = new JSONArray();
			JSONArray all = data.getJSONArray("reminders");
			if (!user.has("Reminded"))
				user.put("Reminded", new JSONObject());
			for (int i = 0; i < all.length(); i++) {
				JSONObject reminder = all.getJSONObject(i);
				String id = Long.toString(reminder.getLong("NewLastID"));
				if (reminder.getLong("NewLastID") > Long.parseLong(params.get("LastID")) && !user.getJSONObject("Reminded").has(id)) {
					reminders.put(reminder);
					user.getJSONObject("Reminded").put(id, true);
				}
			}
			return ok(new JSONObject().put("Reminders", reminders));
		}
		if (path.equals("/passport/UserPswEdit")) {
			if (!user.getString("Password").equals(params.get("OldPassWord")))
				return fail("Wrong password");
			user.put("Password", params.get("NewPassWord"));
			return ok(new JSONObject(), "Your password is changed");
		}
		if (path.equals("/passport/UserNameEdit")) {
			if (!user.getString("Password").equals(params.get("PassWord")))
				return fail("Wrong password");
			if (byName(params.get("UserName")) != null)
				return fail("That username is taken");
			user.put("UserName", params.get("UserName"));
			return ok(new JSONObject(), "Your username is changed");
		}
		if (path.equals("/weshop/login/WsUserLogout")) {
			sessions.remove(params.get("LoginStr"));
			return ok(new JSONObject());
		}
		return null;
	}

	JSONObject byName(String name) throws JSONException {
		for (JSONObject user : users)
			if (user.getString("UserName").equals(name))
				return user;
		return null;
	}

	String logIn(JSONObject user) throws JSONException {
		String loginStr = "L" + users.indexOf(user) + "-" + Long.toHexString(System.nanoTime());
		sessions.put(loginStr, user);
		return loginStr;
	}

	private JSONObject register(String name, String password, String phone) throws JSONException {
		JSONObject user = new JSONObject().put("UserName", name).put("Password", password).put("Phone", phone);
		users.add(user);
		return ok(new JSONObject().put("LoginStr", logIn(user)).put("UserName", name).put("Password", password),
				"Welcome, " + name);
	}

	static JSONObject ok(JSONObject payload) throws JSONException {
		return ok(payload, "");
	}

	static JSONObject ok(JSONObject payload, String message) throws JSONException {
		return payload.put("StatusInfo", new JSONObject().put("Success", true).put("Message", message));
	}

	static JSONObject fail(String message) throws JSONException {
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
