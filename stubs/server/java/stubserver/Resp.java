// Stand-in for the app's REST server (test/development only): a reply.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Status + body (+ headers). JSON bodies are serialized with StubServer.GSON (nulls kept). */
public class Resp {
    public final int status;
    public final byte[] body;          // null = no body
    public final String contentType;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Resp(int status, byte[] body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    /** 200 with the object as JSON (JsonElement, Map, List, POJO...). */
    public static Resp json(Object o) { return json(200, o); }

    public static Resp json(int status, Object o) {
        JsonElement e = o instanceof JsonElement ? (JsonElement) o : (o == null ? JsonNull.INSTANCE : StubServer.GSON.toJsonTree(o));
        return new Resp(status, StubServer.GSON.toJson(e).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** A reply without a body (e.g. 204). */
    public static Resp empty(int status) { return new Resp(status, null, null); }

    /** A file: bytes with a Content-Disposition file name (name may be null). */
    public static Resp file(String contentType, byte[] data, String fileName) {
        Resp r = new Resp(200, data, contentType == null ? "application/octet-stream" : contentType);
        if (fileName != null) r.headers.put("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        return r;
    }

    public Resp header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
