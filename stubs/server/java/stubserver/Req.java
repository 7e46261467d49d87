// Stand-in for the app's REST server (test/development only): an incoming request as handlers see it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Method, path params, query, body (raw / JSON / multipart), headers and the signed-in employee. */
public class Req {
    public final StubServer server;
    public final Store store;
    public final String method;
    public final String path;
    public final Map<String, String> params;          // {name} segments of the route pattern
    public final Map<String, List<String>> query;     // decoded; repeated keys keep every value
    public final Headers headers;
    public final byte[] body;
    /** Id of the employee the access token belongs to; null on open routes. */
    public Long userId;
    private JsonElement json;
    private List<Part> parts;

    Req(StubServer server, String method, String path, Map<String, String> params,
        Map<String, List<String>> query, Headers headers, byte[] body) {
        this.server = server;
        this.store = server.store;
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.headers = headers;
        this.body = body;
    }

    /** The signed-in employee's id (401 if none). */
    public long me() {
        if (userId == null) throw HttpError.unauthorized();
        return userId;
    }

    /** Path parameter {name}. */
    public String param(String name) { return params.get(name); }

    /** Path parameter {name} as a number (404 when it is not one). */
    public long paramLong(String name) {
        try {
            return Long.parseLong(params.get(name));
        } catch (RuntimeException e) {
            throw HttpError.notFound();
        }
    }

    /** Shorthand for paramLong("id"). */
    public long id() { return paramLong("id"); }

    /** First value of a query parameter, or null; blank values count as absent. */
    public String q(String name) {
        List<String> v = query.get(name);
        if (v == null || v.isEmpty() || v.get(0).isEmpty()) return null;
        return v.get(0);
    }

    /** Every value of a query parameter, also splitting comma lists ("1,2" and repeated keys). */
    public List<String> qAll(String name) {
        List<String> out = new ArrayList<>();
        for (String v : query.getOrDefault(name, Collections.emptyList()))
            for (String s : v.split(","))
                if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    public String header(String name) { return headers.getFirst(name); }

    public String bodyText() { return new String(body, StandardCharsets.UTF_8); }

    /** Body parsed as JSON (JsonNull when empty; 400 when malformed). */
    public JsonElement jsonElement() {
        if (json == null) {
            String t = bodyText().trim();
            try {
                json = t.isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(t);
            } catch (RuntimeException e) {
                throw HttpError.bad("Malformed JSON: " + e.getMessage());
            }
        }
        return json;
    }

    /** Body as a JSON object (an empty object when the body is empty or not an object). */
    public JsonObject json() {
        JsonElement e = jsonElement();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** One part of a multipart/form-data body. */
    public static class Part {
        public String name, fileName, contentType;
        public byte[] data;

        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** Parts of a multipart/form-data body (empty list for other bodies). */
    public List<Part> parts() {
        if (parts != null) return parts;
        parts = new ArrayList<>();
        String ct = header("Content-Type");
        if (ct == null || !ct.toLowerCase().startsWith("multipart/")) return parts;
        String boundary = null;
        for (String p : ct.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) throw HttpError.bad("multipart body without boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;                                                                          // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            Part part = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));   // minus CRLF
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    /** The first part named so, or null. */
    public Part part(String name) {
        for (Part p : parts()) if (name.equals(p.name)) return p;
        return null;
    }

    private static String attr(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
