// Stand-in for the app's REST server (test/development only): whoami, employees, device tokens, departments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * GET /whoami/, /employees/ (Employee JSON, a superset of the short {id, first_name, last_name, avatar} form the
 * pickers read; terminated employees left out), /employees/{id}/, /departments/; POST /employee-device-token/.
 */
public class EmployeesArea implements Area {
    @Override
    public void register(StubServer s) {
        s.route("GET", "/api/v1/whoami/", r -> detail(r, r.me()));
        s.route("GET", "/api/v1/employees/", this::list);
        s.route("GET", "/api/v1/employees/{id}/", this::detail);
        s.route("GET", "/api/v1/departments/", this::departments);
        s.route("POST", "/api/v1/employee-device-token/", this::deviceToken);
    }

    /** Every employee except terminated ones, as Employee. */
    private Resp list(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject e : r.store.employees.all())
            if (!r.store.isTerminated(e)) out.add(r.store.employeeJson(Json.lng(e, "id")));
        return Resp.json(out);
    }

    /** Employee + documents, educations (file URLs absolute) and properties [{id, property: Allowance}]. */
    private Resp detail(Req r) {
        return detail(r, r.id());
    }

    /** The profile screens read the caller's own sections from /whoami/ in the same form. */
    private Resp detail(Req r, long id) {
        JsonObject e = r.store.employee(id);
        JsonObject o = r.store.employeeJson(id);
        for (String k : new String[]{"documents", "educations"}) {
            JsonArray items = new JsonArray();
            for (JsonElement d : Json.arr(e, k)) {
                JsonObject item = d.getAsJsonObject().deepCopy();
                JsonArray files = new JsonArray();
                for (JsonElement f : Json.arr(item, "files")) {
                    String url = Json.str(f.getAsJsonObject(), "file");
                    files.add(Json.o("file", url != null && url.startsWith("/") ? r.store.url(url) : url));
                }
                item.add("files", files);
                items.add(item);
            }
            o.add(k, items);
        }
        JsonArray props = new JsonArray();
        for (JsonObject p : r.store.properties.where(p -> Json.lng(p, "assigned_to", -1) == id))
            props.add(Json.o("id", Json.lng(p, "id"), "property", AllowancesArea.allowanceJson(r.store, p)));
        o.add("properties", props);
        return Resp.json(o);
    }

    private Resp departments(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject d : r.store.departments.all()) if (!Json.bool(d, "deleted", false)) out.add(d);
        return Resp.json(out);
    }

    /** Keeps the caller's device token (one record per token) and echoes it. */
    private Resp deviceToken(Req r) {
        JsonObject b = r.json();
        String token = Json.str(b, "token");
        if (token == null || token.isBlank()) throw HttpError.bad("token is required");
        String type = Json.has(b, "device_type") ? Json.str(b, "device_type") : "android";
        for (JsonObject t : r.store.deviceTokens.where(t -> token.equals(Json.str(t, "token")))) r.store.deviceTokens.remove(Json.lng(t, "id"));
        r.store.deviceTokens.insert(Json.o("user", r.me(), "device_type", type, "token", token, "created_at", r.store.ts()));
        return Resp.json(Json.o("device_type", type, "token", token));
    }
}
