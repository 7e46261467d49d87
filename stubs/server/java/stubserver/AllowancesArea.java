// Stand-in for the app's REST server (test/development only): company property (allowances) and its categories.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** GET /state-properties/?assigned=true|false&categories=1,2 and /property-categories/. */
public class AllowancesArea implements Area {
    @Override
    public void register(StubServer s) {
        s.route("GET", "/api/v1/state-properties/", this::list);
        s.route("GET", "/api/v1/property-categories/", r -> Resp.json(Json.a(r.store.propertyCategories.all())));
    }

    /** Allowance: id, name, model, mark, serial_number, category {id,name}, assigned_to {id,first_name,last_name,avatar}|null. */
    static JsonObject allowanceJson(Store st, JsonObject p) {
        JsonObject o = p.deepCopy();
        Long cat = Json.lng(p, "category");
        JsonObject c = cat == null ? null : st.propertyCategories.get(cat);
        o.add("category", c == null ? null : Json.o("id", cat, "name", Json.str(c, "name")));
        o.add("assigned_to", Json.of(st.shortJson(Json.lng(p, "assigned_to"))));
        return o;
    }

    private Resp list(Req r) {
        String assigned = r.q("assigned");
        List<String> cats = r.qAll("categories");
        JsonArray out = new JsonArray();
        for (JsonObject p : r.store.properties.all()) {
            boolean isAssigned = Json.lng(p, "assigned_to") != null;
            if (assigned != null && Boolean.parseBoolean(assigned) != isAssigned) continue;
            if (!cats.isEmpty() && !cats.contains(String.valueOf(Json.lng(p, "category")))) continue;
            out.add(allowanceJson(r.store, p));
        }
        return Resp.json(out);
    }
}
