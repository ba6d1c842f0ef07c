// Stand-in for the app's SOAP services, written for this project and kept out of the app's classes:
// GetZSYInfo.asmx (Tips, PingTaiDongTai) and UserFeedback.asmx (Feedback_lybms), answered from the
// small data in stubs/server/data. Run by hand from /work/main with
// `java stubs/server/zsy/ZsyServer.java PORT` and point the app at it with -Dlybms.server=http://127.0.0.1:PORT,
// or started by tests through ZsyServer.start(port, dataDir). JDK only.
package zsy;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ZsyServer {

	private static final List<Map<String, String>> FEEDBACK = new ArrayList<>();

	private final HttpServer http;
	private final Path dataDir;

	private ZsyServer(HttpServer http, Path dataDir) {
		this.http = http;
		this.dataDir = dataDir;
	}

	/** Serves on 127.0.0.1:port (0 picks a free port) from the tips.json, dynamics.json and images in dataDir. */
	public static ZsyServer start(int port, Path dataDir) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		ZsyServer server = new ZsyServer(http, dataDir);
		http.createContext("/", server::handle);
		http.start();
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The feedback received so far (strPhoneModel, strTitle, strContent, strApplicationName each), oldest first. */
	public static List<Map<String, String>> feedback() {
		synchronized (FEEDBACK) {
			return new ArrayList<>(FEEDBACK);
		}
	}

	public static void main(String[] args) throws IOException {
		ZsyServer server = start(Integer.parseInt(args[0]), Paths.get("stubs/server/data"));
		System.out.println("ZsyServer on http://127.0.0.1:" + server.port());
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			Element call = requestCall(exchange.getRequestBody());
			String method = exchange.getRequestHeaders().getFirst("SOAPAction");
			method = method == null ? "" : method.replace("\"", "");
			method = method.isEmpty() ? call.getLocalName() : method.substring(method.lastIndexOf('/') + 1);
			Map<String, String> params = new LinkedHashMap<>();
			for (Element e : children(call)) {
				params.put(e.getLocalName(), e.getTextContent());
			}
			String path = exchange.getRequestURI().getPath();
			String result;
			if (path.equals("/GetZSYInfo.asmx") && method.equals("Tips")) {
				result = newer("tips.json", Integer.parseInt(params.get("StrMaxID").trim()), false);
			} else if (path.equals("/GetZSYInfo.asmx") && method.equals("PingTaiDongTai")) {
				result = newer("dynamics.json", Integer.parseInt(params.get("StrMaxID").trim()), true);
			} else if (path.equals("/UserFeedback.asmx") && method.equals("Feedback_lybms")) {
				synchronized (FEEDBACK) {
					FEEDBACK.add(params);
				}
				result = "<string>1</string>";
			} else {
				reply(exchange, 500, fault("Client", "No method " + method + " at " + path));
				return;
			}
			reply(exchange, 200, "<" + method + "Response xmlns=\"" + escape(call.getNamespaceURI()) + "\"><"
					+ method + "Result>" + result + "</" + method + "Result></" + method + "Response>");
		} catch (Exception e) {
			reply(exchange, 500, fault("Server", String.valueOf(e)));
		}
	}

	/** "<string>MAXID</string><string>{"NewTableList":[...]}</string>" of the items after maxId, or "<string>0</string>". */
	@SuppressWarnings("unchecked")
	private String newer(String file, int maxId, boolean images) throws IOException {
		String text = new String(Files.readAllBytes(dataDir.resolve(file)), StandardCharsets.UTF_8);
		List<Object> items = (List<Object>) new Json(text).value();
		StringBuilder list = new StringBuilder();
		long newest = 0;
		for (Object o : items) {
			Map<String, Object> item = (Map<String, Object>) o;
			long id = ((Number) item.get("id")).longValue();
			if (id <= maxId) {
				continue;
			}
			newest = Math.max(newest, id);
			Map<String, Object> out = new LinkedHashMap<>(item);
			out.remove("id");
			if (images) {
				String url = (String) item.get("ImgUrl");
				byte[] png = Files.readAllBytes(dataDir.resolve(url.substring(url.lastIndexOf('/') + 1)));
				out.put("ImgBinary", Base64.getEncoder().encodeToString(png));
			}
			list.append(list.length() == 0 ? "" : ",").append(Json.write(out));
		}
		return newest == 0 ? "<string>0</string>" : "<string>" + newest + "</string><string>" + escape("{\"NewTableList\":[" + list + "]}") + "</string>";
	}

	private static Element requestCall(InputStream body) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Node soapBody = factory.newDocumentBuilder().parse(body)
				.getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0);
		List<Element> call = soapBody == null ? List.of() : children(soapBody);
		if (call.isEmpty()) {
			throw new IOException("no SOAP body");
		}
		return call.get(0);
	}

	private static String fault(String code, String message) {
		return "<soap:Fault><faultcode>soap:" + code + "</faultcode><faultstring>" + escape(message)
				+ "</faultstring></soap:Fault>";
	}

	private static void reply(HttpExchange exchange, int status, String bodyContent) throws IOException {
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
				+ " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + bodyContent
				+ "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static List<Element> children(Node node) {
		List<Element> elements = new ArrayList<>();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				elements.add((Element) child);
			}
		}
		return elements;
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** Just enough JSON for the data files: arrays, objects, strings, integers. */
	private static final class Json {
		private final String s;
		private int i;

		Json(String s) {
			this.s = s;
		}

		Object value() {
			while (Character.isWhitespace(s.charAt(i))) {
				i++;
			}
			char c = s.charAt(i++);
			if (c == '[' || c == '{') {
				List<Object> list = new ArrayList<>();
				Map<String, Object> map = new LinkedHashMap<>();
				char end = c == '[' ? ']' : '}';
				while (true) {
					while (Character.isWhitespace(s.charAt(i)) || s.charAt(i) == ',') {
						i++;
					}
					if (s.charAt(i) == end) {
						i++;
						return c == '[' ? list : map;
					}
					Object v = value();
					if (c == '[') {
						list.add(v);
					} else {
						i = s.indexOf(':', i) + 1;
						map.put((String) v, value());
					}
				}
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (char d = s.charAt(i++); d != '"'; d = s.charAt(i++)) {
					if (d == '\\') {
						d = s.charAt(i++);
						d = d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r'
								: d == 'u' ? (char) Integer.parseInt(s.substring(i, i += 4), 16) : d;
					}
					b.append(d);
				}
				return b.toString();
			}
			int start = i - 1;
			while (i < s.length() && "-0123456789".indexOf(s.charAt(i)) >= 0) {
				i++;
			}
			return Long.valueOf(s.substring(start, i));
		}

		static String write(Map<String, Object> map) {
			StringBuilder b = new StringBuilder("{");
			for (Map.Entry<String, Object> e : map.entrySet()) {
				b.append(b.length() == 1 ? "" : ",").append(quote(e.getKey())).append(':');
				b.append(e.getValue() instanceof String ? quote((String) e.getValue()) : e.getValue());
			}
			return b.append('}').toString();
		}

		private static String quote(String v) {
			StringBuilder b = new StringBuilder("\"");
			for (char c : v.toCharArray()) {
				if (c == '"' || c == '\\') {
					b.append('\\').append(c);
				} else if (c < 0x20) {
					b.append(c == '\n' ? "\\n" : String.format("\\u%04x", (int) c));
				} else {
					b.append(c);
				}
			}
			return b.append('"').toString();
		}
	}
}
