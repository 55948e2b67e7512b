// Stand-in for Qiniu's cloud storage, which the app's pictures go to through the served upload SDK
// (com.qiniu:qiniu-android-sdk 7.3.15, http.QiniuUtil): the SDK asks the zone query host (uc.qbox.me,
// HTTPS) for the bucket's upload hosts, then posts the file as a multipart form (token, key, file, crc32)
// to one of them (plain HTTP, as the app's Configuration leaves it). The file is kept under its key and the
// bucket's download domain, images.app.example (ApiConstant.IMG), serves it back. The app's backend issues
// the upload token (QINIU_TOKEN) in the form that the SDK parses, accessKey:sign:policy, the policy the
// URL-safe base64 of {scope, deadline} and the sign an HMAC-SHA1 of it that the upload checks.
package backend;

import com.qiniu.android.utils.Etag;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class Qiniu {
    static final String BUCKET = "wfus";
    static final String DOWNLOAD_HOST = "images.app.example";
    /** The upload hosts that the zone query names (accelerated, source, and their old names). */
    static final List<String> UP_HOSTS = Arrays.asList("upload.qiniup.com", "up.qiniup.com", "upload.qbox.me", "up.qbox.me");
    private static final String ZONE_HOST = "uc.qbox.me";
    private static final String ACCESS_KEY = "wfus-standin";
    private static final byte[] SECRET_KEY = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private static final long TOKEN_SECONDS = 3600;
    /** The bucket: key -> file. */
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private Qiniu() {
    }

    static void register(Store s) {
        BackendServer.route("/qiniu/token/", call -> {
            s.requireUser(call);
            return Collections.singletonMap("qtoken", token(System.currentTimeMillis() / 1000 + TOKEN_SECONDS));
        });
    }

    /** Keeps the operator's art that can't be had as a plain picture of one colour (a dot if round) under key; its URL. */
    static String keepPlain(String key, int width, int height, int argb, boolean round) {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(argb, true));
        if (round) {
            g.fillOval(0, 0, width, height);
        } else {
            g.fillRect(0, 0, width, height);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        FILES.put(key, png.toByteArray());
        return url(key);
    }

    /** The download URL of a key in the bucket. */
    static String url(String key) {
        return "https://" + DOWNLOAD_HOST + "/" + key;
    }

    /** keepPlain (not round) for a picture that the stand-in's data names by its URL in the bucket; other URLs are left. */
    static void keepPlainAt(String url, int width, int height, int argb) {
        String bucket = url("");
        if (url != null && url.startsWith(bucket)) {
            keepPlain(url.substring(bucket.length()), width, height, argb, false);
        }
    }

    /** An upload token for the bucket (any key, insert only) good until the deadline (seconds). */
    static String token(long deadline) {
        String policy = "{\"scope\":\"" + BUCKET + "\",\"deadline\":" + deadline + "}";
        String encoded = base64(policy.getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + base64(sign(encoded)) + ":" + encoded;
    }

    static boolean serves(String host) {
        String name = host.replaceFirst(":\\d+$", "");
        return ZONE_HOST.equals(name) || DOWNLOAD_HOST.equals(name) || UP_HOSTS.contains(name);
    }

    static void serve(HttpExchange ex, String host, String path, Map<String, String> query) throws IOException {
        String name = host.replaceFirst(":\\d+$", "");
        if (DOWNLOAD_HOST.equals(name)) {
            byte[] file = FILES.get(path.substring(1));
            if (file == null) {
                send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, URLConnection.guessContentTypeFromName(path), file);
            }
        } else if (ZONE_HOST.equals(name)) {
            if (!path.equals("/v2/query") || !ACCESS_KEY.equals(query.get("ak")) || !BUCKET.equals(query.get("bucket"))) {
                json(ex, 400, error("no such bucket"));
                return;
            }
            Map<String, Object> up = new LinkedHashMap<>();
            String[] kinds = {"acc", "src", "old_acc", "old_src"};
            for (int i = 0; i < kinds.length; i++) {
                up.put(kinds[i], Collections.singletonMap("main", Arrays.asList(UP_HOSTS.get(i))));
            }
            Map<String, Object> zone = new LinkedHashMap<>();
            zone.put("ttl", 86400);
            zone.put("up", up);
            json(ex, 200, zone);
        } else {
            upload(ex);
        }
    }

    /** A form upload: checks the token, the deadline and the file's CRC, then keeps the file under its key. */
    private static void upload(HttpExchange ex) throws IOException {
        Map<String, byte[]> form = multipart(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
        String token = text(form.get("token"));
        byte[] file = form.get("file");
        String[] parts = token == null ? new String[0] : token.split(":");
        if (file == null || parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !parts[1].equals(base64(sign(parts[2])))) {
            json(ex, 401, error("bad token"));
            return;
        }
        Map<?, ?> policy = BackendServer.GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8), Map.class);
        if (((Number) policy.get("deadline")).longValue() < System.currentTimeMillis() / 1000) {
            json(ex, 401, error("expired token"));
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(file);
        if (form.get("crc32") != null && !String.valueOf(crc.getValue()).equals(text(form.get("crc32")))) {
            json(ex, 406, error("crc32 not match"));
            return;
        }
        String hash = Etag.data(file);
        String key = form.containsKey("key") ? text(form.get("key")) : hash;
        byte[] kept = FILES.putIfAbsent(key, file);
        if (kept != null && !Arrays.equals(kept, file)) {
            json(ex, 614, error("file exists"));
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("hash", hash);
        answer.put("key", key);
        json(ex, 200, answer);
    }

    /** The fields of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> fields = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return fields;
        }
        byte[] delimiter = ("\r\n--" + contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int next = indexOf(data, delimiter, at + delimiter.length);
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at + delimiter.length);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(data, at, headersEnd - at, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                fields.put(name.group(1), Arrays.copyOfRange(data, headersEnd + 4, next));
            }
            at = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    private static String text(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    private static Map<String, Object> error(String message) {
        return Collections.singletonMap("error", message);
    }

    private static void json(HttpExchange ex, int status, Object answer) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        send(ex, status, "application/json", BackendServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
