package imageserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the remote image server PictureCraft calls (its URLs come from the remote settings).
 * A plain-JDK HTTP server on 127.0.0.1 that takes the POSTed JSON picture and answers with a simple
 * image transform per path: /enhance, /colorize, /restore and /sky read "in_img" and reply
 * {"result": b64}; the cartoon styles (/cartoon, /caricature, /pixar, /arcane, /comic, /illustration)
 * read "Base64" and reply {"Status": "200", "Response": {"output_base64": b64}}, or {"Status": "404"}
 * when the picture has no skin-toned region (no face). An unreadable body gets HTTP 500.
 * Start it with: java -cp target/classes imageserver.ImageServer (from the project root; it listens on
 * the port of the remote settings' server URLs in res/xml/remote_config_defaults.xml).
 */
public class ImageServer {

    private static final List<String> RESULT_PATHS = Arrays.asList("/enhance", "/colorize", "/restore", "/sky");
    private static final List<String> STYLE_PATHS = Arrays.asList("/cartoon", "/caricature", "/pixar", "/arcane", "/comic", "/illustration");

    private final HttpServer server;
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();

    private ImageServer(HttpServer server) {
        this.server = server;
    }

    public static ImageServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            final ImageServer imageServer = new ImageServer(http);
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    imageServer.serve(exchange);
                }
            });
            http.start();
            return imageServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        String settings = new String(Files.readAllBytes(Paths.get("src/main/res/xml/remote_config_defaults.xml")), StandardCharsets.UTF_8);
        Matcher url = Pattern.compile("http://localhost:(\\d+)/").matcher(settings);
        url.find();
        ImageServer imageServer = start(Integer.parseInt(url.group(1)));
        System.out.println("ImageServer listening on http://127.0.0.1:" + imageServer.port() + "/");
        Thread.currentThread().join();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Number of requests received on a path such as "/enhance". */
    public int hits(String path) {
        Integer count = hits.get(path.startsWith("/") ? path : "/" + path);
        return count == null ? 0 : count;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean style = STYLE_PATHS.contains(path);
        if (!style && !RESULT_PATHS.contains(path)) {
            send(exchange, 404, "{}");
            return;
        }
        hits.merge(path, 1, Integer::sum);
        String reply;
        try {
            String json = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = Base64.getMimeDecoder().decode(jsonString(json, style ? "Base64" : "in_img"));
            BufferedImage in = ImageIO.read(new ByteArrayInputStream(bytes));
            if (in == null) {
                throw new IOException("undecodable image");
            }
            int w = in.getWidth();
            int h = in.getHeight();
            int[] px = in.getRGB(0, 0, w, h, null, 0, w);
            if (path.equals("/sky")) {
                reply = "{\"result\": \"" + encode(removeSky(px, w, h), w, h, "png") + "\"}";
            } else if (!style) {
                reply = "{\"result\": \"" + encode(transform(path, px, w, h), w, h, "jpg") + "\"}";
            } else if (!hasSkin(px)) {
                reply = "{\"Status\": \"404\"}";
            } else {
                reply = "{\"Status\": \"200\", \"Response\": {\"output_base64\": \""
                        + encode(transform(path, px, w, h), w, h, "jpg") + "\"}}";
            }
        } catch (Exception e) {
            send(exchange, 500, "{\"error\": \"bad request\"}");
            return;
        }
        send(exchange, 200, reply);
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads the string value of a top-level key from a JSON object, undoing JSON escapes. */
    static String jsonString(String json, String key) {
        int i = json.indexOf("\"" + key + "\"");
        if (i < 0) {
            throw new IllegalArgumentException("missing " + key);
        }
        i = json.indexOf(':', i + key.length() + 2) + 1;
        while (i > 0 && i < json.length() && Character.isWhitespace(json.charAt(i))) {
            i++;
        }
        if (i <= 0 || i >= json.length() || json.charAt(i) != '"') {
            throw new IllegalArgumentException("not a string: " + key);
        }
        StringBuilder sb = new StringBuilder();
        for (i++; json.charAt(i) != '"'; i++) {
            char c = json.charAt(i);
            if (c == '\\') {
                c = json.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if ("bfnrt".indexOf(c) >= 0) {
                    c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private static String encode(int[] px, int w, int h, String format) throws IOException {
        BufferedImage out = new BufferedImage(w, h, format.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, format, bytes);
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static int[] transform(String path, int[] px, int w, int h) {
        int[] out = new int[px.length];
        switch (path) {
            case "/enhance": {
                // Contrast stretch over the luminance range, then a 3x3 sharpen.
                int lo = 255, hi = 0;
                for (int p : px) {
                    lo = Math.min(lo, lum(p));
                    hi = Math.max(hi, lum(p));
                }
                int span = Math.max(1, hi - lo);
                for (int i = 0; i < px.length; i++) {
                    int p = px[i];
                    out[i] = rgb((r(p) - lo) * 255 / span, (g(p) - lo) * 255 / span, (b(p) - lo) * 255 / span);
                }
                return convolve(out, w, h, new int[]{0, -1, 0, -1, 5, -1, 0, -1, 0}, 1);
            }
            case "/colorize":
                // Grey level mapped onto a ramp from cool dark blue to warm light orange.
                for (int i = 0; i < px.length; i++) {
                    int l = lum(px[i]);
                    out[i] = rgb(40 + l * 215 / 255, 30 + l * 190 / 255, 110 + l * 30 / 255);
                }
                return out;
            case "/restore":
                // 3x3 median per channel, slightly brightened.
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int[][] c = new int[3][9];
                        for (int k = 0; k < 9; k++) {
                            int p = at(px, w, h, x + k % 3 - 1, y + k / 3 - 1);
                            c[0][k] = r(p);
                            c[1][k] = g(p);
                            c[2][k] = b(p);
                        }
                        for (int[] channel : c) {
                            Arrays.sort(channel);
                        }
                        out[y * w + x] = rgb(c[0][4] + 12, c[1][4] + 12, c[2][4] + 12);
                    }
                }
                return out;
            case "/cartoon": {
                // Four levels per channel with dark edges.
                int[] edges = edges(px, w, h);
                for (int i = 0; i < px.length; i++) {
                    int p = px[i];
                    out[i] = edges[i] > 80 ? rgb(20, 20, 20) : rgb(r(p) / 64 * 64 + 32, g(p) / 64 * 64 + 32, b(p) / 64 * 64 + 32);
                }
                return out;
            }
            case "/caricature": {
                // Horizontal bulge: the middle columns are stretched outwards.
                double cx = Math.max(1, w - 1) / 2.0;
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        double d = (x - cx) / cx;
                        int sx = (int) Math.round(cx + Math.signum(d) * Math.pow(Math.abs(d), 1.6) * cx);
                        out[y * w + x] = at(px, w, h, sx, y);
                    }
                }
                return out;
            }
            case "/pixar": {
                // Box blur, then stronger saturation.
                int[] smooth = convolve(px, w, h, new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1}, 9);
                for (int i = 0; i < px.length; i++) {
                    float[] hsb = Color.RGBtoHSB(r(smooth[i]), g(smooth[i]), b(smooth[i]), null);
                    out[i] = Color.HSBtoRGB(hsb[0], Math.min(1f, hsb[1] * 1.6f), Math.min(1f, hsb[2] * 1.05f));
                }
                return out;
            }
            case "/arcane":
                // Six-level posterize, shadows tinted teal and highlights orange.
                for (int i = 0; i < px.length; i++) {
                    int p = px[i];
                    boolean dark = lum(p) < 128;
                    out[i] = rgb(r(p) / 51 * 51 * 7 / 10 + (dark ? 0 : 76), g(p) / 51 * 51 * 7 / 10 + (dark ? 38 : 45),
                            b(p) / 51 * 51 * 7 / 10 + (dark ? 38 : 15));
                }
                return out;
            case "/comic": {
                // Black, dotted mid-tone and white, with black edges.
                int[] edges = edges(px, w, h);
                for (int i = 0; i < px.length; i++) {
                    int l = lum(px[i]);
                    boolean dot = (i % w) % 4 < 2 && (i / w) % 4 < 2;
                    int v = edges[i] > 80 || l < 80 ? 0 : l < 170 ? (dot ? 0 : 255) : 255;
                    out[i] = rgb(v, v, v);
                }
                return out;
            }
            default: {
                // Illustration: pencil lines from the edges only, on white.
                int[] edges = edges(px, w, h);
                for (int i = 0; i < px.length; i++) {
                    int v = 255 - Math.min(255, edges[i] * 2);
                    out[i] = rgb(v, v, v);
                }
                return out;
            }
        }
    }

    /** Sky-like pixels in the upper two thirds that connect to the top edge become transparent. */
    private static int[] removeSky(int[] px, int w, int h) {
        int limit = Math.max(1, h * 2 / 3);
        boolean[] sky = new boolean[px.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) {
            if (skyLike(px[x])) {
                sky[x] = true;
                queue.add(x);
            }
        }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < limit - 1 ? i + w : -1};
            for (int n : next) {
                if (n >= 0 && !sky[n] && skyLike(px[n])) {
                    sky[n] = true;
                    queue.add(n);
                }
            }
        }
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            out[i] = sky[i] ? px[i] & 0x00FFFFFF : px[i] | 0xFF000000;
        }
        return out;
    }

    private static boolean skyLike(int p) {
        int lo = Math.min(r(p), Math.min(g(p), b(p)));
        int hi = Math.max(r(p), Math.max(g(p), b(p)));
        return (b(p) > r(p) + 15 && b(p) >= g(p) - 10) || (lo > 170 && hi - lo < 40);
    }

    /** True when at least 1% of the pixels are skin-toned. */
    private static boolean hasSkin(int[] px) {
        int count = 0;
        for (int p : px) {
            int r = r(p), g = g(p), b = b(p);
            if (r > 95 && g > 40 && b > 20 && r - Math.min(g, b) > 15 && r - g > 15 && r > b) {
                count++;
            }
        }
        return count * 100 >= px.length;
    }

    private static int[] edges(int[] px, int w, int h) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[y * w + x] = Math.abs(lum(at(px, w, h, x + 1, y)) - lum(at(px, w, h, x - 1, y)))
                        + Math.abs(lum(at(px, w, h, x, y + 1)) - lum(at(px, w, h, x, y - 1)));
            }
        }
        return out;
    }

    private static int[] convolve(int[] px, int w, int h, int[] kernel, int divisor) {
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0;
                for (int k = 0; k < 9; k++) {
                    int p = at(px, w, h, x + k % 3 - 1, y + k / 3 - 1);
                    r += kernel[k] * r(p);
                    g += kernel[k] * g(p);
                    b += kernel[k] * b(p);
                }
                out[y * w + x] = rgb(r / divisor, g / divisor, b / divisor);
            }
        }
        return out;
    }

    private static int at(int[] px, int w, int h, int x, int y) {
        return px[Math.max(0, Math.min(h - 1, y)) * w + Math.max(0, Math.min(w - 1, x))];
    }

    private static int r(int p) {
        return (p >> 16) & 0xFF;
    }

    private static int g(int p) {
        return (p >> 8) & 0xFF;
    }

    private static int b(int p) {
        return p & 0xFF;
    }

    private static int lum(int p) {
        return (r(p) * 299 + g(p) * 587 + b(p) * 114) / 1000;
    }

    private static int rgb(int r, int g, int b) {
        return 0xFF000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
