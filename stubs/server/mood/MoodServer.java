// Stand-in for the app's server: topics, video upload and mood publishing, held in memory. Run: java stubs/server/mood/MoodServer.java PORT
package mood;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoodServer implements HttpHandler {

    public static final String TOPICS = "[{\"id\":1,\"name\":\"日常\"},{\"id\":2,\"name\":\"心情\"},{\"id\":3,\"name\":\"旅行\"}]";
    public long tokenLifetimeMillis = 600000;
    public final List<Map<String, Object>> moods = new ArrayList<>();
    public final Map<Integer, byte[]> videos = new HashMap<>();
    public final List<String> tokens = new ArrayList<>();
    private final List<Long> tokenTimes = new ArrayList<>();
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
        int code = 200;
        String message = "ok";
        Object data = null;
        if (path.equals("/topic/list")) {
            data = TOPICS;
        } else if (path.equals("/video/auth")) {
            tokens.add(UUID.randomUUID().toString());
            tokenTimes.add(System.currentTimeMillis());
            int id = tokens.size();
            data = String.format("{\"videoId\":%d,\"uploadAddress\":\"http://127.0.0.1:%d/video/upload/%d\",\"uploadAuth\":\"%s\"}",
                    id, server.getAddress().getPort(), id, tokens.get(id - 1));
        } else if (path.startsWith("/video/upload/")) {
            int id = Integer.parseInt(path.substring(14));
            if (id > tokens.size() || !tokens.get(id - 1).equals(exchange.getRequestHeaders().getFirst("Authorization"))
                    || System.currentTimeMillis() - tokenTimes.get(id - 1) > tokenLifetimeMillis) {
                code = 401;
                message = "token invalid or expired";
            } else if (body.length == 0) {
                code = 400;
                message = "empty file";
            } else {
                videos.put(id, body);
            }
        } else if (path.equals("/mood/publish")) {
            Map<String, Object> mood = parseForm(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            int topicId = Integer.parseInt((String) mood.get("topicId"));
            int videoId = Integer.parseInt((String) mood.get("videoId"));
            code = 400;
            if (((String) mood.get("text")).trim().isEmpty()) {
                message = "内容不能为空";
            } else if (topicId < 0 || topicId > 3) {
                message = "话题不存在";
            } else if (videoId != 0 && !videos.containsKey(videoId)) {
                message = "视频未上传";
            } else {
                code = 200;
                moods.add(mood);
                data = moods.size();
                System.out.println("mood " + data + ": " + mood);
            }
        } else {
            code = 404;
            message = "not found";
        }
        byte[] json = ("{\"code\":" + code + ",\"msg\":\"" + message + "\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, json.length);
        exchange.getResponseBody().write(json);
        exchange.close();
    }

    /** The text fields, and "photos": each file as "name:byteCount". */
    private static Map<String, Object> parseForm(String contentType, byte[] body) {
        Map<String, Object> fields = new HashMap<>();
        List<String> photos = new ArrayList<>();
        fields.put("photos", photos);
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (split > 0 && name.find()) {
                String value = part.substring(split + 4, part.length() - 2);
                if (name.group(3) != null) {
                    photos.add(name.group(3) + ":" + value.length());
                } else {
                    fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }
}
