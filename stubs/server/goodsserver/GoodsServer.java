package goodsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Stand-in for the shopping guide's goods server, which can't be had here. It computes every
 * answer from the catalogue file beside it (stubs/server/catalogue.json):
 * GET /index: the title logo, hot-search words, categories and banners;
 * GET /goods?new=1 | cid=ID | nine=TAG | ddq=PAGE, &sort=average|latest|sell|price: the goods
 * filtered by new arrivals, category, nine-nine tag (price 9.9 or less) or flash-sale page, in
 * that order, with their total (and a category's picture);
 * GET /img/NAME?size=WxH: a placeholder picture, one solid colour that the name picks.
 * Picture paths in the answers become URLs on this server.
 * Alone: java -cp GSON_JAR stubs/server/goodsserver/GoodsServer.java [port] (default 8099).
 */
public class GoodsServer {

    private final HttpServer server;
    private final JsonObject catalogue;

    private GoodsServer(int port, String cataloguePath) throws IOException {
        try (Reader reader = new FileReader(cataloguePath)) {
            catalogue = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static GoodsServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        return new GoodsServer(port, "stubs/server/catalogue.json");
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        start(port);
        System.out.println("goods server on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            if (path.equals("/index")) {
                JsonObject index = new JsonObject();
                index.addProperty("logo", base + catalogue.get("logo").getAsString());
                index.add("hot_search", catalogue.get("hot_search"));
                index.add("categories", withUrls(catalogue.getAsJsonArray("categories"), base));
                index.add("banners", withUrls(catalogue.getAsJsonArray("banners"), base));
                send(exchange, "application/json", index.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/goods")) {
                send(exchange, "application/json", goods(query, base).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(exchange, "image/png", picture(path.substring(5), query.get("size")));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    private JsonObject goods(Map<String, String> query, String base) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : catalogue.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (matches(goods, query)) found.add(goods);
        }
        String sort = query.getOrDefault("sort", "average");
        Comparator<JsonObject> order;
        switch (sort) {
            case "average":
                order = Comparator.comparingInt(g -> g.get("id").getAsInt());
                break;
            case "latest":
                order = Comparator.comparing((JsonObject g) -> g.get("added").getAsString()).reversed();
                break;
            case "sell":
                order = Comparator.comparingInt((JsonObject g) -> g.get("sell_num").getAsInt()).reversed();
                break;
            case "price":
                order = Comparator.comparingDouble(g -> g.get("price").getAsDouble());
                break;
            default:
                throw new IllegalArgumentException("sort " + sort);
        }
        found.sort(order);
        JsonArray data = new JsonArray();
        for (JsonObject goods : found) data.add(goods);
        JsonObject answer = new JsonObject();
        answer.addProperty("total", found.size());
        for (JsonElement category : catalogue.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("cid").getAsString().equals(query.get("cid"))) {
                answer.addProperty("image", base + category.getAsJsonObject().get("image").getAsString());
            }
        }
        answer.add("data", withUrls(data, base));
        return answer;
    }

    private static boolean matches(JsonObject goods, Map<String, String> query) {
        if (query.containsKey("new")) return goods.get("is_new").getAsInt() == 1;
        if (query.containsKey("cid")) return goods.get("cid").getAsString().equals(query.get("cid"));
        if (query.containsKey("nine")) {
            return goods.get("nine").getAsString().equals(query.get("nine")) && goods.get("price").getAsDouble() <= 9.9;
        }
        if (query.containsKey("ddq")) return goods.get("ddq").getAsInt() == Integer.parseInt(query.get("ddq"));
        return true;
    }

    /** Copies of the items whose "image" path is made a URL on this server. */
    private static JsonArray withUrls(JsonArray items, String base) {
        JsonArray copies = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            copy.addProperty("image", base + copy.get("image").getAsString());
            copies.add(copy);
        }
        return copies;
    }

    private static byte[] picture(String name, String size) throws IOException {
        int width = 200, height = 200;
        if (size != null) {
            String[] parts = size.split("x");
            width = Math.min(Integer.parseInt(parts[0]), 1000);
            height = Math.min(Integer.parseInt(parts[1]), 1000);
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        float hue = Math.floorMod(name.hashCode() * 47, 360) / 360f;
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.put(URLDecoder.decode(key, "UTF-8"), value);
        }
        return query;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
