// Stand-in for the app's server, in memory. Run: java stubs/server/mood/MoodServer.java PORT
package mood;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.regex.*;

public class MoodServer implements HttpHandler {

	public long tokenLifetimeMillis = Long.getLong("tokenLifetimeMillis", 600000);

	public final List<Map<String, String>> moods = new ArrayList<>();

	public final Map<Integer, byte[]> videos = new HashMap<>();

	public final List<String> tokens = new ArrayList<>();

	public final HttpServer server;

	public static void main(String[] args) throws IOException {
		new MoodServer(Integer.parseInt(args[0]));
	}

	public MoodServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = exchange.getRequestBody().readAllBytes();
		Object data = null;
		String answer = "200 ok";
		if (path.equals("/topic/list")) {
			data = "[{\"id\":1,\"name\":\"日常\"},{\"id\":2,\"name\":\"心情\"},{\"id\":3,\"name\":\"旅行\"}]";
		} else if (path.equals("/video/auth")) {
			tokens.add(UUID.randomUUID() + "@" + System.currentTimeMillis());
			data = String.format("{\"videoId\":%d,\"uploadAddress\":\"http://127.0.0.1:%d/video/upload/%1$d\",\"uploadAuth\":\"%s\"}",
					tokens.size(), server.getAddress().getPort(), tokens.get(tokens.size() - 1));
		} else if (path.startsWith("/video/upload/")) {
			int id = Integer.parseInt(path.substring(14));
			if (id > tokens.size() || !tokens.get(id - 1).equals(exchange.getRequestHeaders().getFirst("Authorization"))
					|| System.currentTimeMillis() - Long.parseLong(tokens.get(id - 1).split("@")[1]) > tokenLifetimeMillis) {
				answer = "401 token invalid or expired";
			} else {
				videos.put(id, body);
			}
		} else {
			Map<String, String> mood = parseForm(exchange.getRequestHeaders().getFirst("Content-Type"), body);
			int topicId = Integer.parseInt(mood.get("topicId"));
			int videoId = Integer.parseInt(mood.get("videoId"));
			if (mood.get("text").trim().isEmpty()) {
				answer = "400 内容不能为空";
			} else if (topicId < 0 || topicId > 3) {
				answer = "400 话题不存在";
			} else if (videoId != 0 && !videos.containsKey(videoId)) {
				answer = "400 视频未上传";
			} else {
				moods.add(mood);
				data = moods.size();
				System.out.println("mood " + data + ": " + mood);
			}
		}
		byte[] json = ("{\"code\":" + answer.substring(0, 3) + ",\"msg\":\"" + answer.substring(4) + "\",\"data\":" + data + "}").getBytes("UTF-8");
		exchange.sendResponseHeaders(Integer.parseInt(answer.substring(0, 3)), json.length);
		exchange.getResponseBody().write(json);
		exchange.close();
	}

	private static Map<String, String> parseForm(String contentType, byte[] body) throws IOException {
		Map<String, String> fields = new TreeMap<>();
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
		for (String part : new String(body, "ISO-8859-1").split(Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile(" name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
			if (split > 0 && name.find()) {
				String value = part.substring(split + 4, part.length() - 2);
				if (name.group(3) != null) {
					fields.put("photos", fields.getOrDefault("photos", "") + name.group(3) + ":" + value.length() + ";");
				} else {
					fields.put(name.group(1), new String(value.getBytes("ISO-8859-1"), "UTF-8"));
				}
			}
		}
		return fields;
	}
}
