// Stands in for the Sina Weibo, Renren and Sohu weibo web APIs that com.fenrilin calls: an HTTP proxy on
// loopback that answers those hosts itself, ending TLS for the https ones with the key store beside this file.
// Point a JVM at it with http(s).proxyHost/http(s).proxyPort and javax.net.ssl.trustStore (see the README).
package web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class WebApis {
	public static final String KEYS = "stubs/server/web/web.p12", PASSWORD = "changeit";
	final ServerSocket server;
	final SSLSocketFactory tls;
	public final int port;
	/** Sina authorization code -> client id and redirect uri, until exchanged */
	final Map<String, String> codes = new ConcurrentHashMap<>();
	/** access token of Sina or Renren -> uid */
	final Map<String, String> tokens = new ConcurrentHashMap<>();
	/** Sohu request token -> secret, consumer key, callback, "authorized" once the user has allowed it */
	final Map<String, String[]> requests = new ConcurrentHashMap<>();
	/** every status posted, as "host uid: text" */
	public final List<String> posts = Collections.synchronizedList(new ArrayList<>());

	WebApis(int port) throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new java.io.FileInputStream(KEYS)) {
			keys.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, PASSWORD.toCharArray());
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		tls = ctx.getSocketFactory();
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.port = server.getLocalPort();
		new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket s = server.accept();
					new Thread(() -> serve(s)).start();
				} catch (IOException e) {
					// closed by stop()
				}
			}
		}).start();
	}

	public static WebApis start(int port) throws Exception {
		return new WebApis(port);
	}

	public void stop() throws IOException {
		server.close();
	}

	public static void main(String[] args) throws Exception {
		WebApis w = start(args.length > 0 ? Integer.parseInt(args[0]) : 18481);
		System.out.println("web API stand-in (HTTP proxy) listening on 127.0.0.1:" + w.port);
	}

	void serve(Socket s) {
		try (Socket c = s) {
			String[] line = readLine(c.getInputStream()).split(" ");
			Map<String, String> headers = headers(c.getInputStream());
			if (!"CONNECT".equals(line[0])) {
				URI uri = URI.create(line[1]);
				handle(line[0], uri.getHost(), uri.getRawPath(), uri.getRawQuery(), headers, c);
				return;
			}
			c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			String host = line[1].substring(0, line[1].indexOf(':'));
			try (SSLSocket t = (SSLSocket) tls.createSocket(c, host, c.getPort(), true)) {
				t.setUseClientMode(false);
				line = readLine(t.getInputStream()).split(" ");
				URI uri = URI.create(line[1]);
				handle(line[0], host, uri.getRawPath(), uri.getRawQuery(), headers(t.getInputStream()), t);
			}
		} catch (Exception e) {
			// the client went away
		}
	}

	static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int ch; (ch = in.read()) != '\n';) {
			if (ch < 0) throw new IOException("closed");
			if (ch != '\r') b.write(ch);
		}
		return b.toString("UTF-8");
	}

	static Map<String, String> headers(InputStream in) throws IOException {
		Map<String, String> h = new HashMap<>();
		for (String l; !(l = readLine(in)).isEmpty();)
			h.put(l.substring(0, l.indexOf(':')).trim().toLowerCase(), l.substring(l.indexOf(':') + 1).trim());
		return h;
	}

	static Map<String, String> form(String s, String separator) throws IOException {
		Map<String, String> p = new HashMap<>();
		if (s != null)
			for (String kv : s.split(separator))
				if (kv.indexOf('=') > 0)
					p.put(kv.substring(0, kv.indexOf('=')).trim(),
							URLDecoder.decode(kv.substring(kv.indexOf('=') + 1).replace("\"", ""), "UTF-8"));
		return p;
	}

	void handle(String method, String host, String path, String query, Map<String, String> headers, Socket c)
			throws Exception {
		byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
		for (int n = 0, r; n < body.length && (r = c.getInputStream().read(body, n, body.length - n)) > 0;) n += r;
		Map<String, String> p = form(query, "&");
		p.putAll(form(new String(body, StandardCharsets.UTF_8), "&"));
		String[] answer = answer(method, host + path, p, form(headers.getOrDefault("authorization", "")
				.replaceFirst("^OAuth ", ""), ","));
		boolean redirect = answer[0].startsWith("302");
		byte[] out = redirect ? new byte[0] : answer[1].getBytes(StandardCharsets.UTF_8);
		String head = "HTTP/1.1 " + answer[0] + "\r\nConnection: close\r\n" + (redirect ? "Location: " + answer[1]
				: "Content-Type: " + (answer[1].startsWith("{") ? "application/json" : "text/plain") + ";charset=UTF-8")
				+ "\r\nContent-Length: " + out.length + "\r\n\r\n";
		OutputStream o = c.getOutputStream();
		o.write(head.getBytes(StandardCharsets.UTF_8));
		o.write(out);
		o.flush();
	}

	/** status and body (or the redirect's location) for a call, from its parameters and OAuth 1.0 header */
	String[] answer(String method, String api, Map<String, String> p, Map<String, String> oauth) throws Exception {
		String token = p.getOrDefault("access_token", ""), uid = tokens.get(token);
		switch (api) {
		case "api.weibo.com/oauth2/authorize": // the sign-in page: the user allows, the browser is redirected
		case "graph.renren.com/oauth/authorize":
			if (!p.containsKey("client_id") || !p.containsKey("redirect_uri"))
				return error(api, "400 Bad Request", "invalid_request", "client_id and redirect_uri are needed");
			String code = hash(p.get("client_id") + "|" + UUID.randomUUID());
			if (api.startsWith("api.weibo")) {
				codes.put(code, p.get("client_id") + "|" + p.get("redirect_uri"));
				return new String[] { "302 Found", p.get("redirect_uri") + "?code=" + code };
			}
			tokens.put(code, uid(code));
			return new String[] { "302 Found", p.get("redirect_uri") + "#access_token=" + code + "&expires_in=2592000" };
		case "api.weibo.com/oauth2/access_token":
			String grant = codes.remove(p.getOrDefault("code", ""));
			// Any non-empty client_secret passes here, whereas Sina checks it against the secret
			// registered for that client id. The code is single-use because codes.remove drops it
			// on the first exchange, even one that fails.
			if (!"POST".equals(method) || grant == null || p.getOrDefault("client_secret", "").isEmpty()
					|| !grant.equals(p.get("client_id") + "|" + p.get("redirect_uri")))
				return error(api, "400 Bad Request", "invalid_grant", "invalid authorization code");
			token = "2.00" + hash(grant + "|" + p.get("client_secret") + "|" + p.get("code"));
			tokens.put(token, uid(grant));
			// expires_in is sent, but a token stays in the tokens map until the process ends, so
			// here it never expires, unlike Sina's.
			return new String[] { "200 OK", "{\"access_token\":" + q(token) + ",\"expires_in\":157679999,\"uid\":"
					+ q(tokens.get(token)) + "}" };
		case "api.weibo.com/2/users/show.json":
		case "api.renren.com/v2/user/login/get":
			if (uid == null || p.containsKey("uid") && !uid.equals(p.get("uid")))
				return error(api, "401 Unauthorized", "invalid_access_token", "the token is not known");
			return new String[] { "200 OK", api.startsWith("api.weibo") ? "{\"id\":" + uid + ",\"idstr\":" + q(uid)
					+ ",\"screen_name\":" + q("weibo" + uid) + "}" : "{\"response\":{\"id\":" + uid + ",\"name\":"
					+ q("renren" + uid) + "}}" };
		case "api.weibo.com/2/statuses/update.json":
		case "api.renren.com/v2/status/put":
			String text = p.getOrDefault(api.startsWith("api.weibo") ? "status" : "content", "");
			if (uid == null)
				return error(api, "401 Unauthorized", "invalid_access_token", "the token is not known");
			if (!"POST".equals(method) || text.isEmpty())
				return error(api, "400 Bad Request", "invalid_param", "the text is empty");
			int id;
			synchronized (posts) {
				posts.add(api.substring(0, api.indexOf('/')) + " " + uid + ": " + text);
				id = posts.size();
			}
			String status = "{\"id\":" + id + ",\"text\":" + q(text) + ",\"user\":{\"idstr\":" + q(uid) + "}}";
			return new String[] { "200 OK", api.startsWith("api.weibo") ? status : "{\"response\":" + status + "}" };
		case "api.t.sohu.com/oauth/request_token":
			// Only the presence of oauth_consumer_key and oauth_signature is checked, and the
			// signature is never verified. An OAuth 1.0 provider such as Sohu recomputes it with
			// the consumer secret and rejects a mismatch. The access_token step below likewise
			// checks no signature.
			if (!"POST".equals(method) || !oauth.containsKey("oauth_consumer_key") || !oauth.containsKey("oauth_signature"))
				return new String[] { "401 Unauthorized", "oauth_problem=parameter_absent" };
			String request = hash(oauth.get("oauth_consumer_key") + "|" + UUID.randomUUID()), secret = hash(request);
			requests.put(request, new String[] { secret, oauth.get("oauth_consumer_key"), oauth.get("oauth_callback"), "" });
			return new String[] { "200 OK", "oauth_token=" + request + "&oauth_token_secret=" + secret };
		case "api.t.sohu.com/oauth/authorize": // OAuth 1.0: the callback comes with the token, no verifier goes back
			String[] pending = requests.get(p.getOrDefault("oauth_token", ""));
			if (pending == null)
				return new String[] { "401 Unauthorized", "oauth_problem=token_rejected" };
			pending[3] = "authorized";
			return new String[] { "302 Found", p.getOrDefault("oauth_callback", pending[2]) + "?oauth_token="
					+ p.get("oauth_token") };
		case "api.t.sohu.com/oauth/access_token":
			pending = requests.get(oauth.getOrDefault("oauth_token", ""));
			if (!"POST".equals(method) || pending == null || !pending[3].equals("authorized")
					|| !pending[1].equals(oauth.get("oauth_consumer_key")))
				return new String[] { "401 Unauthorized", "oauth_problem=token_rejected" };
			requests.remove(oauth.get("oauth_token"));
			token = hash(pending[0] + "|access");
			return new String[] { "200 OK", "oauth_token=" + token + "&oauth_token_secret=" + hash(token) };
		default:
			return new String[] { "404 Not Found", "no such API: " + api };
		}
	}

	static String[] error(String api, String status, String code, String message) {
		return new String[] { status, api.contains("renren") ? "{\"error\":{\"code\":" + q(code) + ",\"message\":"
				+ q(message) + "}}" : "{\"error\":" + q(message) + ",\"error_code\":" + q(code) + "}" };
	}

	static String uid(String seed) throws Exception {
		return String.valueOf(Long.parseLong(hash(seed).substring(0, 10), 16));
	}

	static String hash(String s) throws Exception {
		StringBuilder b = new StringBuilder();
		for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)))
			b.append(String.format("%02x", x));
		return b.toString();
	}

	static String q(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char ch : s.toCharArray())
			b.append(ch == '"' || ch == '\\' ? "\\" + ch : ch < ' ' ? String.format("\\u%04x", (int) ch) : ch);
		return b.append('"').toString();
	}
}
