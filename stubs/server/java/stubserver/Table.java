// Stand-in for the app's REST server (test/development only): one in-memory collection of records.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Records (JsonObject with a numeric "id") in insertion order, with an id counter. */
public class Table {
    public final String name;
    private final Map<Long, JsonObject> rows = new LinkedHashMap<>();
    private long next = 1;

    public Table(String name) { this.name = name; }

    public long nextId() { return next++; }

    /** Stores the record; a record without "id" gets the next one. Returns the record. */
    public JsonObject insert(JsonObject o) {
        Long id = Json.lng(o, "id");
        if (id == null) {
            id = nextId();
            o.addProperty("id", id);
        }
        if (id >= next) next = id + 1;
        rows.put(id, o);
        return o;
    }

    public JsonObject get(long id) { return rows.get(id); }

    /** The record or 404. */
    public JsonObject require(long id) {
        JsonObject o = rows.get(id);
        if (o == null) throw HttpError.notFound();
        return o;
    }

    public JsonObject remove(long id) { return rows.remove(id); }

    public List<JsonObject> all() { return new ArrayList<>(rows.values()); }

    public List<JsonObject> where(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows.values()) if (p.test(o)) out.add(o);
        return out;
    }

    public int size() { return rows.size(); }
}
