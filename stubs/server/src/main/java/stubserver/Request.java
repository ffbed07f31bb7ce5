/*
 * Reads a whole HTTP exchange into memory once: the raw body first, then fields from the raw query
 * string, then either fields from a urlencoded body or, for a multipart body, text fields and file
 * parts split on the boundary taken from the Content-Type header. A later source overwrites an
 * earlier field of the same name, so body fields win over query fields. Multipart parts are cut
 * out of the raw bytes, so file parts keep their exact content.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request: fields from the query string and from x-www-form-urlencoded or multipart/form-data bodies
 * (file parts kept with their bytes), and the raw body for JSON or text.
 */
public final class Request {
    /** A multipart file part. */
    public static final class Part {
        public final String name, fileName, contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    public final String method, path;
    private final String baseUrl;
    private final byte[] body;
    private final Map<String, String> fields = new HashMap<>();
    private final Map<String, Part> files = new HashMap<>();

    Request(HttpExchange ex, String path, String baseUrl) throws IOException {
        this.method = ex.getRequestMethod();
        this.path = path;
        this.baseUrl = baseUrl;
        this.body = ex.getRequestBody().readAllBytes();
        parseForm(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) parseForm(bodyText());
        else if (lower.startsWith("multipart/form-data")) parseMultipart(type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
    }

    /** A query, form or multipart text field; null when absent. */
    public String field(String name) {
        return fields.get(name);
    }

    /** A multipart file part; null when absent. */
    public Part file(String name) {
        return files.get(name);
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public <T> T json(Class<T> type) {
        return Reply.GSON.fromJson(bodyText(), type);
    }

    /** This server's url, for links the app loads directly (logos, files). */
    public String baseUrl() {
        return baseUrl;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, headEnd, start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + headEnd.length, next - 2); // CRLF before the delimiter
            String disposition = "", contentType = null;
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim().toLowerCase();
                if (key.equals("content-disposition")) disposition = line.substring(colon + 1);
                if (key.equals("content-type")) contentType = line.substring(colon + 1).trim();
            }
            Matcher name = NAME.matcher(disposition), fileName = FILE_NAME.matcher(disposition);
            if (name.find()) {
                if (fileName.find()) files.put(name.group(1), new Part(name.group(1), fileName.group(1), contentType, content));
                else fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
