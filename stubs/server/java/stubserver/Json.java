// Stand-in for the app's REST server (test/development only): small JSON helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Null-tolerant readers of JsonObject members and a builder for replies. */
public final class Json {
    private Json() {}

    public static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    public static String str(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A number (or numeric string) member; null when absent or not a number. */
    public static Long lng(JsonObject o, String k) {
        if (!has(o, k)) return null;
        return toLong(o.get(k));
    }

    public static long lng(JsonObject o, String k, long def) {
        Long v = lng(o, k);
        return v == null ? def : v;
    }

    public static Double dbl(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonPrimitive()) return null;
        try {
            return o.get(k).getAsDouble();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A boolean member (also "true"/"1"); null when absent. */
    public static Boolean bool(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonPrimitive()) return null;
        JsonPrimitive p = o.getAsJsonPrimitive(k);
        if (p.isBoolean()) return p.getAsBoolean();
        String s = p.getAsString();
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    public static boolean bool(JsonObject o, String k, boolean def) {
        Boolean v = bool(o, k);
        return v == null ? def : v;
    }

    public static JsonObject obj(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    public static JsonArray arr(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    /** Numbers of an array; objects count by their "id" (or the given keys, first found). */
    public static List<Long> ids(JsonArray a, String... objKeys) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : a) {
            Long v = null;
            if (e.isJsonObject()) {
                for (String k : objKeys.length == 0 ? new String[]{"id"} : objKeys) {
                    v = lng(e.getAsJsonObject(), k);
                    if (v != null) break;
                }
            } else {
                v = toLong(e);
            }
            if (v != null) out.add(v);
        }
        return out;
    }

    public static Long toLong(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return null;
        try {
            return e.getAsJsonPrimitive().isNumber() ? e.getAsLong() : Long.parseLong(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** Converts a Java value (String, Number, Boolean, JsonElement, Map, Collection, null) to JSON. */
    public static JsonElement of(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(of(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> en : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(en.getKey()), of(en.getValue()));
            return o;
        }
        return StubServer.GSON.toJsonTree(v);
    }

    /** Object from key/value pairs: Json.o("id", 1, "name", "x"). */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], of(kv[i + 1]));
        return o;
    }

    /** Array of the given values (a single Collection argument is spread). */
    public static JsonArray a(Object... vs) {
        JsonArray a = new JsonArray();
        if (vs.length == 1 && vs[0] instanceof Collection) {
            for (Object x : (Collection<?>) vs[0]) a.add(of(x));
        } else {
            for (Object x : vs) a.add(of(x));
        }
        return a;
    }
}
