// Stand-in for the app's REST server (test/development only): the signed-in employee's notifications.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** GET /notifications/?page=N (pages of PAGE_SIZE, newest first); POST /notifications/updating/. */
public class NotificationsArea implements Area {
    public static final int PAGE_SIZE = 10;

    @Override
    public void register(StubServer s) {
        s.route("GET", "/api/v1/notifications/", this::page);
        s.route("POST", "/api/v1/notifications/updating/", this::update);
    }

    private static List<JsonObject> mine(Store st, long me) {
        List<JsonObject> list = st.notifications.where(n -> Json.lng(n, "user", -1) == me && !Json.bool(n, "deleted", false));
        list.sort(Comparator.comparing((JsonObject n) -> Store.parseInstant(Json.str(n, "created_at")))
                .thenComparing(n -> Json.lng(n, "id", 0)).reversed());
        return list;
    }

    /** Page<Notification>: count, next/previous (absolute URLs or null), results. */
    private Resp page(Req r) {
        int page;
        try {
            page = r.q("page") == null ? 1 : Integer.parseInt(r.q("page"));
        } catch (NumberFormatException e) {
            throw HttpError.notFound();
        }
        List<JsonObject> all = mine(r.store, r.me());
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || (from >= all.size() && page != 1)) throw new HttpError(404, "Invalid page.");
        JsonArray results = new JsonArray();
        for (JsonObject n : all.subList(from, Math.min(all.size(), from + PAGE_SIZE))) results.add(r.store.notificationJson(n));
        String base = r.store.url("/api/v1/notifications/?page=");
        return Resp.json(Json.o("count", all.size(),
                "next", from + PAGE_SIZE < all.size() ? base + (page + 1) : null,
                "previous", page > 1 ? base + (page - 1) : null,
                "results", results));
    }

    /** {notifications:[ids], action_type:"read"|"delete", for_all}: marks read or deletes; replies the affected items. */
    private Resp update(Req r) {
        JsonObject b = r.json();
        String action = Json.str(b, "action_type");
        if (!"read".equals(action) && !"delete".equals(action)) throw HttpError.bad("action_type must be read or delete");
        boolean forAll = Json.bool(b, "for_all", false);
        List<Long> ids = Json.ids(Json.arr(b, "notifications"));
        JsonArray out = new JsonArray();
        for (JsonObject n : mine(r.store, r.me())) {
            if (!forAll && !ids.contains(Json.lng(n, "id"))) continue;
            if (action.equals("read")) n.addProperty("is_read", true);
            else n.addProperty("deleted", true);
            n.addProperty("updated_at", r.store.ts());
            out.add(r.store.notificationJson(n));
        }
        if (action.equals("delete"))
            for (JsonObject n : r.store.notifications.where(n -> Json.bool(n, "deleted", false))) r.store.notifications.remove(Json.lng(n, "id"));
        return Resp.json(out);
    }
}
